/*
 * Keeps the app's floating overlays in static fields: a small window, a big window and a
 * game-center view. Each is added or removed through one WindowManager cached from the first
 * Activity passed in. Each create call does nothing while its view already exists and reuses saved
 * LayoutParams when present; the big and center windows start at the small window's last x and y.
 * floatWindowStatus records which screen edge the small window sits on. A bubble message that
 * arrives while no small window exists is held in pendingBobMsg and handed over on creation.
 * initFloatWindowManager clears this state so the next create calls rebuild against a fresh
 * WindowManager.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.lorretra.xysdk.bean.FloatMsgBean;
import com.lorretra.xysdk.custom.FloatGameCenterView;

public class FloatWindowManager {
    /**
     * When false, createSmallWindow returns at once without creating anything.
     */
    public static boolean smallWindowEnabled = true;//小窗口开关
    /**
     * Bit value 2 selects the right edge; createSmallWindow normalises any stored value to 1 or 3.
     */
    private static int floatWindowStatus = 1; //1:靠左，3:靠右
    private static DisplayMetrics displayMetrics;
    private static FloatSmallWindowView smallWindow;
    private static FloatGameCenterView centerView;
    private static FloatBigWindowView bigWindow;
    private static LayoutParams smallParams;
    private static LayoutParams centerParams;
    private static LayoutParams bigParams;
    private static WindowManager windowManager;
    public static boolean floatVisible = false;

    /**
     * Holds at most one message; a newer one replaces it unless it has the same type and id.
     */
    static FloatMsgBean pendingBobMsg;//小窗口不存在时暂存的气泡消息

    /**
     * An alpha of exactly 1 clears the dim-behind flag and any other value sets it; setAttributes
     * is what applies the changed alpha.
     */
    private static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; // 0.0-1.0
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示大窗口
     */
    public static void createBigWindow(Activity context, String url) {
        WindowManager windowManager = getWindowManager(context);

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // Only one big window exists at a time; a call while it is shown ignores url.
        if (bigWindow == null) {
            bigWindow = new FloatBigWindowView(context, url);
            // removeBigWindow nulls bigParams, so each new big window copies the small window's
            // current x and y.
            if (bigParams == null) {
                bigParams = new LayoutParams();
                if (smallParams != null) {
                    bigParams.x = smallParams.x;
                    bigParams.y = smallParams.y;
                }
                bigParams.type = LayoutParams.TYPE_APPLICATION;
                bigParams.format = PixelFormat.RGBA_8888;
                bigParams.gravity = Gravity.LEFT | Gravity.TOP;
                bigParams.width = FloatBigWindowView.WIDTH;
                bigParams.height = FloatBigWindowView.HEIGHT;
                bigParams.flags = LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            }
            windowManager.addView(bigWindow, bigParams);
        }
    }

    /**
     * 显示游戏中心视图
     */
    public static void createCenterView(Activity context) {
        WindowManager windowManager = getWindowManager(context);

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // The center params set no width or height, so the view keeps the size of a default
        // LayoutParams.
        if (centerView == null) {
            centerView = new FloatGameCenterView(context);
            if (centerParams == null) {
                centerParams = new LayoutParams();
                if (smallParams != null) {
                    centerParams.x = smallParams.x;
                    centerParams.y = smallParams.y;
                }
                centerParams.type = LayoutParams.TYPE_APPLICATION;
                centerParams.format = PixelFormat.RGBA_8888;
                centerParams.gravity = Gravity.LEFT | Gravity.TOP;
                centerParams.flags = LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            }
            windowManager.addView(centerView, centerParams);
        }
    }

    /**
     * 显示小窗口
     */
    public static void createSmallWindow(Activity context) {
        if (!smallWindowEnabled) {
            return;
        }
        displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager(context);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Example: status 3 gives 3 & 2 = 2, so the window goes to the right edge and status stays
        // 3; status 1 gives 0, the left edge.
        int x = floatWindowStatus & 2;
        if (x == 0) //x为0时靠左，否则靠右
            FloatWindowManager.setFloatWindowStatus(1);
        else
            FloatWindowManager.setFloatWindowStatus(3);
        // With a screen 1080 pixels tall, the first small window is placed at y = 1080 / 2 - 25 =
        // 515.
        int y = displayMetrics.heightPixels;
        if (smallWindow == null) {
            smallWindow = new FloatSmallWindowView(context);
            // removeSmallWindow keeps smallParams, so a re-created small window keeps its last y,
            // while x below is always re-snapped to an edge.
            if (smallParams == null) {
                smallParams = new LayoutParams();
                smallParams.type = LayoutParams.TYPE_APPLICATION;
                smallParams.format = PixelFormat.RGBA_8888;
                smallParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL//可以传递touch事件
                        | LayoutParams.FLAG_LAYOUT_IN_SCREEN//在整个屏幕内布局
                        | LayoutParams.FLAG_FULLSCREEN//全屏
                        | LayoutParams.FLAG_NOT_FOCUSABLE;// 不获取焦点
                smallParams.gravity = Gravity.LEFT | Gravity.TOP;
                smallParams.width = FloatSmallWindowView.WIDTH;
                smallParams.height = FloatSmallWindowView.HEIGHT;
                smallParams.x = 0;
                smallParams.y = y / 2 - 25;
            }
            // A bubble queued while no small window existed is shown on the new one, then dropped
            // from the queue.
            if (pendingBobMsg != null) {
                smallWindow.setBobShow(pendingBobMsg);
                pendingBobMsg = null;
            }
            smallParams.x = (x == 0) ? 0 : displayMetrics.widthPixels;
            // The view gets the same params object that is passed to addView, so both share one
            // position record.
            smallWindow.setParams(smallParams);
            windowManager.addView(smallWindow, smallParams);
        }
    }

    /**
     * 如果WindowManager还未创建，则创建一个新的WindowManager返回。否则返回当前已创建的WindowManager。
     *
     * @return WindowManager的实例，用于控制在屏幕上添加或移除悬浮窗。
     */
    private static WindowManager getWindowManager(Activity context) {
        // The first Activity passed in fixes the cached instance; later arguments are ignored
        // until initFloatWindowManager clears it.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * 初始化参数
     */
    public static void initFloatWindowManager() {
        displayMetrics = null;
        smallWindow = null;
        bigWindow = null;
        smallParams = null;
        bigParams = null;
        // A center view still attached to a window survives the reset, together with its params.
        if (centerView != null && centerView.getWindowToken() == null) { // 游戏中心已随原页面关闭
            centerView = null;
            centerParams = null;
        }
        windowManager = null;
        floatWindowStatus = 1;
    }

    public static boolean isWindowShowing() {
        // The game-center view is not counted.
        return smallWindow != null || bigWindow != null;
    }

    /**
     * 将大悬浮窗从屏幕上移除。
     */
    public static void removeBigWindow(Activity context) {
        if (bigWindow != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(bigWindow);
            bigWindow = null;
            bigParams = null;
        }
    }

    /**
     * 将游戏中心视图从屏幕上移除。
     */
    public static void removeCenterView() {
        if (centerView != null) {
            // The view's own Activity is used only when no WindowManager is cached yet.
            WindowManager windowManager = getWindowManager((Activity) centerView.getContext());
            windowManager.removeView(centerView);
            centerView = null;
            centerParams = null;
        }
    }

    /**
     * 将小悬浮窗从屏幕上移除。
     */
    public static void removeSmallWindow(Activity context) {
        if (smallWindow != null) {
            // Timers are cancelled before the view is detached.
            smallWindow.cancelAlltimers();
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(smallWindow);
            // A bubble still held by the view is saved so createSmallWindow can show it again.
            if (smallWindow.bobMsg != null)
                pendingBobMsg = smallWindow.bobMsg;
            smallWindow = null;
        }
    }

    public static boolean setBobMsg(FloatMsgBean msg) {
        if (smallWindow != null) {
            // With a live small window, the queue is cleared and the view's own result is
            // returned.
            pendingBobMsg = null;
            return smallWindow.setBobShow(msg);
        } else {
            // With no small window, a message that matches the queued one in both type and id is
            // rejected with false; any other message replaces the queue and returns true.
            if (pendingBobMsg != null && pendingBobMsg.getType().equals(msg.getType())
                    && pendingBobMsg.getId().equals(msg.getId())) {
                return false;
            } else {
                pendingBobMsg = msg;
                return true;
            }

        }
    }

    public static int getFloatWindowStatus() {
        return floatWindowStatus;
    }

    public static void setFloatWindowStatus(int wStatus) {
        floatWindowStatus = wStatus;
    }
}
