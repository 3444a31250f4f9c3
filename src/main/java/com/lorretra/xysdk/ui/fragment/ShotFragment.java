/*
 * Shows an activity image popup that opens a link when tapped and closes itself after a set number
 * of seconds. newInstance stores the image URL, link and seconds as arguments. initData loads the
 * image, wires the close and image buttons, and starts the CountDownFragment timer when the
 * seconds value is positive. Each tick rewrites the remaining-seconds text, and when the timer
 * finishes it hides the fragment through fragmentChangeListener, as the close button does.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.tools.ImageLoaderManager;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.AppNavigator;
import com.lorretra.xysdk.utils.BindTipsUtils;

/**
 * 截屏活动弹窗页面（登录后 PopupManage 收集，PopupManageActivity 显示），展示 displaytime 秒后关闭
 */
public class ShotFragment extends CountDownFragment {

    private String imageUrl;
    private String link;
    private int displayTime;

    private ImageView activityImage;
    private View closeButton;
    private TextView autoCloseTipsText;

    /**
     * @param imageUrl    活动图片地址
     * @param link        点击活动图打开的链接
     * @param displayTime 展示的秒数
     */
    public static ShotFragment newInstance(String imageUrl, String link, int displayTime) {
        Bundle args = new Bundle();
        args.putString("image_url", imageUrl);
        args.putString("link", link);
        args.putInt("display_time", displayTime);
        ShotFragment fragment = new ShotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParameter(Bundle arguments) {
        imageUrl = arguments.getString("image_url");
        link = arguments.getString("link");
        displayTime = arguments.getInt("display_time");
    }

    @Override
    protected void initView(View view) {
        activityImage = (ImageView) view.findViewById(ResourceUtils.getWidgetId(context, "iv_activity"));
        closeButton = view.findViewById(ResourceUtils.getWidgetId(context, "btn_close"));
        autoCloseTipsText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_auto_close_tips"));
    }

    @Override
    protected void initData() {
        ImageLoaderManager.getInstance(context).displayImage(activityImage, imageUrl);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first keeps the timer from later calling onTimerFinish and hiding the
                // fragment a second time.
                cancelTimer();
                if (fragmentChangeListener != null) {
                    fragmentChangeListener.onFragmentHide(ShotFragment.this);
                }
            }
        });

        // 点击活动图：在浏览器打开活动链接，关闭弹窗
        activityImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startDefWebView(getActivity(), link);
                // Closes through the close button's handler, so the timer is cancelled and the
                // popup hidden after the link opens.
                closeButton.performClick();
            }
        });

        // With zero or a negative value no timer starts and the popup stays open until closed; the
        // tips text keeps its layout visibility.
        if (displayTime > 0) {
            // The 1000L makes the product a long; for example, 5 seconds becomes 5,000 ms.
            startTimer(displayTime * 1000L);
            autoCloseTipsText.setVisibility(View.VISIBLE);
            updateAutoCloseTips(displayTime);
        }

        // Runs on every initData call and passes the image URL to BindTipsUtils, so this showing
        // is counted for today under that URL.
        BindTipsUtils.addShowPopupWindowCountToday(context, imageUrl);
    }

    private void updateAutoCloseTips(int second) {
        autoCloseTipsText.setText(second + "秒后关闭");
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_activity_shot");
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void updateData() {

    }

    @Override
    protected void onTimerTick(long millisUntilFinished) {
        // Integer division truncates, so 4,999 ms left shows 4 seconds.
        updateAutoCloseTips((int) (millisUntilFinished / 1000));
    }

    @Override
    protected void onTimerFinish() {
        if (fragmentChangeListener != null) {
            fragmentChangeListener.onFragmentHide(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the views go away, so no tick writes to a destroyed text view and
        // nothing hides the fragment afterwards.
        cancelTimer();
        super.onDestroyView();
    }

    @Override
    protected String logTag() {
        return ShotFragment.class.getName();
    }
}
