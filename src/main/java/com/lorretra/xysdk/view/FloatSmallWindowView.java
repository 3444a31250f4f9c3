/*
 * Draggable floating ball in the activity's WindowManager; setParams must supply its layout params
 * before the first touch. Touch slop separates a tap from a drag: a drag moves the window and on
 * release snaps it to the nearer edge, and a tap opens the big window. While attached, two
 * main-thread timers share one Handler: one fades the ball after 3 s idle, the other asks the
 * server every minute for float messages and hands the first to FloatWindowManager. Read message
 * ids are static, so they outlive removing and recreating the ball.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorretra.xysdk.bean.FloatMsgBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 悬浮小球：可拖动，松手后贴靠左右边缘；定时向服务器询问浮层消息并显示气泡；
 * 点击收起小球，在原处展开大窗口（FloatWindowManager.createBigWindow）
 */
public class FloatSmallWindowView extends LinearLayout {
    /**
     * Taken from the layout XML by each constructor call; stickToSide uses WIDTH to place the ball
     * against the right edge.
     */
    public static int WIDTH;
    public static int HEIGHT;
    // 无操作多久后小球变为半透明
    private static final long IDLE_DELAY = 3000;
    // 多久向服务器询问一次浮层消息
    private static final long MSG_POLL_DELAY = 60000;
    // 按消息类型（message、event、gift）记录已读消息的id，询问时带上，服务器只回更新的消息
    private static final Map<String, String> readMsgIds = new HashMap<String, String>();

    private final Activity activity;
    private final View bobView;
    /**
     * Bound to the main looper, so both timers and the posted server result run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Movement up to this many pixels from the down point still counts as a tap.
     */
    private final int touchSlop;
    private WindowManager.LayoutParams params;
    /**
     * Current bubble message, or null while none is pending; compared by type and id to skip
     * repeats.
     */
    FloatMsgBean bobMsg;

    /**
     * Touch offset inside the view at ACTION_DOWN, subtracted from raw coordinates so the ball
     * does not jump under the finger.
     */
    private float xInView;
    private float yInView;
    /**
     * Raw down point that later moves are measured against.
     */
    private float xDownInScreen;
    private float yDownInScreen;
    /**
     * Once set, it stays true until the next down, so small jitter after a real drag keeps
     * dragging.
     */
    private boolean moved;

    private final Runnable idleRunnable = new Runnable() {
        @Override
        public void run() {
            setAlpha(0.5f);
        }
    };

    private final Runnable msgRunnable = new Runnable() {
        @Override
        public void run() {
            requestFloatMsg();
        }
    };

    public FloatSmallWindowView(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(ResourceUtils.getIdByName(activity, "layout", "xysdk_float_window_small"), this);
        View view = findViewById(ResourceUtils.getIdByName(activity, "id", "xysdk_small_window_layout"));
        WIDTH = view.getLayoutParams().width;
        HEIGHT = view.getLayoutParams().height;
        bobView = findViewById(ResourceUtils.getIdByName(activity, "id", "tv_bob"));
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /**
     * Must be set before the first touch; drag and snap change x and y on this object and pass it
     * to updateViewLayout.
     */
    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    /**
     * 显示气泡消息，与当前消息相同（类型和id一致）时不重复显示
     */
    public boolean setBobShow(FloatMsgBean msg) {
        // msg must not be null; a repeat of the current message returns false and leaves the
        // bubble as it is.
        if (bobMsg != null && bobMsg.getType().equals(msg.getType()) && bobMsg.getId().equals(msg.getId())) {
            return false;
        }
        bobMsg = msg;
        bobView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Removes both pending runnables; onDetachedFromWindow calls it so nothing runs for a removed
     * ball.
     */
    public void cancelAlltimers() {
        handler.removeCallbacks(idleRunnable);
        handler.removeCallbacks(msgRunnable);
    }

    private void restartIdleTimer() {
        // Removing before posting keeps at most one fade pending.
        handler.removeCallbacks(idleRunnable);
        setAlpha(1f);
        handler.postDelayed(idleRunnable, IDLE_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // floatVisible follows attachment: true here, false on detach.
        FloatWindowManager.floatVisible = true;
        restartIdleTimer();
        // Each attach asks at once and starts a new minute cycle; detaching cancels the cycle.
        requestFloatMsg();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FloatWindowManager.floatVisible = false;
        cancelAlltimers();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The fade is cancelled while the finger is down, so the ball stays opaque for the
                // whole gesture.
                handler.removeCallbacks(idleRunnable);
                setAlpha(1f);
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 16, a raw move from x 100 to 110 is still a tap, while a
                // move to 120 starts dragging.
                if (Math.abs(event.getRawX() - xDownInScreen) > touchSlop
                        || Math.abs(event.getRawY() - yDownInScreen) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    // Raw position minus the in-view offset keeps the grabbed point under the
                    // finger.
                    params.x = (int) (event.getRawX() - xInView);
                    params.y = (int) (event.getRawY() - yInView);
                    activity.getWindowManager().updateViewLayout(this, params);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    stickToSide();
                    // The fade restarts only after a drag; a tap removes this view, and detaching
                    // cancels the timers.
                    restartIdleTimer();
                } else {
                    openBigWindow();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture neither snaps nor opens anything; it only restarts the fade.
                restartIdleTimer();
                break;
            default:
                break;
        }
        // Every event is consumed so the move and up events keep arriving after the down.
        return true;
    }

    // 贴靠最近的左右边缘，并记录所在一侧
    private void stickToSide() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Compares the ball's centre with the screen's: on a 1080-wide screen with WIDTH 120, x
        // 400 gives 460 < 540, so it snaps left with status 1.
        if (params.x + WIDTH / 2 < metrics.widthPixels / 2) {
            params.x = 0;
            FloatWindowManager.setFloatWindowStatus(1);
        } else {
            // On the right side, the ball's right edge sits flush with the screen edge.
            params.x = metrics.widthPixels - WIDTH;
            FloatWindowManager.setFloatWindowStatus(3);
        }
        activity.getWindowManager().updateViewLayout(this, params);
    }

    // 收起小球，在原处展开大窗口；气泡消息记为已读，大窗口的个人中心入口直接打开消息所在的页面
    private void openBigWindow() {
        String link = null;
        if (bobMsg != null) {
            // Only the latest id per type is kept, and the link is picked before bobMsg is
            // cleared.
            readMsgIds.put(bobMsg.getType(), bobMsg.getId());
            link = getMsgLink(bobMsg.getType());
        }
        bobMsg = null;
        bobView.setVisibility(View.GONE);
        // The small window is removed before the big one is created.
        FloatWindowManager.removeSmallWindow(activity);
        FloatWindowManager.createBigWindow(activity, link);
    }

    // 消息类型对应的个人中心页面（XYSDK.showUserView 的 link）
    static String getMsgLink(String type) {
        // Unknown and null types fall back to the message page.
        if ("event".equals(type)) {
            return "EVENT Fragment";
        }
        if ("gift".equals(type)) {
            return "EVENT gift Fragment";
        }
        return "MSG Fragment";
    }

    private static String readMsgId(String type) {
        String id = readMsgIds.get(type);
        return id == null ? "0" : id;
    }

    // 询问服务器有无未读的浮层消息，有则显示气泡（小球已收起时由FloatWindowManager暂存）；之后定时再问
    private void requestFloatMsg() {
        // Runs on each attach and then once a minute. The next request is scheduled right away
        // rather than after the reply, so a slow reply does not delay the cycle.
        ServerApi.getFloatMsg(readMsgId("message"), readMsgId("event"), readMsgId("gift"),
                new ApiCallbacks.ResultCallback<List<FloatMsgBean>>() {
                    @Override
                    public void onSuccess(final List<FloatMsgBean> msgs) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the main thread; only the first item of the list is
                                // passed on.
                                FloatWindowManager.setBobMsg(msgs.get(0));
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // 没有未读消息（空列表）或网络失败：不显示气泡，到时再问
                        Log.d("FloatSmallWindowView", "no float message: " + code + " " + msg);
                    }
                });
        handler.postDelayed(msgRunnable, MSG_POLL_DELAY);
    }
}
