/*
 * Shows a list of coupons in a countdown fragment and closes it by the exit button, by the timer
 * finishing, or before opening the coupons page. The list arrives through newInstance as a
 * parcelable argument and is read back in getParameter before initData fills the adapter. A
 * one-shot pre-draw listener sizes the background to the content once its height is known.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.bean.CouponBaseBean;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.BaseRecyclerAdapter;
import com.lorretra.xysdk.ui.adapter.CouponAdapter;
import com.lorretra.xysdk.ui.adapter.SpaceItemDecoration;
import com.lorretra.xysdk.utils.AppNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits cancelTimer and the onTimerTick/onTimerFinish hooks from CountDownFragment.
 */
public class ReceiveCouponsFragment extends CountDownFragment {

    private List<CouponBaseBean> coupons;

    private TextView titleView;
    private ImageView exitButton;
    private RecyclerView couponList;
    private RelativeLayout contentLayout;
    private FrameLayout backgroundLayout;
    private TextView goCouponsView;

    /**
     * Stays true until the pre-draw listener has sized the background once, so the sizing runs a
     * single time.
     */
    private boolean heightPending = true;

    /**
     * The cast requires the passed list to be an ArrayList at runtime, and its items must be
     * parcelable to go into the Bundle under the key "data".
     */
    public static ReceiveCouponsFragment newInstance(List<CouponBaseBean> couponBaseBeans) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", (ArrayList) couponBaseBeans);
        ReceiveCouponsFragment fragment = new ReceiveCouponsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void updateData() {

    }

    @Override
    protected void getParameter(Bundle arguments) {
        // Reads back the same "data" key written by newInstance.
        coupons = arguments.getParcelableArrayList("data");
    }

    @Override
    protected String logTag() {
        return ReceiveCouponsFragment.class.getName();
    }

    @Override
    protected void initData() {

        //exit
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is stopped first, so onTimerFinish cannot hide the fragment a second
                // time after the user has closed it.
                cancelTimer();
                if (fragmentChangeListener != null) {
                    fragmentChangeListener.onFragmentHide(ReceiveCouponsFragment.this);
                }
            }
        });

        //once the content layout has a height, size the background to it
        contentLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Before the first layout the height is still 0, so the listener keeps waiting.
                if (heightPending && contentLayout.getHeight() != 0) {
                    heightPending = false;
                    // For example, with a content height of 900 px and a padding dimension of 28
                    // px, the background gets a minimum height of 872 px.
                    backgroundLayout.setMinimumHeight(contentLayout.getHeight() - getContext().getResources().getDimensionPixelOffset(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_28")));
                    // Removed after the first success, and returning true lets every draw go
                    // ahead.
                    contentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });

        //coupons list
        BaseRecyclerAdapter<CouponBaseBean> adapter = new CouponAdapter(context);
        couponList.setAdapter(adapter);
        couponList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        int couponMargin = getResources().getDimensionPixelOffset(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_12"));
        couponList.addItemDecoration(new SpaceItemDecoration(getContext(), couponMargin, LinearLayoutManager.VERTICAL));
        // The adapter is filled only after its layout manager and spacing decoration are attached.
        adapter.addAll(coupons, true);

        //set title
        titleView.setText("恭喜你！获得" + coupons.size() + "张优惠券");
        //if 3 or more coupons，set max height
        if (coupons.size() > 2) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) couponList.getLayoutParams();
            params.height = getResources().getDimensionPixelOffset(ResourceUtils.getDimenId(getContext(), "xy_new1600_coupons_max_rcv_height"));
        }

        //go coupons fragment
        goCouponsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the exit path, so the timer is cancelled and the fragment hidden before
                // navigation starts.
                exitButton.performClick();
                String packageName = getContext().getPackageName();
                // Inside the app whose package name matches this string, the market page is opened
                // directly; any other host app opens the SDK user view instead.
                if ("com.lorretra.market".equals(packageName)) {
                    AppNavigator.startMarketPageView(getActivity(), "coupons");
                } else {
                    XYSDK.showUserView(getActivity(), "coupons Fragment");
                }
            }
        });

    }

    @Override
    protected void initView(View root) {
        titleView = root.findViewById(ResourceUtils.getWidgetId(context, "tv_title"));
        exitButton = root.findViewById(ResourceUtils.getWidgetId(context, "iv_exit"));
        couponList = root.findViewById(ResourceUtils.getWidgetId(context, "rcv_data"));
        contentLayout = root.findViewById(ResourceUtils.getWidgetId(context, "rl_content"));
        backgroundLayout = root.findViewById(ResourceUtils.getWidgetId(context, "fl_bg"));
        goCouponsView = root.findViewById(ResourceUtils.getWidgetId(context, "tv_go_coupons"));
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_receive_coupons_new");
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void onTimerTick(long millisUntilFinished) {

    }

    @Override
    protected void onTimerFinish() {
        // Hides the fragment when the countdown ends, using the same listener as the exit button.
        if (fragmentChangeListener != null) {
            fragmentChangeListener.onFragmentHide(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the view is torn down, so no tick or finish callback reaches a
        // fragment without a view.
        cancelTimer();
        super.onDestroyView();
    }
}
