/*
 * A background thread polls the server once a second for an order's payment until it is paid,
 * retries run out, or setStopFlag is called. The custom flag selects the ServerApi query; only the
 * standard query returns data that can carry coupon tickets. The optional listener runs on this
 * polling thread, so UI work has to be posted to the main thread.
 */
package com.lorretra.xysdk.tools;

import android.content.Intent;

import com.lorretra.xysdk.activity.PopupManageActivity;
import com.lorretra.xysdk.bean.XyPayResultBean;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.ui.fragment.ReceiveCouponsFragment;

public class PayResultPoller extends Thread {
    private final String orderId;
    private final String appId;
    private String token;
    private boolean custom = false; // 为true时使用getPayResultInfoCustom查询支付结果

    /**
     * The field is volatile so that a stop requested from another thread is seen. It is checked
     * only after each sleep, so a query already in progress still finishes and may report.
     */
    private volatile boolean running = true;
    private int retriesLeft = 300; // 剩余查询次数，每次间隔1秒

    private PayResultListener listener;

    public PayResultPoller(String orderId, String appId, String token){
        this.orderId = orderId;
        this.appId = appId;
        this.token = token;
    }

    public PayResultPoller(String orderId, String appId, String token, boolean custom){
        this.orderId = orderId;
        this.appId = appId;
        this.token = token;
        this.custom = custom;
    }

    @Override
    public void run() {
        do{
            XyPayResultBean data = null;
            try {
                boolean paidSuccess;
                if(custom){
                    paidSuccess = ServerApi.getPayResultInfoCustom(orderId, appId, token);
                }else{
                    data = ServerApi.getPayResultInfo(orderId, appId, token);
                    paidSuccess = data != null && data.getData() != null && data.getData().getPaid() != 0;
                }
                if(paidSuccess){
                    // Without a listener, a payment still ends the thread, but no callback runs
                    // and no coupon popup appears.
                    if(listener != null){
                        listener.onSuccess();
                        if(data!=null){
                            // Data is null in custom mode, so coupons come only from the standard
                            // query. The popup list is reset to one coupon fragment, and the
                            // activity starts on the main thread.
                            if(data.getData().getTickets() != null && data.getData().getTickets().size() >0){
                                PopupManage.getInstance().getLstFragments().clear();
                                PopupManage.getInstance().getLstFragments().add(ReceiveCouponsFragment.newInstance(data.getData().getTickets()));
                                XySdkConfig.mainThreadHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(XySdkConfig.currentActivity, PopupManageActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        XySdkConfig.currentActivity.startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                    return;
                }else{
                    // Post-decrement makes the test see 300, 299 ... 0, so onTimeout fires on the
                    // 301st unpaid result.
                    if(retriesLeft-- <= 0){
                        if(listener != null){
                            listener.onTimeout();
                        }
                        return;
                    }
                }

                // An interrupt only cuts the wait short. Polling continues while running is true.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Do nothing
            }
        }while (running);
    }

    public void setListener(PayResultListener listener){
        this.listener = listener;
    }

    public void setStopFlag(){
        running = false;
    }

    public interface PayResultListener{
        void onSuccess();
        void onTimeout();
    }
}
