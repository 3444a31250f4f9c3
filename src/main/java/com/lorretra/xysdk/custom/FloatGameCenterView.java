package com.lorretra.xysdk.custom;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.bean.AppBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.utils.TextFormatUtils;
import com.lorretra.xysdk.view.FloatWindowManager;
import com.lorretra.xysdk.view.common.ToastUtils2;

import java.util.List;

/**
 * 悬浮游戏中心：铺满游戏窗口，中间的面板列出服务器推荐的游戏（ServerApi.getGuessIconUrl），
 * 点“下载”由 XYSDK.downloadGame 上报并在后台下载；点空白处或“关闭”收起，小球回到原处
 */
public class FloatGameCenterView extends FrameLayout {
    private final Activity activity;
    private final LinearLayout gameList;

    public FloatGameCenterView(final Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(Color.parseColor("#80000000"));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(dp(12), dp(8), dp(12), dp(8));
        panel.setClickable(true);
        addView(panel, new LayoutParams(dp(320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text("游戏中心", Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.addView(title, new LinearLayout.LayoutParams(0, dp(40), 1));
        TextView closeBtn = text("关闭", Color.GRAY);
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        header.addView(closeBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        panel.addView(header);

        gameList = new LinearLayout(activity);
        gameList.setOrientation(LinearLayout.VERTICAL);
        panel.addView(gameList);

        ServerApi.getGuessIconUrl("guess", "sdk", "game", new ApiCallbacks.ResultCallback<List<AppBean.AppInfo>>() {
            @Override
            public void onSuccess(final List<AppBean.AppInfo> apps) {
                if (apps == null || apps.isEmpty()) {
                    onFailure(0, "no games");
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (AppBean.AppInfo app : apps) {
                            addGame(app);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gameList.addView(text("暂无推荐的游戏", Color.GRAY),
                                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
                    }
                });
            }
        });
    }

    // 一行游戏：图标、名称、下载按钮
    private void addGame(final AppBean.AppInfo app) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(activity);
        row.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
        ImageLoaderManager.getInstance(activity).displayImage(icon, app.getIconUrl());
        TextView name = text(app.getName(), Color.BLACK);
        name.setPadding(dp(8), 0, 0, 0);
        row.addView(name, new LinearLayout.LayoutParams(0, dp(48), 1));
        final TextView download = text("下载", Color.WHITE);
        download.setBackgroundColor(Color.parseColor("#00C8B5"));
        download.setPadding(dp(12), 0, dp(12), 0);
        download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                download.setEnabled(false);
                download.setBackgroundColor(Color.GRAY);
                XYSDK.downloadGame(app.getId());
                ToastUtils2.XYToast(activity, TextFormatUtils.getString(activity, "xy_toast_download_game"));
            }
        });
        row.addView(download, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(32)));
        gameList.addView(row);
    }

    private void close() {
        FloatWindowManager.removeCenterView();
        FloatWindowManager.createSmallWindow(activity);
    }

    private TextView text(String s, int color) {
        TextView view = new TextView(activity);
        view.setText(s);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
