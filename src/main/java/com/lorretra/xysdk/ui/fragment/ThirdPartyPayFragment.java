/*
 * Shows a payment QR code built from the code string it is given and polls the server until the
 * order is paid or the poll times out. newInstance packs the code and order id into the arguments.
 * If the activity is a FragmentChangeListener, newInstance also registers it as the host and asks
 * it to show the fragment. getParameter reads the arguments back, and initView and initData fill
 * the views from them. loadData starts one PayResultPoller, whose callbacks are posted to the main
 * thread. On success the page closes and the PayStateListener is told; on timeout the tip switches
 * to an expired message, and onDestroy stops the poller.
 */
package com.lorretra.xysdk.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.PayResultPoller;
import com.lorretra.xysdk.tools.QrCodeUtils;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.utils.TextFormatUtils;

/**
 * 扫码支付页面：显示服务端给出的支付二维码，并向服务端查询订单，支付结果交给 PayStateListener
 */
public class ThirdPartyPayFragment extends BaseFragment2 {

    private String code;
    private String orderId;
    private ApiCallbacks.PayStateListener listener;

    private ImageView qrCodeView;
    private TextView orderView;
    private TextView tipsView;
    private PayResultPoller poller;

    /**
     * 本页由自己交给发起支付的页面（页面宿主）显示
     *
     * @param activity 发起支付的页面
     * @param what     支付消息码（22001 为扫码支付）
     * @param code     二维码内容
     * @param orderId  订单号
     */
    public static ThirdPartyPayFragment newInstance(Activity activity, int what, String code, String orderId) {
        // The keys "code" and "order_id" must match the ones getParameter reads back.
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putString("order_id", orderId);
        ThirdPartyPayFragment fragment = new ThirdPartyPayFragment();
        fragment.setArguments(args);
        // The host listener is set and the fragment shown only when the activity implements
        // FragmentChangeListener; otherwise this method just returns the fragment, and close()
        // will find no listener unless one is set elsewhere.
        if (activity instanceof ApiCallbacks.FragmentChangeListener) {
            ApiCallbacks.FragmentChangeListener host = (ApiCallbacks.FragmentChangeListener) activity;
            fragment.setFragmentChangeListener(host);
            host.onFragmentShow(fragment);
        }
        return fragment;
    }

    /**
     * May stay null; the success path checks before calling it.
     */
    public void setListener(ApiCallbacks.PayStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void getParameter(Bundle arguments) {
        code = arguments.getString("code");
        orderId = arguments.getString("order_id");
    }

    @Override
    protected void initView(View view) {
        qrCodeView = (ImageView) view.findViewById(ResourceUtils.getWidgetId(context, "iv_qr_code"));
        orderView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_order_id"));
        tipsView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_tips"));
        view.findViewById(ResourceUtils.getWidgetId(context, "btn_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    protected void initData() {
        int size = getResources().getDimensionPixelSize(ResourceUtils.getDimenId(context, "xy_common_qr_code_size"));
        qrCodeView.setImageBitmap(QrCodeUtils.createQRCode(code, size, 1));
        // The label is the localized prefix string followed directly by the raw order id.
        orderView.setText(TextFormatUtils.getString(context, "xy_prefix_order_number") + orderId);
        tipsView.setText(TextFormatUtils.getString(context, "xy_tips_wait_pay_result"));
    }

    @Override
    protected int layoutId() {
        return ResourceUtils.getLayId(context, "xy_fragment_pay_qr_code");
    }

    @Override
    protected void loadData() {
        // Returns before the view is initialized and once a poller exists, so repeated loadData
        // calls never start a second poller for the same fragment.
        if (!initialized || poller != null) {
            return;
        }
        // A non-empty custom app id on the pending payment wins; if pendingPayment is null or its
        // custom id is empty, the game's own appid is used. The secret always comes from
        // gameParamInfo, whichever app id is chosen.
        String appid = XySdkConfig.pendingPayment == null || TextUtils.isEmpty(XySdkConfig.pendingPayment.getCustomAppId())
                ? XySdkConfig.gameParamInfo.getAppid()
                : XySdkConfig.pendingPayment.getCustomAppId();
        poller = new PayResultPoller(orderId, appid, XySdkConfig.gameParamInfo.getAppsecret(), false);
        poller.setListener(new PayResultPoller.PayResultListener() {
            @Override
            public void onSuccess() {
                // UI work is posted to mainThreadHandler, and isAdded() drops it if the fragment
                // was removed before the post ran, so close() and the listener never act on a
                // detached page.
                XySdkConfig.mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        // The page is hidden first, then the caller is told the payment succeeded.
                        close();
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onTimeout() {
                XySdkConfig.mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            // Only the tip text changes; the QR code image stays on screen.
                            tipsView.setText(TextFormatUtils.getString(context, "xy_tips_qr_code_expired"));
                        }
                    }
                });
            }
        });
        poller.start();
    }

    /**
     * Asks the host to hide this page; does nothing when no host listener was set.
     */
    private void close() {
        if (fragmentChangeListener != null) {
            fragmentChangeListener.onFragmentHide(this);
        }
    }

    @Override
    public void updateData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // poller is still null if loadData never got past its guard.
        if (poller != null) {
            poller.setStopFlag();
        }
    }

    @Override
    protected String logTag() {
        return ThirdPartyPayFragment.class.getName();
    }
}
