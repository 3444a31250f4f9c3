/*
 * Builds the user-centre screen and keeps it current. If ConfigConstants says the account needs a
 * refresh, initData fetches account info first and runs itself again once that succeeds. It then
 * fills the profile, VIP progress and count rows from static fields in XySdkConfig and
 * ConfigConstants. Each row opens a child screen through fragmentChangeListener, and the deep-link
 * target from the "link" argument is dispatched. On the first pass for a view, it starts async
 * requests for VIP perks, welfare events, counts, rebate visibility and banners, and each callback
 * moves its UI work onto the UI thread. updateData reloads only the counts.
 */
package com.lorretra.xysdk.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.bean.AccountResultBean;
import com.lorretra.xysdk.bean.CouponOwnedInfo;
import com.lorretra.xysdk.bean.HomeBannerBean;
import com.lorretra.xysdk.bean.LevelListResultBean;
import com.lorretra.xysdk.bean.RebateResultBean;
import com.lorretra.xysdk.bean.WelfareActivityBean;
import com.lorretra.xysdk.bean.WelfareGiftBean;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.ConfigConstants;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.BannerAdapter;
import com.lorretra.xysdk.ui.adapter.BaseRecyclerAdapter;
import com.lorretra.xysdk.ui.adapter.SpaceItemDecoration;
import com.lorretra.xysdk.ui.adapter.WelfareAdapter;
import com.lorretra.xysdk.ui.view.CommonEnsureDialog;
import com.lorretra.xysdk.utils.AppNavigator;
import com.lorretra.xysdk.view.DownloadQrPopup;
import com.lorretra.xysdk.view.RechargeActivity;
import com.lorretra.xysdk.view.common.ToastUtils2;

import java.util.List;

/**
 * 个人中心
 */
public class UserCenterFragment extends BaseFragment2 {

    View downloadView;
    TextView rechargeEventText;
    View serviceView;
    View changePhoneView;
    View changePwdView;
    View authView;
    View giftView;
    View couponsView;
    View logoutView;
    View payView;
    View msgView;
    View eventView;
    View vipView;
    View billView;
    RecyclerView bannerRecyclerView;
    View bannerView;
    View noEventView;
    TextView phoneText;
    TextView userNameText;
    TextView vipText;
    TextView currentExpText;
    TextView maxExpText;
    TextView remainExpText;
    TextView nextLevelText;
    ProgressBar expProgressBar;
    TextView giftCountText;
    TextView couponCountText;
    TextView rebateText;
    RecyclerView eventRecyclerView;
    TextView vipLevelGiftText;
    TextView vipLevelTicketText;
    View vipGiftView;
    View vipTicketView;
    View settingView;
    WelfareAdapter welfareAdapter;
    BannerAdapter bannerAdapter;
    /**
     * The single popup shared by the download and service rows; each click dismisses the current
     * one before building a new one, so at most one is shown from here.
     */
    DownloadQrPopup popupWindow;
    private static final String LOG_TAG = UserCenterFragment.class.getName();

    /**
     * Set by the banner response: true when a non-empty banner list arrived, false when it was
     * null or empty.
     */
    private boolean hasBanners;
    /**
     * Child screens below are created lazily on first click and then reused, so each is built once
     * and gets fragmentChangeListener once; later clicks show the same instance again.
     */
    private VipFragment vipFragment;
    private GiftFragment giftFragment;
    private MsgFragment msgFragment;
    private CouponsFragment couponsFragment;
    private ChangePasswordFragment authFragment;
    private SettingsFragment settingsFragment;
    private AuthFragment changePhoneFragment;
    private EventFragment eventFragment;
    private MonthlyCardFragment productFragment;
    private ChangePasswordFragment2 changePwdFragment;
    private WebViewFragment webFragment;
    private BillFragment billFragment;
    /**
     * Deep-link target read from the "link" argument in onCreate and dispatched near the end of
     * initData; an empty or null value means no navigation.
     */
    private String pendingTarget = "";
    /**
     * Set only when the target is "EVENT Fragment"; the welfare event response consumes it to open
     * the first event, and a failed request clears it.
     */
    private boolean pendingOpenFirstEvent = false;
    /**
     * Created on the first logout click and reused afterwards; the confirm button's listener is
     * set again on each showing.
     */
    private CommonEnsureDialog logoutDialog;



    /**
     * Clears the flag before looking at the list, so the request is handled once even when no
     * events arrive. Example: flag true and list [A, B] opens A and leaves the flag false; flag
     * true and an empty list just clears the flag.
     */
    private void handlePendingOpenFirstEvent(List<WelfareActivityBean.Info> events) {
        if (!pendingOpenFirstEvent) {
            return;
        }
        pendingOpenFirstEvent = false;
        if (events == null || events.isEmpty()) {
            return;
        }
        openEventActivity(events.get(0));
    }

    /**
     * Only the types "activity" and "activityEx" open a screen, an EventWebFragment built from the
     * item's activity URL and title; every other type is ignored. Nothing happens without a
     * listener.
     */
    private void openEventActivity(WelfareActivityBean.Info info) {
        if (info == null || fragmentChangeListener == null) {
            return;
        }
        String type = info.getType();
        switch (type) {
            case "activity":
            case "activityEx":
                fragmentChangeListener.onFragmentShow(EventWebFragment.newInstance(info.getActivityUrl(), info.getTitle()));
                break;
            default:
                break;
        }
    }

    /**
     * Shows prefix + suffix with only the prefix coloured; a null part counts as empty. Example:
     * ("3", "个可领取", "#56A8F5") gives "3个可领取" with the "3" coloured. If colorHex cannot be parsed,
     * Color.parseColor throws, the exception is swallowed, and the text still shows uncoloured. An
     * empty prefix sets no span.
     */
    private void setPrefixColoredText(TextView textView, String prefix, String suffix, String colorHex) {
        if (textView == null) {
            return;
        }
        String prefixText = prefix == null ? "" : prefix;
        String suffixText = suffix == null ? "" : suffix;
        SpannableString span = new SpannableString(prefixText + suffixText);
        if (prefixText.length() > 0) {
            try {
                span.setSpan(
                        new ForegroundColorSpan(Color.parseColor(colorHex)),
                        0,
                        prefixText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            } catch (Exception ignored) {
            }
        }
        textView.setText(span);
    }


    @Override
    protected int layoutId() {
        // The layout is looked up by name at runtime, so a layout with this name must exist in the
        // host app's resources.
        return ResourceUtils.getLayId(context, "xy_fragment_sdk_user_center");
    }

    /**
     * Arguments are read in onCreate instead, so nothing is done here.
     */
    @Override
    protected void getParameter(Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle; getArguments() returning null
        // would throw here. A missing "link" key yields null, which the TextUtils.isEmpty check in
        // initData treats as no target.
        pendingTarget = getArguments().getString("link");
    }

    @Override
    protected void initView(View view) {
        // Every widget id is resolved by name through ResourceUtils, so renaming an id in the
        // layout without changing the string here leaves the field null.
        downloadView = view.findViewById(ResourceUtils.getWidgetId(context, "rl_download"));
        rechargeEventText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_recharge_event"));
        serviceView = view.findViewById(ResourceUtils.getWidgetId(context, "rl_service"));
        changePhoneView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_change_phone"));
        changePwdView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_change_pwd"));
        authView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_auth"));
        giftView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_gift"));
        couponsView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_coupons"));
        logoutView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_logout"));
        payView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_pay"));
        msgView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_msg"));
        eventView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_event"));
        vipView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_vip"));
        billView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_bill"));
        bannerRecyclerView = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "ll_event_banner"));
        bannerView = view.findViewById(ResourceUtils.getWidgetId(context, "banner_view"));
        noEventView = view.findViewById(ResourceUtils.getWidgetId(context, "view_no_event"));
        phoneText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_phone"));
        userNameText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_user_name"));
        vipText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_vip"));
        currentExpText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "vip_exp_1"));
        maxExpText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "vip_exp_2"));
        remainExpText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "vip_exp_3"));
        nextLevelText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "vip_exp_4"));
        expProgressBar = (ProgressBar) view.findViewById(ResourceUtils.getWidgetId(context, "pb_exp"));
        giftCountText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_content1"));
        couponCountText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_content2"));
        rebateText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_content3"));
        eventRecyclerView = (RecyclerView) view.findViewById(ResourceUtils.getWidgetId(context, "rcv_event"));
        vipLevelGiftText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_vip1"));
        vipLevelTicketText = (TextView) view.findViewById(ResourceUtils.getWidgetId(context, "tv_vip2"));
        vipGiftView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_vip1"));
        vipTicketView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_vip2"));
        settingView = view.findViewById(ResourceUtils.getWidgetId(context, "ll_setting"));
    }

    @Override
    protected void initData() {
        // When a refresh is needed, the rest of initData is skipped and only runs from onSuccess,
        // which calls initData again on the UI thread after the account call returns.
        if (ConfigConstants.needUpdateAccount()) {
            ServerApi.getAccountInfo(new ApiCallbacks.ResultCallback<AccountResultBean>() {
                @Override
                public void onFailure(int code, final String msg) {
                    // Code 4 is handled as a forced logout. It uses XySdkConfig.currentActivity
                    // rather than getActivity(), so this branch does not depend on the fragment
                    // still being attached.
                    if (4 == code) {
                        XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils2.XYToast(XySdkConfig.currentActivity, "账号登出");
                                XYSDK.logoutAccount(XySdkConfig.currentActivity, "SDK_LOGOUT_ACCOUNT");
                            }
                        });
                    } else {
                        // Other failures only show a network-error toast, and only while the
                        // fragment is attached.
                        if(getActivity()==null){
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils2.XYToast(getActivity(), "网络请求失败");
                            }
                        });
                    }
                }

                @Override
                public void onSuccess(AccountResultBean accountResultBean) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    });
                }
            });
            return;
        }

        // The recharge row follows the global canRecharge flag on every initData run.
        if (!XySdkConfig.canRecharge) {
            payView.setVisibility(View.GONE);
        } else {
            payView.setVisibility(View.VISIBLE);
        }

        if (null != XySdkConfig.phoneNumber && !XySdkConfig.phoneNumber.isEmpty()) {
            // Keeps the first three characters and everything from index 7 on, with four stars
            // between. Example: "13812345678" becomes "138****5678".
            phoneText.setText(XySdkConfig.phoneNumber.substring(0, 3) + "****" + XySdkConfig.phoneNumber.substring(7));
        }
        int currentExp = ConfigConstants.currentVipExp;
        int maxExp = ConfigConstants.maxVipExp;
        // Remaining experience is max minus current. Example: current 300 and max 1000 give
        // remaining 700, and the progress bar gets (int)(100 * 0.3) = 30.
        int remainExp = ConfigConstants.maxVipExp - ConfigConstants.currentVipExp;
        vipText.setText("VIP" + ConfigConstants.vipLevel);
        userNameText.setText(XySdkConfig.userName);
        currentExpText.setText(String.valueOf(ConfigConstants.currentVipExp));
        maxExpText.setText("/" + ConfigConstants.maxVipExp);
        remainExpText.setText(remainExp + "");
        // vipLevel is stored as a string, parsed to an int and incremented for the label. Example:
        // "3" shows "晋级至VIP4".
        nextLevelText.setText("晋级至VIP" + (Integer.parseInt(ConfigConstants.vipLevel) + 1));
        expProgressBar.setProgress((int) (100 * ((float) currentExp / maxExp)));

        // These rows start at zero and are replaced when the responses started by loadCounts
        // arrive.
        setPrefixColoredText(giftCountText, "0", "个可领取", "#56A8F5");
        setPrefixColoredText(couponCountText, "0", "张可用", "#FA7E5F");
        setPrefixColoredText(rebateText, "0%", "返利", "#FB941E");


        // Tapping the rebate banner text behaves exactly like tapping the recharge row, so both
        // reach the same page.
        rechargeEventText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payView.performClick();
            }
        });

        changePwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password-change screen is created and given the listener only once, then
                // shown again on later taps.
                if (changePwdFragment == null) {
                    changePwdFragment = new ChangePasswordFragment2();
                    changePwdFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(changePwdFragment);
            }
        });

        authView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field authFragment holds a ChangePasswordFragment; it follows the same lazy
                // create-then-show pattern.
                if (authFragment == null) {
                    authFragment = new ChangePasswordFragment();
                    authFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(authFragment);
            }
        });
        changePhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The field changePhoneFragment holds an AuthFragment; the types of these two
                // fields are not swapped here, so change them together if at all.
                if (changePhoneFragment == null) {
                    changePhoneFragment = new AuthFragment();
                    changePhoneFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(changePhoneFragment);
            }
        });
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (settingsFragment == null) {
                    settingsFragment = new SettingsFragment();
                    settingsFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(settingsFragment);

            }
        });

        logoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is reused; the isShowing check keeps a double tap from showing it
                // twice or adding another listener while it is open.
                if (logoutDialog == null) {
                    logoutDialog = new CommonEnsureDialog(getContext());
                }
                if (!logoutDialog.isShowing()) {
                    logoutDialog.show();
                    logoutDialog.getContentView().setText("是否退出登录");
                    logoutDialog.getEnsureBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirming logs the account out, removes this screen through the
                            // listener, and then finishes the host activity, in that order.
                            XYSDK.logoutAccount(getContext(), "SDK_LOGOUT_ACCOUNT");
                            fragmentChangeListener.onFragmentHide(UserCenterFragment.this);
                            getActivity().finish();
                        }
                    });
                }

            }
        });

        couponsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (couponsFragment == null) {
                    couponsFragment = new CouponsFragment();
                    couponsFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(couponsFragment);
            }
        });

        giftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (giftFragment == null) {
                    giftFragment = new GiftFragment();
                    giftFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(giftFragment);
            }
        });

        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 充值入口打开逍遥币充值页面（RechargeFragment 是充值活动弹窗，需要活动地址）
                Intent intent = new Intent(getActivity(), RechargeActivity.class);
                intent.putExtra("parent", "usercenter");
                startActivity(intent);
            }
        });

        msgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (msgFragment == null) {
                    msgFragment = new MsgFragment();
                    msgFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(msgFragment);
            }
        });

        eventView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventFragment == null) {
                    eventFragment = new EventFragment();
                    eventFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(eventFragment);
            }
        });

        // The VIP gift row, VIP ticket row, VIP row and VIP label all share this one VipFragment
        // instance, whichever is tapped first creates it.
        vipGiftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vipFragment == null) {
                    vipFragment = new VipFragment();
                    vipFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(vipFragment);
            }
        });

        vipTicketView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vipFragment == null) {
                    vipFragment = new VipFragment();
                    vipFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(vipFragment);
            }
        });

        vipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vipFragment == null) {
                    vipFragment = new VipFragment();
                    vipFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(vipFragment);
            }
        });

        vipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vipFragment == null) {
                    vipFragment = new VipFragment();
                    vipFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(vipFragment);
            }
        });

        billView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (billFragment == null) {
                    billFragment = new BillFragment();
                    billFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(billFragment);
            }
        });

        // 下载二维码
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any previous popup is dismissed first so repeated taps do not stack popups.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                // The download and service rows build the popup the same way except for the third
                // constructor argument and the view used as anchor.
                popupWindow = new DownloadQrPopup(getActivity(), true, true);
                int[] location = new int[2];

                v.getLocationOnScreen(location);
                // x is the row's left edge on screen plus the download row's width plus a 12-unit
                // padding, which places the popup to the right of the row. y is a fixed 120-unit
                // padding; with BOTTOM gravity, showAtLocation measures it up from the bottom of
                // the window.
                int x = location[0] + downloadView.getWidth() + getActivity().getResources().getDimensionPixelSize(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_12"));
                int y = getActivity().getResources().getDimensionPixelSize(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_120"));
                // View elevation on a popup needs API 21 (Lollipop) or later, so older devices
                // show it flat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    popupWindow.setElevation(12);
                }
                popupWindow.showAtLocation(downloadView, Gravity.BOTTOM | Gravity.START, x, y);
            }
        });

        // 客服二维码
        serviceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Same placement as the download popup; the third argument is false here.
                popupWindow = new DownloadQrPopup(getActivity(), true, false);
                int[] location = new int[2];

                v.getLocationOnScreen(location);
                int x = location[0] + downloadView.getWidth() + getActivity().getResources().getDimensionPixelSize(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_12"));
                int y = getActivity().getResources().getDimensionPixelSize(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_120"));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    popupWindow.setElevation(12);
                }
                popupWindow.showAtLocation(serviceView, Gravity.BOTTOM | Gravity.START, x, y);
            }
        });


        // Deep links mostly reuse the rows' own click handlers through performClick, so the lazy
        // creation and listener wiring stay in one place. Targets not listed are ignored.
        if (!TextUtils.isEmpty(pendingTarget)) {
            switch (pendingTarget) {
                case "MSG Fragment":
                    msgView.performClick();
                    break;
                case "VIP Fragment":
                    // Inside the host app whose package name matches this constant, VIP and
                    // coupons open that app's own pages instead of the SDK screens.
                    if ("com.lorretra.market".equals(getContext().getPackageName())) {
                        AppNavigator.startMarketPageView(getActivity(), "vip");
                    } else {
                        vipView.performClick();
                    }
                    break;
                case "EVENT Fragment":
                    // Events arrive asynchronously, so this case only raises the flag and clears
                    // the target; the event response later opens the first event.
                    pendingOpenFirstEvent = true;
                    pendingTarget = "";
                    break;
                case "EVENT gift Fragment":
                    giftView.performClick();
                    break;
                case "coupons Fragment":
                    if ("com.lorretra.market".equals(getContext().getPackageName())) {
                        AppNavigator.startMarketPageView(getActivity(), "coupons");
                    } else {
                        couponsView.performClick();
                    }
                    break;
                case "recharge Fragment":
                    payView.performClick();
                    break;
                case "EVENT monthlyCard Fragment":
                    // The monthly card target shares productFragment with the "product" banner, so
                    // either path creates it once.
                    if (productFragment == null) {
                        productFragment = new MonthlyCardFragment();
                        productFragment.setFragmentChangeListener(fragmentChangeListener);
                    }
                    fragmentChangeListener.onFragmentShow(productFragment);
                    break;
            }
        }
        // banner
        if (bannerRecyclerView.getAdapter() == null) {
            bannerAdapter = new BannerAdapter(getContext());
            bannerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<HomeBannerBean.BannerInfo>() {
                @Override
                public void onItemClick(View view, int position, HomeBannerBean.BannerInfo bannerInfo) {
                    // "activity" opens the default web view and then also runs the "webview"
                    // branch. "webview" needs a non-empty link and builds a new WebViewFragment
                    // each time. "product" opens the monthly card only when the link equals
                    // PRODUCT_LINK.
                    switch (bannerInfo.getType()) {
                        case "activity":
                            AppNavigator.startDefWebView(XySdkConfig.currentActivity, bannerInfo.getLinkurl());
                            // fall through: the banner is also opened in the SDK web view
                        case "webview":
                            if (TextUtils.isEmpty(bannerInfo.getLinkurl())) {
                                return;
                            }
                            webFragment = WebViewFragment.newInstance(bannerInfo.getLinkurl());
                            webFragment.setFragmentChangeListener(fragmentChangeListener);
                            fragmentChangeListener.onFragmentShow(webFragment);
                            break;
                        case "product":
                            if (bannerInfo.getLinkurl().equals(PayChannelConstants.PRODUCT_LINK)) {
                                if (productFragment == null) {
                                    productFragment = new MonthlyCardFragment();
                                    productFragment.setFragmentChangeListener(fragmentChangeListener);
                                }
                                fragmentChangeListener.onFragmentShow(productFragment);
                            }
                            break;
                        default:
                            break;
                    }

                }
            });
            bannerRecyclerView.setAdapter(bannerAdapter);
            // refreshNextBanner casts the layout manager to LinearLayoutManager, so replacing this
            // manager with another type would break the rotation.
            bannerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));



            //VIP权益
            ServerApi.getLevelListNew(new ApiCallbacks.ResultCallback<LevelListResultBean>() {
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                }

                @Override
                public void onSuccess(final LevelListResultBean result) {
                    super.onSuccess(result);
                    XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Looks for the level entry whose level string equals the user's
                            // vipLevel; only that entry fills the gift and ticket labels.
                            for (LevelListResultBean.LevelInfo info : result.getLevellist()) {
                                if (info.getLevel().equals(ConfigConstants.vipLevel)) {
                                    vipLevelGiftText.setText(info.getGift());
                                    String ticket = info.getTicket();
                                    if (ticket != null) {
                                        // The range U+4E00 to U+9FA5 covers common CJK ideographs,
                                        // so only the digits and other symbols stay. Example:
                                        // "10元" becomes "10". A null ticket is passed through
                                        // unchanged.
                                        ticket = ticket.replaceAll("[\\u4e00-\\u9fa5]", "");
                                    }
                                    vipLevelTicketText.setText(ticket);
                                }
                            }
                        }
                    });
                }
            });
            ServerApi.getWelfareEventActivity(context.getApplicationContext().getPackageName(), new ApiCallbacks.ResultCallback<WelfareActivityBean>() {
                @Override
                public void onFailure(int code, String msg) {
                    // Clearing the flag here keeps a failed request from opening an event on some
                    // later response.
                    pendingOpenFirstEvent = false;
                }

                @Override
                public void onSuccess(final WelfareActivityBean result) {
                    XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The response can arrive after the fragment is detached, so without a
                            // context the list is left alone.
                            if (getContext() == null) {
                                return;
                            }
                            //  活动
                            welfareAdapter = new WelfareAdapter(getContext());
                            eventRecyclerView.setAdapter(welfareAdapter);
                            eventRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            eventRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), getResources().getDimensionPixelSize(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_12")), LinearLayoutManager.VERTICAL));

                            welfareAdapter.addAll(result.getList());
                            welfareAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<WelfareActivityBean.Info>() {
                                @Override
                                public void onItemClick(View view, int position, WelfareActivityBean.Info data) {
                                    // Clicks without a view are ignored; real clicks open the
                                    // event by type, the same way as the deep link.
                                    if (view == null) {
                                        return;
                                    }
                                    openEventActivity(data);
                                }
                            });
                            // This runs after the list is filled, so a pending "EVENT Fragment"
                            // target opens the first item of this response.
                            handlePendingOpenFirstEvent(result.getList());
                        }
                    });
                }
            });

            // The gift, coupon and rebate counts come from separate requests; updateData repeats
            // only this call.
            loadCounts();

            //充值返利
            ServerApi.getRechargeRebate(new ApiCallbacks.ResultCallback<RebateResultBean>() {
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    // Failure hides the rebate text; success shows it unless ConfigConstants
                    // reports the festival rebate as invalid.
                    if(getActivity()==null){
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rechargeEventText.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onSuccess(RebateResultBean data) {
                    super.onSuccess(data);
                    if(getActivity()==null){
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ConfigConstants.isFestivalRebateInvalid()) {
                                rechargeEventText.setVisibility(View.GONE);
                            } else {
                                rechargeEventText.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            });

            // 获取个人中心banner轮播图
            ServerApi.getHomeBanner(new ApiCallbacks.ResultCallback<HomeBannerBean>() {
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);

                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bannerRecyclerView.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onSuccess(final HomeBannerBean homeBanner) {
                    super.onSuccess(homeBanner);
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty banner list hides the banner area and shows the
                            // no-event placeholder instead.
                            if (homeBanner == null || homeBanner.getList() == null || homeBanner.getList().isEmpty()) {
                                bannerView.setVisibility(View.GONE);
                                noEventView.setVisibility(View.VISIBLE);
                                hasBanners=false;
                            } else {
                                hasBanners=true;
                                bannerAdapter.addAll(homeBanner.getList());
                                bannerRecyclerView.setVisibility(View.VISIBLE);
                                bannerView.setVisibility(View.VISIBLE);
                                noEventView.setVisibility(View.GONE);
                                bannerRecyclerView.requestLayout();
                                // For each banner an indicator view is built: 10 units wide and 3
                                // high with 2-unit side margins, and the first is activated and
                                // widened to 14 units. A refreshNextBanner call is also posted 10
                                // seconds ahead for each banner.
                                for (int i = 0; i < bannerAdapter.dataList.size(); i++) {
                                    View view = new View(getContext());
                                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_10")), getContext().getResources().getDimensionPixelSize(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_3")));
                                    linearLayoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_2"));
                                    linearLayoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_2"));
                                    view.setBackground(getContext().getResources().getDrawable(ResourceUtils.getDrawableId(getContext(), "xy_banner_director")));
                                    if (i == 0) {
                                        view.setActivated(true);
                                        linearLayoutParams.width = getContext().getResources().getDimensionPixelSize(ResourceUtils.getDimenId(getContext(), "xy_new1600_common_padding_14"));
                                    }
                                    view.setLayoutParams(linearLayoutParams);
                                    bannerHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            refreshNextBanner();
                                        }
                                    }, 10000L);
                                }
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * A Handler built with no argument uses the looper of the thread that constructs this
     * fragment; the delayed banner scrolls run there.
     */
    private Handler bannerHandler = new Handler();
    /**
     * Scrolls once to the item after the first visible one, wrapping to the start. Example: 3
     * banners with item 2 first visible gives (2 + 1) % 3 = 0, so it scrolls back to the first.
     * Nothing posts the next call from here.
     */
    public void refreshNextBanner() {
        // 轮播到下一张 banner
        LinearLayoutManager layoutManager = (LinearLayoutManager) bannerRecyclerView.getLayoutManager();
        bannerRecyclerView.smoothScrollToPosition((layoutManager.findFirstVisibleItemPosition() + 1) % bannerAdapter.getItemCount());
    }

    /** The home's counts: gifts to claim, usable coupons, the VIP rebate. */
    private void loadCounts() {
        //活动礼包
        ServerApi.getWelfareGift(new ApiCallbacks.ResultCallback<WelfareGiftBean>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(final WelfareGiftBean result) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A gift without a code is counted as not yet claimed. Example: three
                        // gifts with one holding a code give 2.
                        int giftNumber = 0;
                        for (WelfareGiftBean.Info info : result.getData()) {
                            if (TextUtils.isEmpty(info.getCode())) {
                                // 未领取
                                giftNumber++;
                            }
                        }
                        setPrefixColoredText(giftCountText, String.valueOf(giftNumber), "个可领取", "#56A8F5");
                    }
                });
            }
        });

        // vip福利
        ServerApi.getLevelInfo(new ApiCallbacks.ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(Object data) {
                // The shown rate is read from ConfigConstants.rebateRate, not from the response
                // object, after the request succeeds.
                super.onSuccess(data);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setPrefixColoredText(rebateText, ConfigConstants.rebateRate + "%", "返利", "#FB941E");
                    }
                });
            }
        });

        // 优惠券
        ServerApi.getCoupons(0,XySdkConfig.validStatus, new ApiCallbacks.ResultCallback<CouponOwnedInfo>() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(final CouponOwnedInfo result) {
                XySdkConfig.currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The usable coupon count is the size of the tickets list returned for
                        // page 0 and XySdkConfig.validStatus.
                        setPrefixColoredText(couponCountText, String.valueOf(result.getTickets().size()), "张可用", "#FA7E5F");
                    }
                });
            }
        });
    }

    @Override
    public void updateData() {
        // Refreshes the three count rows only; profile, VIP and banner data stay as they were.
        loadCounts();
    }

    @Override
    protected String logTag() {
        // Returns the fully qualified class name.
        return LOG_TAG;
    }

    /**
     * All loading happens in initData and loadCounts, so this hook does nothing.
     */
    @Override
    protected void loadData() {

    }
}
