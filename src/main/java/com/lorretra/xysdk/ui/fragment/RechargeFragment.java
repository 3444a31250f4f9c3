/*
 * Shows a web page, given by imageUrl, as a popup sized to a 16:9 box (9:16 in portrait), with a
 * close button and an optional 21-second auto-close countdown. newInstance packs the arguments
 * into a Bundle, and getParameter reads them back before initData builds the view. The countdown
 * runs through the CountDownFragment hooks: startTimer, cancelTimer, onTimerTick and
 * onTimerFinish. Closing by button, by a tap on the page or by timeout always goes through
 * fragmentChangeListener.onFragmentHide. A tap also opens SdkUserCenterActivity, and each display
 * is counted through BindTipsUtils.
 */
package com.lorretra.xysdk.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorretra.xysdk.activity.SdkUserCenterActivity;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.BindTipsUtils;
import com.lorretra.xysdk.utils.ScreenUtils;

public class RechargeFragment extends CountDownFragment {

    private String imageUrl;
    private WebView webView;
    private TextView closeButton;
    private TextView autoCloseTipsText;
    private boolean autoClose;
    /**
     * This overload turns auto-close on.
     */
    public static RechargeFragment newInstance(String imageUrl) {
        return newInstance(imageUrl,true);
    }
    public static RechargeFragment newInstance(String imageUrl,boolean autoClose) {
        Bundle bundle=new Bundle();
        // These keys must match the ones read in getParameter.
        bundle.putString("image_url",imageUrl);
        bundle.putBoolean("auto_close",autoClose);
        RechargeFragment fragment=new RechargeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    private void updateAutoCloseTips(int second)
    {
        autoCloseTipsText.setText(second + "秒后关闭 ");
    }


    @Override
    protected void getParameter(Bundle bundle) {
        imageUrl=bundle.getString("image_url");
        // getBoolean returns false when the key is absent, so a fragment built without newInstance
        // does not auto-close.
        autoClose=bundle.getBoolean("auto_close");
    }

    @Override
    protected void initView(View view) {
        webView= view.findViewById(ResourceUtils.getWidgetId(context,"web_view"));
        closeButton = view.findViewById(ResourceUtils.getWidgetId(context,"btn_close"));
        autoCloseTipsText = view.findViewById(ResourceUtils.getWidgetId(context,"tv_auto_close_tips"));

    }


    @Override
    public void updateData() {

    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context,"xy_fragment_activity_recharge");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);

        // The box takes 80% of the limiting screen side and keeps a 16:9 ratio. For example,
        // landscape 2000x1000 has ratio 2.0 ≥ 1.777…, giving height 800 and width
        // (int)(800×1.777…) = 1422. Landscape 1600x1200 has ratio 1.333, giving width 1280 and
        // height 1280×0.5625 = 720. Both stay at 0 if neither branch runs.
        int width=0,height = 0;
        if (ScreenUtils.isLandscape(context))
        {
            double whRateScreen=screenWidth*1.0/screenHeight;
            if (whRateScreen>=1.7777777777777777)   //16:9
            {
                height= (int) (screenHeight*0.8f);
                width=(int) (screenHeight*0.8f*1.7777777777777777);
            }else if (whRateScreen<1.7777777777777777)
            {
                float value = 0.8f;
                width= (int) (screenWidth*value);
                height= (int) (screenWidth*value*0.5625);
            }
        }else {
            double whRateScreen=screenWidth*1.0/screenHeight;
            if (whRateScreen>=0.5625)   //16:9
            {
                height= (int) (screenHeight*0.8f);
                width=(int) (screenHeight*0.8f*0.5625);
            }else if (whRateScreen<0.5625)
            {
                float value = 0.8f;
                width= (int) (screenWidth*value);
                height= (int) (screenWidth*value*1.7777777777777777);
            }
        }


        // The computed size is written into the existing layout params before the page is loaded.
        webView.getLayoutParams().width = width;
        webView.getLayoutParams().height=height;
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        webView.setAnimation(AnimationUtils.loadAnimation(context,ResourceUtils.getAnimId(context,"xy_fade_in")));

        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        settings.setJavaScriptEnabled(true); //可用JS
        settings.setBuiltInZoomControls(true); //设置显示缩放按钮
        settings.setAppCacheEnabled(true);
        settings.setDisplayZoomControls(true); //显示webview缩放按钮
        // A cached copy is used whenever one exists, and the network only otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl(imageUrl);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTimer();
                if (fragmentChangeListener!=null)
                {
                    fragmentChangeListener.onFragmentHide(RechargeFragment.this);
                }

            }
        });

        // Tells a tap from a drag. DOWN stores the position and time, and UP counts as a tap only
        // if it came within 200 ms and moved under 30 px on each axis. Returning true consumes
        // every event, so the WebView's own touch handling does not run.
        webView.setOnTouchListener(new View.OnTouchListener() {
            private float x,y;
            private long currentMS=0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        x=event.getX();
                        y=event.getY();
                        currentMS=System.currentTimeMillis();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        long intervalMS=System.currentTimeMillis()-currentMS;
                        float intervalX=Math.abs(event.getX()-x);
                        float intervalY=Math.abs(event.getY()-y);
                        boolean isClick = intervalMS<200 &&intervalX<30 &&intervalY<30;
                        if (isClick)
                        {
                            // The activity is opened only when a listener is present, so a tap
                            // without a listener does nothing; the type -1 and link extras are
                            // passed as they stand.
                            if (fragmentChangeListener != null)
                            {
                                Intent intent = new Intent(getContext(), SdkUserCenterActivity.class);
                                intent.putExtra("type",-1);
                                intent.putExtra("link","recharge Fragment");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(intent);
                                fragmentChangeListener.onFragmentHide(RechargeFragment.this);
                            }

                        }
                        break;
                }
                return true;
            }
        });

        // The label is set to 21 at once, because the first tick only arrives after an interval.
        if (autoClose)
        {
            startTimer(21 * 1000L);
            autoCloseTipsText.setVisibility(View.VISIBLE);
            updateAutoCloseTips(21);
        }

        // The display is counted for today under imageUrl whether or not auto-close is on.
        BindTipsUtils.addShowPopupWindowCountToday(context,imageUrl);
    }



    @Override
    protected String logTag() {
        return RechargeFragment.class.getName();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first so no tick can touch the views while they are torn down;
        // the WebView is stopped, emptied and destroyed before super, then nulled so a later call
        // skips it.
        cancelTimer();
        if (null != webView){
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void onTimerFinish() {
        // Timeout hides the fragment the same way the close button does, but it does not open the
        // user center.
        if (fragmentChangeListener!=null)
        {
            fragmentChangeListener.onFragmentHide(this);
        }
    }

    @Override
    protected void onTimerTick(long millisUntilFinished) {
        // Integer division truncates, so 20500 ms remaining shows as 20 seconds.
        updateAutoCloseTips((int) (millisUntilFinished/1000));
    }
}
