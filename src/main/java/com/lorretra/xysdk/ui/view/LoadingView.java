/*
 * Switches a RelativeLayout among three panels: loading, no data and network error. All three come
 * from one inflated layout. Each show method hides the other two panels and makes the whole view
 * visible, and dismiss hides the view and stops the spinner. Every public state method posts its
 * work with post(), so the change runs on the UI thread in the order of the calls, even when
 * called from another thread. The child references are assigned only in onFinishInflate, which the
 * framework calls when the view is inflated from XML, so the state methods rely on that inflation
 * having happened.
 */
package com.lorretra.xysdk.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;

/**
 * 通用加载视图
 */
public class LoadingView extends RelativeLayout {
    /**
     * Kept for the by-name resource lookups and for inflating the child layout.
     */
    private final Context context;
    private LinearLayout loadDataLayout;
    private ImageView loadingImage;
    /**
     * Loaded on the first showLoading and reused by later calls.
     */
    private Animation loadingAnimation;
    private LinearLayout noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    private LinearLayout networkErrorLayout;
    private View backgroundView;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        // The spinner animation is started on each call, which restarts it if it is already
        // running.
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                networkErrorLayout.setVisibility(GONE);
                noDataLayout.setVisibility(GONE);
                loadDataLayout.setVisibility(VISIBLE);
                if (loadingAnimation == null) {
                    loadingAnimation = AnimationUtils.loadAnimation(context, ResourceUtils.getAnimId(context, "xy_loading_animation"));
                }
                loadingImage.startAnimation(loadingAnimation);
            }
        });
    }

    /**
     * 显示无数据
     */
    public void showNoData() {
        // Uses the default text key and the default empty-list image.
        showNoData("xy_tips_no_data", "xy_list_empty_bg");
    }

    public void showNoData(String noDataTextKey) {
        showNoData(noDataTextKey, "xy_list_empty_bg");
    }

    /**
     * 显示无数据
     */
    public void showNoData(final String noDataTextKey, final String noDataImageName) {
        // An empty or null image name hides the image; otherwise the drawable is found by name.
        // The text argument is a key resolved through TextFormatUtils, not literal text.
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                // Stops the spinner in case the loading panel was showing before this call.
                loadingImage.clearAnimation();
                loadDataLayout.setVisibility(GONE);
                networkErrorLayout.setVisibility(GONE);
                if (TextUtils.isEmpty(noDataImageName)) {
                    noDataImage.setVisibility(GONE);
                } else {
                    noDataImage.setVisibility(VISIBLE);
                    Resources resources = noDataImage.getResources();
                    Drawable drawable = resources.getDrawable(ResourceUtils.getDrawableId(context, noDataImageName));
                    noDataImage.setImageDrawable(drawable);
                }
                noDataText.setText(TextFormatUtils.getString(context, noDataTextKey));
                noDataLayout.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * 显示错误
     */
    public void showError() {
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                loadingImage.clearAnimation();
                loadDataLayout.setVisibility(GONE);
                noDataLayout.setVisibility(GONE);
                networkErrorLayout.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Only the outer view is hidden; the panels keep their own visibility for the next show call.
     */
    public void dismiss() {
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                loadingImage.clearAnimation();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With a null parent, the root's layout_ attributes are dropped, and addView then gives
        // the child this layout's default parameters.
        View viewLoading = LayoutInflater.from(context).inflate(ResourceUtils.getLayId(context, "xy_view_loading"), null);
        loadDataLayout = (LinearLayout) viewLoading.findViewById(ResourceUtils.getWidgetId(context, "view_load_data"));
        networkErrorLayout = (LinearLayout) viewLoading.findViewById(ResourceUtils.getWidgetId(context, "view_network_error"));
        noDataLayout = (LinearLayout) viewLoading.findViewById(ResourceUtils.getWidgetId(context, "view_no_data"));
        loadingImage = (ImageView) viewLoading.findViewById(ResourceUtils.getWidgetId(context, "iv_loading"));
        noDataImage = (ImageView) viewLoading.findViewById(ResourceUtils.getWidgetId(context, "iv_no_data"));
        noDataText = (TextView) viewLoading.findViewById(ResourceUtils.getWidgetId(context, "tv_no_data"));
        backgroundView = viewLoading.findViewById(ResourceUtils.getWidgetId(context, "rl_bg"));

        addView(viewLoading);
    }

    /**
     * Only the no-data panel loses its background; the other panels and the outer background are
     * untouched. This call is not posted, so it runs at once on the calling thread.
     */
    public void removeNoDataViewBg() {
        noDataLayout.setBackground(null);
    }

    /**
     * Any click listener makes the background clickable, so taps on it are consumed here and don't
     * reach views underneath.
     */
    public void setBgClick(){
        // 拦截背景点击，不做处理
        backgroundView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
