/*
 * Runs the payment screen for the order held in XySdkConfig.pendingPayment. It lets the user pick
 * one payment method, picks the best coupon by itself, and asks the server for the final price. It
 * then starts the payment through PaymentTask. The internal rebate, the cached coupon list and the
 * account balance arrive in separate asynchronous calls, and each callback re-runs coupon
 * selection and the price request, so the screen settles once all three are known. Payment
 * outcomes come back as messages to paymentHandler, as activity results, or through the
 * PayStateListener callbacks. Each of these updates resultCode, which onPayCallback later reports
 * to the SDK's pay listener.
 */
package com.lorretra.xysdk.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretra.xysdk.PaymentInfo;
import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.bean.AccountResultBean;
import com.lorretra.xysdk.bean.CalPriceResult;
import com.lorretra.xysdk.bean.CouponBaseBean;
import com.lorretra.xysdk.bean.CouponOwnedInfo;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.config.CouponCallbacks;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.PayConstants;
import com.lorretra.xysdk.tools.PayResultPoller;
import com.lorretra.xysdk.tools.PaymentTask;
import com.lorretra.xysdk.tools.PlatformUtils;
import com.lorretra.xysdk.tools.PopupManage;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.ui.view.LoadingView;
import com.lorretra.xysdk.utils.AppNavigator;
import com.lorretra.xysdk.utils.TextFormatUtils;
import com.lorretra.xysdk.utils.TipsHelper;
import com.lorretra.xysdk.view.PayActionItemView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the coupon-selection, third-party pay-state and payment-item-check listener, so
 * CouponFragment, ThirdPartyPayFragment and each PayActionItemView call back into this one
 * instance.
 */
public class PayFragment extends BaseFragment2 implements CouponCallbacks.CouponSelectListener, ApiCallbacks.PayStateListener, PayActionItemView.ActionCheckListener {

    private TextView accountText;

    private LinearLayout originalPriceContainer;
    private LinearLayout xybContainer;

    private TextView backButton;
    private TextView titleView;

    private TextView amountView;
    private TextView productNameView;
    private TextView couponInfoView;
    private TextView reduceView;
    private TextView payValueView;
    private TextView originalPriceView;
    private TextView remainingInfoView;
    private TextView xybTipsView;
    private TextView rechargeButton;
    private TextView payButton;
    private LoadingView loadingView;

    private LinearLayout reduceContainer;       //内部返利+优惠券
    private LinearLayout internalReduceContainer;
    private LinearLayout couponReduceContainer;

    private TextView internalNameView;//内返名
    private TextView internalReduceView;//内返减多少钱
    private TextView couponReduceView;//减多少钱
    private TextView arrowView;//优惠券 >
    /**
     * Stays -1 until requestInternalRebate succeeds, and selectOptimalCoupons does nothing while
     * it is -1. Once set, it is used as a percentage: 90 means the order is charged at 90% of its
     * amount.
     */
    private double internalRebate = -1;//内返折扣

    /**
     * Built once in initData and attached to the coupon row only when there are usable coupons.
     * updateCouponsContainer detaches it on every pass before deciding.
     */
    private View.OnClickListener couponClickListener;

    /**
     * The coupon applied to the price request and to the payment. Null means no coupon, and the
     * request then sends coupon id "0".
     */
    private CouponBaseBean selectedCoupon;

    private CouponFragment couponFragment;
    /**
     * Created once on the first successful payment and reused if the result is shown again.
     */
    private HomeFragment resultFragment;

    /**
     * Payment method rows in list order. The position given to each row in initView equals its
     * index here, and onActionChecked relies on that to tell which row was checked.
     */
    private List<PayActionItemView> payActionItems = new LinkedList<>();

    // 支付结果码: 202 成功, 203 等待第三方结果, 204 初始/取消, 205 失败
    private int resultCode = 204;

    /**
     * Timestamp of the newest price request. A price response whose request time differs is
     * dropped, so a slow older reply cannot overwrite a newer price.
     */
    private long lastRequestTime = 0l;
    /**
     * Receives the outcome codes that PaymentTask posts. The no-argument Handler constructor binds
     * it to the Looper of the thread that creates this fragment. Every message first hides the
     * loading view, then its case sets resultCode and shows a tip or starts the next payment step.
     */
    private final Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            loadingView.dismiss();
            switch (msg.what) {
                // Each of these error cases only marks the payment as failed (205) and shows a
                // fixed tip. The user stays on this screen and can try again.
                case 3030: {
                    resultCode = 205;
                     TipsHelper.showCenterTipsById(context, "xy_tips_coupons_disable_try_later");
                    return;
                }
                case -18: {
                    resultCode = 205;
                    TipsHelper.showCenterTipsById(context, "xy_tips_unauthenticated_never_pay");
                    return;
                }
                // The message object is the charge string. It is used both to build the payment
                // intent and, parsed as JSON, to look for a "from" field.
                case 2002: {
                    resultCode = 203;
                    String charge = (String) msg.obj;
                    Intent intent = AppNavigator.getPingPPIntent(getContext(), charge);
                    try {
                        JSONObject object = new JSONObject((String) msg.obj);
                        final String fromText = "from:" + object.getString("from");
                        // When "from" is present and non-empty, only a toast is shown and the
                        // payment activity is not started. When the key is missing, getString
                        // throws, the catch logs it, and control falls through to
                        // startActivityForResult.
                        if (!TextUtils.isEmpty(object.getString("from"))) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getContext(), fromText, Toast.LENGTH_LONG).show();
                                }
                            });
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Request code 1 is what onActivityResult matches to read the pay_result
                    // extra.
                    startActivityForResult(intent, 1);
                    return;
                }
                case 22001: {
                    resultCode = 203;
                    String charge = (String) msg.obj;
                    // The third-party fragment gets this screen as its listener, so its outcome
                    // returns through onSuccess or onFailure rather than through onActivityResult.
                    ThirdPartyPayFragment fragment = ThirdPartyPayFragment.
                            newInstance(getActivity(), msg.what, charge, XySdkConfig.lastOrderId);
                    fragment.setListener(PayFragment.this);
                    return;
                }
                case 1989: {
                    resultCode = 203;
                    String charge = (String) msg.obj;
                    // Opens an H5 payment page for the configured pay channel. Its result also
                    // comes back under request code 1.
                    Intent intent = AppNavigator.getH5PayWebIntent(context, charge, XySdkConfig.payChannel);
                    startActivityForResult(intent, 1);
                    return;
                }
                // Cases 2030 and 2031 do the same work and differ only in the final boolean given
                // to PayResultPoller. They read "orderno" from the JSON payload and poll for that
                // order's result, and only a reported success moves the flow forward.
                case 2030: {
                    String orderId = "";
                    try {
                        JSONObject result = new JSONObject(String.valueOf(msg.obj));
                        orderId = result.getString("orderno");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A missing or unparsable "orderno" ends the case silently, with no poller
                    // started.
                    if (TextUtils.isEmpty(orderId)) {
                        return;
                    }

                    // A non-empty custom app id on the pending payment takes priority over the
                    // game's app id. The game's app secret is used in both cases.
                    String appid = XySdkConfig.pendingPayment == null || TextUtils.isEmpty(XySdkConfig.pendingPayment.getCustomAppId())
                            ? XySdkConfig.gameParamInfo.getAppid()
                            : XySdkConfig.pendingPayment.getCustomAppId();
                    PayResultPoller poller = new PayResultPoller(orderId, appid, XySdkConfig.gameParamInfo.getAppsecret(), true);
                    poller.setListener(new PayResultPoller.PayResultListener() {
                        @Override
                        public void onSuccess() {
                            PayFragment.this.onSuccess();
                        }

                        @Override
                        public void onTimeout() {
                        }
                    });
                    poller.start();

                    return;
                }
                case 2031: {
                    String orderId = "";
                    try {
                        JSONObject result = new JSONObject(String.valueOf(msg.obj));
                        orderId = result.getString("orderno");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.isEmpty(orderId)) {
                        return;
                    }

                    String appid = XySdkConfig.pendingPayment == null || TextUtils.isEmpty(XySdkConfig.pendingPayment.getCustomAppId())
                            ? XySdkConfig.gameParamInfo.getAppid()
                            : XySdkConfig.pendingPayment.getCustomAppId();
                    PayResultPoller poller = new PayResultPoller(orderId, appid, XySdkConfig.gameParamInfo.getAppsecret(), false);
                    poller.setListener(new PayResultPoller.PayResultListener() {
                        @Override
                        public void onSuccess() {
                            PayFragment.this.onSuccess();
                        }

                        @Override
                        public void onTimeout() {
                        }
                    });
                    poller.start();

                    return;
                }
                case 2029: {
                    resultCode = 205;
                    String errorMsg = (String) msg.obj;
                    // An empty server message is replaced with the generic network error text, so
                    // the tip is never blank.
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = TextFormatUtils.getString(context, "xy_tips_network_error");
                    }
                    TipsHelper.showCenterTips(context, errorMsg);
                    return;
                }
                // The server reports success directly, so the result screen is shown without
                // polling.
                case 2003: {
                    PayFragment.this.onSuccess();
                    return;
                }
                case 3: {
                    // Closes the screen the same way the back button would, through the activity's
                    // onBackPressed.
                    backButton.performClick();
                    return;
                }
                case 3001: {
                    resultCode = 205;
                    TipsHelper.showCenterTipsById(context, "xy_tips_network_error");
                    return;
                }
                case 3003: {
                    resultCode = 205;
                    TipsHelper.showCenterTipsById(context, "xy_tips_pay_error_please_try_again");
                    return;
                }
                case 3002: {
                    resultCode = 205;
                    TipsHelper.showCenterTipsById(context, "xy_tips_pay_error_please_contact_service");
                    return;
                }
            }
        }
    };

    /**
     * Returns 0 for orders with a custom app id and for recharge orders, so no rebate applies to
     * them. Otherwise it returns the stored value, which can still be the -1 "not loaded" marker.
     * It calls pendingPayment directly, so a pending payment must exist.
     */
    public double getInternalRebate() {
        if (!TextUtils.isEmpty(XySdkConfig.pendingPayment.getCustomAppId())
                || isRecharge(XySdkConfig.pendingPayment)) return 0;
        return internalRebate;
    }

    public static PayFragment newInstance() {
        Bundle args = new Bundle();
        PayFragment fragment = new PayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        // The layout is looked up by name at runtime through ResourceUtils, as are all widget ids
        // in initView.
        return ResourceUtils.getLayId(context, "xy_fragment_pay_new");
    }

    @Override
    protected void getParameter(Bundle bundle) {

    }

    /**
     * Binds the widgets and builds payActionItems. The platform-coin row is created only when
     * recharge is allowed, the order has no custom app id and is not a recharge order. Otherwise
     * it is hidden and removed from the grid.
     */
    @Override
    protected void initView(View view) {
        xybTipsView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_xyb_tips"));
        arrowView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "btn_arrow"));
        originalPriceContainer = (LinearLayout) view.findViewById(ResourceUtils.getWidgetId(context, "ll_original_price"));
        TextView couponTitle = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_coupon_title"));
        originalPriceView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_origninal_price"));

        xybContainer = (LinearLayout) view.findViewById(ResourceUtils.getWidgetId(context, "ll_xyb"));
        accountText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_account"));

        backButton = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "btn_back"));
        titleView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_title"));

        amountView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_amount"));
        productNameView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_product_name"));

        couponInfoView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_coupon_info"));
        reduceView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_reduce"));
        payValueView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_pay_value"));

        remainingInfoView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_remaining_info"));
        rechargeButton = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "btn_recharge"));
        payButton = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "btn_pay"));
        loadingView = (LoadingView) view.findViewById(ResourceUtils.getWidgetId(context, "loading_view"));

        //加载控件
        reduceContainer = (LinearLayout) view.findViewById(ResourceUtils.getWidgetId(context, "ll_reduce"));
        internalReduceContainer = (LinearLayout) view.findViewById(ResourceUtils.getWidgetId(context, "ll_internal_reduce"));
        couponReduceContainer = (LinearLayout) view.findViewById(ResourceUtils.getWidgetId(context, "ll_coupon_reduce"));

        internalNameView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_internal_name"));
        internalReduceView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_internal_reduce"));
        couponReduceView = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_coupon_reduce"));

        // 平台币支付项仅在允许充值、无自定义应用且非充值类订单时显示
        int insertIndex = 0;
        // Positions depend on this branch. With the coin row the order is coin 0, QR 1, Ali 2, WX
        // H5 3. Without it, QR becomes 0, Ali 1 and WX H5 2.
        if (!XySdkConfig.canRecharge || !TextUtils.isEmpty(XySdkConfig.pendingPayment.getCustomAppId())
                || isRecharge(XySdkConfig.pendingPayment)) {
            View actionXyb = view.findViewById(ResourceUtils.getWidgetId(context, "pay_action_xyb"));
            actionXyb.setVisibility(View.GONE);
            GridLayout gridLayout = (GridLayout) view.findViewById(ResourceUtils.getWidgetId(context, "grid_layout"));
            // Removing the row from the GridLayout, and not only hiding it, lets the remaining
            // rows close up the gap in the grid.
            gridLayout.removeView(view.findViewById(ResourceUtils.getWidgetId(context, "pay_action_xyb")));
            xybContainer.setVisibility(View.GONE);
        } else {
            PayActionItemView paymentItem = (PayActionItemView) view.findViewById(ResourceUtils.getWidgetId(context, "pay_action_xyb"));
            // Mode 0 is the mode that isSelectXyPay and the coupon rules treat as paying from the
            // platform balance.
            paymentItem.setPosition(insertIndex);
            paymentItem.setPayMode(0);
            paymentItem.setListener(this);
            payActionItems.add(paymentItem);

            insertIndex++;
        }

        PayActionItemView paymentItem = (PayActionItemView) view.findViewById(ResourceUtils.getWidgetId(context, "pay_action_qr"));
        paymentItem.setPosition(insertIndex);
        paymentItem.setPayMode(6);
        paymentItem.setListener(this);
        insertIndex++;
        payActionItems.add(paymentItem);

        paymentItem = (PayActionItemView) view.findViewById(ResourceUtils.getWidgetId(context, "pay_action_ali"));
        paymentItem.setPosition(insertIndex);
        paymentItem.setListener(this);
        paymentItem.setPayMode(1);
        insertIndex++;
        payActionItems.add(paymentItem);

        paymentItem = (PayActionItemView) view.findViewById(ResourceUtils.getWidgetId(context, "pay_action_wx_h5"));
        paymentItem.setPosition(insertIndex);
        paymentItem.setListener(this);
        paymentItem.setPayMode(3);
        payActionItems.add(paymentItem);
    }

    /**
     * Fills the static parts of the screen and wires the buttons. It then pre-checks a default
     * payment method: mode 3 on phones, mode 6 on other platforms.
     */
    @Override
    protected void initData() {
        PopupManage manage = PopupManage.getInstance();
        if (manage.shouldRefreshData()) {
            manage.refreshData();
        }
        // A non-empty phone number is masked, keeping its first three characters and everything
        // from index 7. This assumes at least 7 characters; otherwise the user name is shown.
        if(!XySdkConfig.phoneNumber.trim().isEmpty()){
            accountText.setText(XySdkConfig.phoneNumber.substring(0, 3) + "****" + XySdkConfig.phoneNumber.substring(7));
        }else{
            accountText.setText(XySdkConfig.userName);
        }

        couponClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShowCouponList();
            }
        };

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        titleView.setText(TextFormatUtils.getString(getContext(), "xy_title_xy_pay"));
        amountView.setText(getAmount());
        // When the product name equals the fixed literal, the product body is shown instead.
        // onShowPayResultFragment applies the same rule.
        productNameView.setText(XySdkConfig.pendingPayment.getProductName().equals("逍遥币充值")?XySdkConfig.pendingPayment.getProductBody():XySdkConfig.pendingPayment.getProductName());
        // The amount is kept in hundredths. Dividing by 100 and truncating gives two decimals, so
        // 12345 shows as ￥123.45.
        originalPriceView.setText(getStandString(
                convertRate2DecimalDown(XySdkConfig.pendingPayment.getAmount() / 100d)));

        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShowRecharge();
            }
        });

        // The pay button starts disabled. It is enabled through onActionChecked or
        // checkRemainingSum once a method is checked and, for balance payment, the balance is
        // enough.
        payButton.setEnabled(false);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a tap the button is disabled for 2000 ms to block repeat payments. It is
                // re-enabled only if the view still has a context.
                onShowEnsureDialog();
                payButton.setEnabled(false);
                payButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (payButton != null && payButton.getContext() != null) {
                            payButton.setEnabled(true);
                        }
                    }
                }, 2000);
            }
        });

        // Checking the default row here goes through PayActionItemView, which may call back
        // onActionChecked.
        for (int i = 0; i < payActionItems.size(); i++) {
            if ((PlatformUtils.platformIsPhone() && 3 == payActionItems.get(i).getPayMode())
                   || (!PlatformUtils.platformIsPhone() && 6 == payActionItems.get(i).getPayMode())) {
                payActionItems.get(i).setChecked(true);
            }
        }
    }

    /**
     * Runs the three remote loads only when the base class has marked the fragment initialized and
     * loadable. It then clears canLoad, so later calls do nothing until the base class sets it
     * again.
     */
    @Override
    protected void loadData() {
        if (initialized && canLoad) {
            requestAccount();
            requestInternalRebate();
            requestCouponsData(false);
            canLoad = false;
        }
    }

    /**
     * Fetches the account only when ConfigConstants says it needs updating. On success it
     * refreshes the balance text and the price. updateCostContainer returns early while the
     * account is still marked as needing an update.
     */
    private void requestAccount() {
        if (ConfigConstants.needUpdateAccount()) {
            ServerApi.getAccountInfo(new ApiCallbacks.ResultCallback<AccountResultBean>() {
                @Override
                public void onSuccess(AccountResultBean resultBean) {
                    XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            amountView.setText(getAmount());
                            updateCostContainer();
                        }
                    });
                }

                @Override
                public void onFailure(int code, String msg) {
                    XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            });
        }
    }

    /**
     * With no cached coupon list, or when forced, it shows the loading view and syncs from the
     * server. Otherwise it reuses the cache and recomputes coupon choice and price at once.
     */
    private void requestCouponsData(boolean forceRefresh) {
        if (ConfigConstants.getCouponsList() == null || forceRefresh) {
            loadingView.showLoading();
            this.syncCouponsData();
        } else {
            selectOptimalCoupons();
            updateCouponsContainer();
            updateCostContainer();
        }
    }

    /**
     * Stores the rebate, then re-runs coupon selection, the coupon row, the price request and
     * updateData on the UI thread. This call is what lifts the -1 block in selectOptimalCoupons.
     */
    public void requestInternalRebate() {
        ServerApi.getInternalRebate(new ApiCallbacks.ResultCallback<Double>() {
            @Override
            public void onSuccess(Double rebate) {
                super.onSuccess(rebate);
                PayFragment.this.internalRebate = rebate;
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectOptimalCoupons();
                        updateCouponsContainer();
                        updateCostContainer();
                        updateData();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);

            }
        });
    }

    /**
     * Returns the shared cached list itself, not a copy, after passing it through
     * removeFreezeCoupon. The result can be null when nothing has been fetched yet.
     */
    private List<CouponBaseBean> getValidCoupon() {
        List<CouponBaseBean> baseBeans = ConfigConstants.getCouponsList();
        removeFreezeCoupon(baseBeans);
        return baseBeans;
    }

    /**
     * Guards against overlapping coupon requests. It is set before the request and cleared in both
     * callbacks, so a failed request does not block later syncs.
     */
    boolean couponsSyncing = false;

    private void syncCouponsData() {
        if (couponsSyncing) return;
        couponsSyncing = true;
        int status = 0;
        // Status 0 and the configured coupon parameter are passed as they are. The callback reads
        // the list back from ConfigConstants, not from the returned object.
        ServerApi.getCoupons(status
                , XySdkConfig.couponParam
                , new ApiCallbacks.ResultCallback<CouponOwnedInfo>() {
                    @Override
                    public void onSuccess(CouponOwnedInfo couponOwnedInfo) {
                        couponsSyncing = false;
                        XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                loadingView.dismiss();
                                selectOptimalCoupons();
                                updateCouponsContainer();
                                updateCostContainer();
                            }
                        });
                    }

                    // On failure the screen is refreshed exactly as on success, using whatever
                    // coupon list is already cached.
                    @Override
                    public void onFailure(int code, String msg) {
                        couponsSyncing = false;
                        XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                loadingView.dismiss();
                                selectOptimalCoupons();
                                updateCouponsContainer();
                                updateCostContainer();
                            }
                        });
                    }
                });
    }

    private void removeFreezeCoupon(List<CouponBaseBean> coupons) {
    }

    /**
     * Hides the coupon row and removes its click listener first, then shows them only when coupons
     * may be used and the list is non-empty. So a stale listener never survives a change of
     * payment method or order type.
     */
    private void updateCouponsContainer() {
        if (!isAdded()) return;
        couponReduceContainer.setOnClickListener(null);
        arrowView.setVisibility(View.GONE);
        couponInfoView.setVisibility(View.GONE);
        couponReduceContainer.setVisibility(View.GONE);

        // Coupons are blocked for balance payment, when balance use is disabled, for custom-app
        // orders and for recharge orders. In these cases only the info text is set, and the row
        // stays hidden.
        if (isSelectXyPay() || !XySdkConfig.canUseBalance || !TextUtils.isEmpty(XySdkConfig.pendingPayment.getCustomAppId())
                || isRecharge(XySdkConfig.pendingPayment)) {
            couponInfoView.setText(TextFormatUtils.getString(context, "xy_tips_currently_unavailable"));
            return;
        }

        List<CouponBaseBean> coupons = getValidCoupon();
        if (coupons == null || coupons.isEmpty()) {
            couponInfoView.setText(TextFormatUtils.getString(context, "xy_tips_no_coupons"));
            return;
        }

        couponReduceContainer.setOnClickListener(couponClickListener);
        arrowView.setVisibility(View.VISIBLE);
        couponInfoView.setVisibility(View.VISIBLE);
        couponReduceContainer.setVisibility(View.VISIBLE);

        if (selectedCoupon != null) {
            if (CouponBaseBean.CATEGORY_DISCOUNT.equals(selectedCoupon.getCategory())) {
                // The rate is shown as its first digit, a dot and its second digit, so rate 85
                // shows "8.5". A single-digit rate such as 5 shows "0.5". A rate of three or more
                // digits keeps only its first two digits.
                String rate = String.valueOf(selectedCoupon.getRate());
                if (rate.length() != 1) {
                    couponInfoView.setText("已使用" + rate.substring(0, 1) + "." + rate.substring(1, 2) + "折券");
                } else {
                    couponInfoView.setText("已使用0." + rate + "折券");
                }

                return;
            } else if (CouponBaseBean.CATEGORY_FULL_REDUCTION.equals(selectedCoupon.getCategory())) {
                // A non-zero threshold produces "spend X save Y" text. A zero threshold switches
                // to the mreduceamount field and the no-threshold wording. Amounts are in
                // hundredths and formatted with up to two decimals, so 1050 becomes "10.5".
                if (selectedCoupon.getOveramount() != 0) {
                    double reduce = selectedCoupon.getReduceamount() / 100.0;
                    double over = selectedCoupon.getOveramount() / 100.0;
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");
                    String reduceText;
                    String overText;
                    //判断小数位
                    reduceText = decimalFormat.format(reduce);
                    overText = decimalFormat.format(over);
                    couponInfoView.setText("已使用满" + overText + "减" + reduceText);
                } else {
                    double reduce = selectedCoupon.getMreduceamount() / 100.0;
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");
                    String reduceText = decimalFormat.format(reduce);
                    couponInfoView.setText("已使用" + reduceText + "元无门槛代金券");

                }
                return;
            } else if (CouponBaseBean.CATEGORY_SPLIT.equals(selectedCoupon.getCategory())) {
                double reduce = selectedCoupon.getMreduceamount() / 100.0;
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                String reduceText = decimalFormat.format(reduce);
                couponInfoView.setText("已使用" + reduceText + "元可拆分代金券");
            }
        } else {
            couponInfoView.setText(TextFormatUtils.getString(context, "xy_tips_no_use_coupon"));
        }
    }

    /**
     * Picks the coupon that saves the most on the rebated amount and writes the result into
     * selectedCoupon. It waits while the rebate is still -1, clears the choice when coupons are
     * not allowed or none exist, and skips coupons whose locktime in seconds is still in the
     * future.
     */
    private void selectOptimalCoupons() {
        if (getInternalRebate() == -1) {
            return;
        }
        if (!XySdkConfig.canUseBalance || !TextUtils.isEmpty(XySdkConfig.pendingPayment.getCustomAppId())
                || isRecharge(XySdkConfig.pendingPayment)) {
            selectedCoupon = null;
            return;
        }
        // 选择合适的优惠券
        List<CouponBaseBean> coupons = getValidCoupon();
        if (coupons == null || coupons.isEmpty()) {
            selectedCoupon = null;
            return;
        }
        int currentIndex = -1;
        double currentReduce = 0, reduceAmount = 0;
        int amount = XySdkConfig.pendingPayment.getAmount();
        if (getInternalRebate() > 0) {
            // Example: an amount of 10000 with rebate 90 becomes 9000, and coupon thresholds and
            // savings are measured against 9000.
            amount = (int) (XySdkConfig.pendingPayment.getAmount() * (getInternalRebate() / 100.0));
        }
        for (int i = 0; i < coupons.size(); i++) {
            CouponBaseBean couponBaseBean = coupons.get(i);
            if (couponBaseBean.getLocktime() > (System.currentTimeMillis() / 1000)) {
                continue;
            }
            //折扣价 比较
            if (CouponBaseBean.CATEGORY_DISCOUNT.equals(couponBaseBean.getCategory())) {
                // A discount coupon saves (100 - rate)% of the amount, capped by reduceamount when
                // that is positive. With amount 9000 and rate 85 the saving is 1350, and a cap of
                // 1000 lowers it to 1000.
                if (amount >= couponBaseBean.getOveramount()) {
                    reduceAmount = (100 - couponBaseBean.getRate()) * amount / 100.0;
                    if (couponBaseBean.getReduceamount() > 0) {
                        reduceAmount = Math.min(couponBaseBean.getReduceamount(), reduceAmount);
                    }
                    //找出能使用的优惠券使实付金额最小
                    if (reduceAmount > currentReduce) {
                        // The saving is kept only if the amount left to pay is at least 1 and,
                        // after rounding, still below the amount. In the example 9000 - 1000 =
                        // 8000 passes.
                        double amountPayment = amount - reduceAmount;
                        if (amountPayment >= 1 && Math.round(amountPayment) < amount) {//实付至少为1,且取整后须小于原价,用优惠券才有意义
                            currentIndex = i;
                            currentReduce = reduceAmount;
                        }
                    }
                }
            } else if (CouponBaseBean.CATEGORY_FULL_REDUCTION.equals(couponBaseBean.getCategory())) { //满减券 比较
                if (amount >= couponBaseBean.getOveramount()) {
                    reduceAmount = couponBaseBean.getReduceamount();
                    //找出使优惠价格最大的优惠券
                    if (reduceAmount > currentReduce) {
                        currentIndex = i;
                        currentReduce = reduceAmount;
                    }
                }
            } else if (CouponBaseBean.CATEGORY_SPLIT.equals(couponBaseBean.getCategory())) {//拆分券 比较
                //满减可拆分类型
                if (amount >= couponBaseBean.getOveramount()) {
                    reduceAmount = couponBaseBean.getReduceamount();
                    //找出使优惠价格最大的优惠券
                    if (reduceAmount > currentReduce) {
                        currentIndex = i;
                        currentReduce = reduceAmount;
                    }
                }
            }
        }
        if (currentIndex < 0) {
            selectedCoupon = null;
            return;
        }
        selectedCoupon = coupons.get(currentIndex);
    }

    /**
     * Asks the server for the final price of the checked method and chosen coupon, then fills in
     * the paid amount, total saving, coupon saving and rebate rows. It does nothing until the
     * fragment is attached, the coupon list is cached and the account is current. It assumes some
     * payment row is checked.
     */
    private void updateCostContainer() {
        if (!isAdded() || ConfigConstants.getCouponsList() == null
                || ConfigConstants.needUpdateAccount()) {
            return;
        }

        reduceContainer.setVisibility(View.GONE);
        originalPriceContainer.setVisibility(View.VISIBLE);

        PayActionItemView currentItem = null;
        for (int i = 0; i < payActionItems.size(); i++) {
            if (payActionItems.get(i).isChecked()) {
                currentItem = payActionItems.get(i);
                break;
            }

        }

        // Balance payment (mode 0) never sends a coupon, matching the coupon id that
        // onShowEnsureDialog sends when paying.
        final String couponId = selectedCoupon != null
                && (currentItem.getPayMode() != 0) ? String.valueOf(selectedCoupon.getId()) : "0";

        loadingView.showLoading();

        // The same timestamp goes to the server and into lastRequestTime. The server echoes it,
        // which lets the callback recognise stale replies.
        final long requestTime = System.currentTimeMillis();
        lastRequestTime = requestTime;
        ServerApi.getCalPrice(XySdkConfig.pendingPayment,
                couponId,
                requestTime,
                new ApiCallbacks.ResultCallback<CalPriceResult>() {

                    @Override
                    public void onSuccess(final CalPriceResult result) {
                        super.onSuccess(result);
                        if (getActivity() == null) {
                            return;
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) {
                                    return;
                                }
                                loadingView.dismiss();

                                //避免接口回调结果与当前请求不匹配
                                if (result.getRequestTime() != lastRequestTime) {
                                    // A reply to an older request is dropped. The loading view is
                                    // still hidden before this check.
                                    return;
                                }
                                // If a coupon is selected but the server applied no ticket, the
                                // reply is ignored, unless balance payment is checked, where no
                                // coupon is sent anyway.
                                if (selectedCoupon != null
                                        && result.getTicket() == null && !isSelectXyPay()) {
                                    return;
                                }

                                // The saving is the amount minus the pay amount, both in
                                // hundredths. For example 10000 - 8000 = 2000, shown as -￥20.00.
                                double reduceAmount = result.getAmount() - result.getPayAmount();
                                payValueView.setText(getStandString(
                                        convertRate2DecimalDown(result.getPayAmount() / 100d)));
                                reduceView.setText("-" + getStandString(
                                        convertRate2DecimalBeMinus(reduceAmount / 100d)));
                                if (result.getTicket() != null) {
                                    couponReduceView.setTextColor(Color.parseColor("#FFFF4F00"));
                                    couponReduceView.setTypeface(null, Typeface.BOLD);
                                    couponReduceView.setText("-" + getStandString(
                                            convertRate2Decimal(result.getTicket().getDeduct() / 100d)));
                                } else {
                                    couponReduceView.setText(selectedCoupon == null ? TextFormatUtils.getString(context, "xy_tips_unused") : "");
                                    couponReduceView.setTextColor(getResources().getColor(ResourceUtils.getColorID(context, "xysdk_gray_a")));
                                    couponReduceView.setTypeface(null, Typeface.NORMAL);
                                }

                                if (result.getRebate() != null) {
                                    internalNameView.setText(result.getRebate().getRate());
                                    internalReduceView.setText("-"+getStandString(
                                            convertRate2DecimalBeMinus(result.getRebate().getDeduct() / 100d)));
                                    internalReduceContainer.setVisibility(View.VISIBLE);
                                } else {
                                    internalReduceContainer.setVisibility(View.GONE);
                                }

                                // The combined saving row appears only when both a coupon ticket
                                // and a rebate were applied.
                                if (result.getTicket() != null && result.getRebate() != null) {
                                    reduceContainer.setVisibility(View.VISIBLE);
                                } else {
                                    reduceContainer.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(final int code, final String msg) {
                        super.onFailure(code, msg);
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) {
                                    return;
                                }
                                loadingView.dismiss();
                                switch (code) {
                                    // Code -21 means the server refused the coupon. The code
                                    // clears selectedCoupon and resets the coupon texts without
                                    // requesting a new price. Other failure codes only hide the
                                    // loading view.
                                    case -21:
                                        couponReduceView.setText(TextFormatUtils.getString(context, "xy_tips_coupon_invalid"));
                                        couponReduceView.setTextColor(getResources().getColor(ResourceUtils
                                                .getColorID(context, "xysdk_gray_a")));
                                        selectedCoupon = null;
                                        couponReduceView.setTypeface(null, Typeface.NORMAL);
                                        couponInfoView.setText(TextFormatUtils.getString(context, "xy_tips_no_use_coupon"));
                                        break;
                                }
                            }
                        });
                    }
                });
    }

    private void onShowRecharge() {
        XYSDK.showRecharge(getActivity().getApplicationContext());
    }

    /**
     * Opens the coupon list only when a fragment-change listener is set. It passes the current
     * coupon id, or -1 for none, and the rebated amount. The coupon fragment is created once, and
     * later calls update it in place.
     */
    private void onShowCouponList() {
        if (fragmentChangeListener != null) {

            int ticketId;
            if (selectedCoupon == null) {
                ticketId = -1;
            } else {
                ticketId = selectedCoupon.getId();
            }
            double price = getInternalRebate();
            int amount = XySdkConfig.pendingPayment.getAmount();
            if (price > 0) {
                amount = (int) (XySdkConfig.pendingPayment.getAmount() * (getInternalRebate() / 100.0));
            }

            if (couponFragment == null) {
                couponFragment = new CouponFragment(ticketId, amount);
                couponFragment.setIndex(getIndex() + 1);
                couponFragment.setProductPrice(amount);
                couponFragment.setFragmentChangeListener(fragmentChangeListener);
                couponFragment.setSelectListener(this);
            } else {
                couponFragment.setTicketId(ticketId);
                couponFragment.setProductPrice(amount);
                couponFragment.updateData();
            }

            fragmentChangeListener.onFragmentShow(couponFragment);
        }
    }

    /**
     * Starts payment with the checked method. PaymentTask posts its outcome to paymentHandler,
     * which dismisses the loading view shown here. The coupon id follows the same mode-0 rule as
     * the price request, so the charge matches the shown price.
     */
    private void onShowEnsureDialog() {
        ConfigConstants.setReloadBill(true);
        loadingView.showLoading();

        PayActionItemView currentItem = null;
        for (int i = 0; i < payActionItems.size(); i++) {
            if (payActionItems.get(i).isChecked()) {
                currentItem = payActionItems.get(i);
                break;
            }

        }

        StatisticsHelper.clickStatistics(getContext(), "pay", "14", "");
        PaymentTask task = new PaymentTask(paymentHandler);
        String couponId = "0";
        if (selectedCoupon != null && currentItem.getPayMode() != 0) {
            couponId = String.valueOf(selectedCoupon.getId());
        }
        task.doPay(currentItem.getPayMode(), XySdkConfig.pendingPayment, couponId);
    }

    /**
     * Shows the result screen when a fragment-change listener exists and otherwise finishes the
     * activity. In both cases it sets resultCode to 202, which updateData and onPayCallback read
     * later.
     */
    private void onShowPayResultFragment() {
        if (fragmentChangeListener != null) {
            if (resultFragment == null) {

                PayActionItemView currentItem = null;
                for (int i = 0; i < payActionItems.size(); i++) {
                    if (payActionItems.get(i).isChecked()) {
                        currentItem = payActionItems.get(i);
                        break;
                    }

                }

                String valueText = payValueView.getText().toString();
                String roleLabel = TextFormatUtils.getString(context, "xy_role_name");
                String productLabel = TextFormatUtils.getString(context, "xy_product_name");
                String roleName = XySdkConfig.pendingPayment.getRoleName();
                String productName = XySdkConfig.pendingPayment.getProductName().equals("逍遥币充值")?XySdkConfig.pendingPayment.getProductBody():XySdkConfig.pendingPayment.getProductName();

                // The paid value is taken from the text on screen, so the result screen shows the
                // last price the server returned.
                resultFragment = HomeFragment.newInstance(1, currentItem.getPayMode(),
                        valueText, roleLabel, productLabel, roleName, productName);
                resultFragment.setIndex(getIndex() + 1);
                resultFragment.setFragmentChangeListener(fragmentChangeListener);
            }
            fragmentChangeListener.onFragmentShow(resultFragment);
        } else {
            getActivity().finish();
        }
        resultCode = 202;
    }

    /**
     * Handles results from activities started with request code 1 by the handler. Only an OK
     * result (-1) carrying a pay_result extra is read. The parameter resultCode hides the field,
     * which is why the field is written as PayFragment.this.resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (resultCode == -1 && intent != null && intent.getExtras() != null) {
                String result = intent.getExtras().getString("pay_result");
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                switch (result) {
                    case "cancel": {
                        PayFragment.this.resultCode = 204;
                        TipsHelper.showCenterTipsById(context, "xy_tips_pay_cancel");
                        onFailure();
                        break;
                    }
                    case "invalid": {
                        PayFragment.this.resultCode = 205;
                        TipsHelper.showCenterTipsById(context, "xy_tips_pay_plugin_not_installed");
                        onFailure();
                        break;
                    }
                    case "success": {
                        onSuccess();
                        break;
                    }
                    case "fail":
                    // Any value other than cancel, invalid or success, "fail" included, is treated
                    // as a failure with the retry tip.
                    default: { //other pay plugin results are handled as failures
                        PayFragment.this.resultCode = 205;
                        TipsHelper.showCenterTipsById(context, "xy_tips_pay_error_please_try_again");
                        onFailure();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Can be called from the poller's thread, so it moves to the UI thread before showing the
     * result. It needs an attached activity.
     */
    @Override
    public void onSuccess() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onShowPayResultFragment();
            }
        });
    }

    /**
     * A failure drops the current coupon and re-prices the order, so the next attempt starts
     * without it.
     */
    @Override
    public void onFailure() {
        onCouponSelect(null);
    }

    /**
     * Besides updating the screen, it publishes the chosen id to PayConstants, using "0" for none,
     * the same no-coupon id used in requests.
     */
    @Override
    public void onCouponSelect(CouponBaseBean coupon) {
        selectedCoupon = coupon;
        updateCouponsContainer();
        updateCostContainer();
        PayConstants.selectedCouponId = coupon == null ? "0" : String.valueOf(coupon.getId());
    }

    /**
     * A non-positive balance shows as zero. The balance is stored in hundredths, so 12345 becomes
     * 123.45 before formatting.
     */
    private String getAmount() {
        double amount = ConfigConstants.balance > 0 ? ConfigConstants.balance / 100.d : 0;
        return TextFormatUtils.getUnsignedAmount(amount);
    }

    /**
     * Returns whether the first checked row is balance payment (mode 0). It returns false when no
     * row is checked.
     */
    private boolean isSelectXyPay() {
        for (int i = 0; i < payActionItems.size(); i++) {
            if (payActionItems.get(i).isChecked()) {
                return payActionItems.get(i).getPayMode() == 0;
            }
        }
        return false;
    }

    /**
     * Refreshes the balance and the pay-button state. After a success (202) it leaves the screen,
     * by hiding this fragment or by finishing the activity.
     */
    @Override
    public void updateData() {
        amountView.setText(getAmount());
        checkRemainingSum();

        if (resultCode == 202) {
            if (fragmentChangeListener != null) {
                fragmentChangeListener.onFragmentHide(this);
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Reports the final state to the SDK listener, using the result-code values noted on the
     * field: 204 when nothing happened, 202 after success.
     */
    public void onPayCallback() {
        if (XySdkConfig.payListener != null) {
            XySdkConfig.payListener.onPayFinished(resultCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestCouponsData(true);
    }

    @Override
    protected String logTag() {
        return PayFragment.class.getName();
    }

    /**
     * Makes the rows act as one group. Every row except the checked position is unchecked, and the
     * pay button is enabled only if the position matches a list index. The coupon row, price and
     * balance check then follow the new method.
     */
    @Override
    public void onActionChecked(int position) {
        payButton.setEnabled(false);
        for (int i = 0; i < payActionItems.size(); i++) {
            if (i == position) {

                payButton.setEnabled(true);
            } else {
                payActionItems.get(i).setChecked(false);
            }
        }
        updateCouponsContainer();
        updateCostContainer();
        checkRemainingSum();
    }

    /**
     * For balance payment it compares the balance with the rebated amount, both in hundredths.
     * With amount 10000, rebate 90 and balance 8000, it needs 9000, so the recharge prompt appears
     * and paying is disabled. For other methods it re-enables paying when a row is checked.
     */
    private void checkRemainingSum() {
        remainingInfoView.setVisibility(View.GONE);
        rechargeButton.setVisibility(View.GONE);
        if (isSelectXyPay()) {
            xybTipsView.setVisibility(View.VISIBLE);
            double pay = XySdkConfig.pendingPayment.getAmount();
            if (getInternalRebate() > 0) {
                pay = pay * (getInternalRebate() / 100.0);
            }
            if (ConfigConstants.balance < pay) {
                remainingInfoView.setVisibility(View.VISIBLE);
                rechargeButton.setVisibility(View.VISIBLE);
                payButton.setEnabled(false);
            }
        } else {
            xybTipsView.setVisibility(View.GONE);
            for (int i = 0; i < payActionItems.size(); i++) {
                if (payActionItems.get(i).isChecked()) {
                    payButton.setEnabled(true);
                    return;
                }
            }
        }

    }

    /**
     * Only the two fixed customInfo values count as recharge orders. An empty customInfo returns
     * false.
     */
    private boolean isRecharge(PaymentInfo paymentInfo) {
        if (TextUtils.isEmpty(paymentInfo.getCustomInfo())) {
            return false;
        }
        if (paymentInfo.getCustomInfo().equals("recharge_rebate")) {
            return true;
        }
        if (paymentInfo.getCustomInfo().equals("month_recharge_privilege")) {
            return true;
        }
        return false;
    }

    /**
     * Takes the absolute value, formats it with getUnsignedAmount and rounds the result half-up to
     * two decimals. BigDecimal must be able to parse the formatted string.
     */
    public static double convertRate2DecimalBeMinus(double rate) {
        double max = Math.abs(rate);
        return new BigDecimal(TextFormatUtils.getUnsignedAmount(max)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Zero and negative inputs give 0. Other values are formatted and rounded half-up to two
     * places.
     */
    public static double convertRate2Decimal(double rate) {
        if (rate == 0.0 || rate < 0) {
            return 0;
        }
        return new BigDecimal(TextFormatUtils.getUnsignedAmount(rate)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Truncates to two places instead of rounding, so 123.456 gives 123.45 and a shown price is
     * never rounded up. Zero or negative input gives 0.
     */
    public static double convertRate2DecimalDown(double rate) {
        if (rate == 0.0 || rate < 0) {
            return 0;
        }
        BigDecimal bigDecimal = BigDecimal.valueOf(Math.abs(rate));
        return bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * Prefixes the currency sign and always prints two decimals. Because it goes through
     * convertRate2DecimalBeMinus, a negative input is shown as positive, and callers add their own
     * minus sign.
     */
    private String getStandString(double value) {
        String standString = String.format("%.2f", new BigDecimal(convertRate2DecimalBeMinus(value)).doubleValue());
        return "￥" + standString;
    }
}
