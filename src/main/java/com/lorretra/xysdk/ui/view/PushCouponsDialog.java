/*
 * Shows the coupons just granted in a list under a count header, and closes by itself 5 seconds
 * after show. updateData turns each string map into a CouponBaseBean and hands the batch to the
 * adapter. show records a statistics event and starts the timer. Every close, by button, by timer
 * or by any other dismiss call, goes through dismiss. dismiss cancels the timer. When the
 * two-argument updateData set the login flag, dismiss then either opens the ID-verification
 * activity or reports login code 200, as XySdkConfig decides.
 */
package com.lorretra.xysdk.ui.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretra.xysdk.bean.CouponBaseBean;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.ui.adapter.CouponAdapter;
import com.lorretra.xysdk.view.IDActivity;
import com.lorretra.xysdk.view.common.SmsCountDownTimer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 领取优惠券弹框
 */
public class PushCouponsDialog extends BaseAlertDialog {
    private ListView listView;
    private CouponAdapter couponsAdapter;
    private TextView count;
    private TextView closeBtn;
    private SmsCountDownTimer downTimer;
    /**
     * False by default and set only by the two-argument updateData; dismiss reads it to decide
     * whether to continue the login flow.
     */
    private Boolean isLogin = false;

    public PushCouponsDialog(Context context) {
        super(context, "XYSDKHintDialogTransparent");
    }

    @Override
    public String getLayout() {
        return "xy_dialog_push_coupons";
    }


    @Override
    public void initView(Window window) {
        count = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(),"tv_count"));
        closeBtn = (TextView) window.findViewById(ResourceUtils.getWidgetId(getContext(),"btn_close"));
        listView = (ListView) window.findViewById(ResourceUtils.getWidgetId(getContext(),"lv_coupons"));
    }

    @Override
    protected void initListener() {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        couponsAdapter = new CouponAdapter(getContext());
        listView.setAdapter(couponsAdapter);
        // The adapter is put in non-selectable mode, so the list is for display only.
        couponsAdapter.setCanSelect(false);
    }

    /**
     * Numeric fields are parsed only when present and non-empty; missing ones keep the bean's
     * defaults. For example, "overamount" → "5000" sets 5000. A non-numeric value throws
     * NumberFormatException, and then none of the batch is added.
     */
    public void updateData(ArrayList<Map<String, String>> datas) {
        List<CouponBaseBean> pageData = new LinkedList<>();
        for (Map<String, String> couponData : datas) {
            CouponBaseBean coupon = new CouponBaseBean();
            coupon.setName(couponData.get("name"));
            coupon.setCategory(couponData.get("category"));
            coupon.setLimittype(couponData.get("limittype"));
            String value = couponData.get("overamount");
            if (!TextUtils.isEmpty(value)) {
                coupon.setOveramount(Integer.parseInt(value));
            }
            value = couponData.get("reduceamount");
            if (!TextUtils.isEmpty(value)) {
                coupon.setReduceamount(Integer.parseInt(value));
            }
            value = couponData.get("rate");
            if (!TextUtils.isEmpty(value)) {
                coupon.setRate(Integer.parseInt(value));
            }
            value = couponData.get("enddate");
            if (!TextUtils.isEmpty(value)) {
                coupon.setEnddate(Integer.parseInt(value));
            }
            value = couponData.get("ticketid");
            if (!TextUtils.isEmpty(value)) {
                coupon.setId(Integer.parseInt(value));
            }
            pageData.add(coupon);
        }
        addData(pageData);
    }

    public void addData(List<CouponBaseBean> data) {
        // The header counts only this batch: 3 coupons give "获得3张优惠券" (received 3 coupons),
        // whatever the adapter already holds.
        couponsAdapter.addAll(data, true);
        count.setText("获得" + data.size() + "张优惠券");
    }


    @Override
    public void show() {
        super.show();
        StatisticsHelper.detailStatistics(getContext(), "coupon_login", "login");
        // Runs for 5000 ms in total with 1000 ms ticks; the ticks are ignored, and onFinish closes
        // the dialog.
        downTimer = new SmsCountDownTimer(1000*5, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                dismiss();
            }
        }.start();
    }


    @Override
    public void dismiss() {
        // Cancelling and clearing the timer stops a manual close from being followed by a second
        // dismiss when the timer ends. A repeated dismiss then skips this block.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        if (isLogin) {
            if (XySdkConfig.needVerifyId()) {
                // The verification screen is opened from XySdkConfig.currentActivity with parent
                // "couponsDialog-ID" and type 3.
                Intent intent = new Intent(XySdkConfig.currentActivity, IDActivity.class);
                intent.putExtra("parent", "couponsDialog-ID");
                intent.putExtra("type", 3);
                XySdkConfig.currentActivity.startActivity(intent);
            } else {
                XySdkConfig.onLoginCallback(200);
            }
        }
        // The login follow-up is started before the dialog itself is dismissed.
        super.dismiss();
    }

    /**
     * The flag is set before the data is loaded; dismiss reads it later.
     */
    public void updateData(ArrayList<Map<String, String>> datas, boolean login) {
        this.isLogin = login;
        updateData(datas);
    }
}
