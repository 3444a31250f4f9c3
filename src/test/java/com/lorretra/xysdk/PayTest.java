package com.lorretra.xysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.XyTestSupport.of;
import static testsupport.XyTestSupport.started;
import static testsupport.XyTestSupport.text;
import static testsupport.XyTestSupport.view;
import static testsupport.XyTestSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.lorretra.xysdk.activity.SdkUserCenterActivity;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.ui.fragment.CouponFragment;
import com.lorretra.xysdk.ui.fragment.HomeFragment;
import com.lorretra.xysdk.ui.fragment.ThirdPartyPayFragment;
import com.lorretra.xysdk.utils.AppNavigator;
import com.lorretra.xysdk.view.AlipayQRActivity;
import com.lorretra.xysdk.view.PaySuccessActivity;
import com.lorretra.xysdk.view.RechargeActivity;
import com.lorretra.xysdk.view.XYWebActivity;
import com.lorretra.xysdk.view.XyWebPayayActivity;
import com.lorretra.xysdk.view.common.PayItemHolder;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.xy.PayRequests;
import stubs.xy.XyServer;
import stubs.xy.XyState;
import testsupport.FreshSdkTest;
import testsupport.MetaData;
import testsupport.PaidOrders;
import testsupport.StandIns;
import testsupport.XyTestSupport;

/** Pay for a game order, top up platform coins, install the XYPay plugin; the price rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends FreshSdkTest {
    private XyServer server;
    /**
     * Billing view of the same server: orders, coupons, wallets, rebates and the plugin APK.
     */
    private PayRequests.Billing billing;
    /**
     * Bare host activity standing in for the game; it is the context for init, `showPayView` and
     * the recharge intents.
     */
    private Activity game;
    private String appid;
    /**
     * Every result code the SDK reports to the game, in order, so a test can assert that exactly
     * one code arrived.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        XyTestSupport.forgetFileProviderRoots(); // the XYPay plugin is installed through the provider
        server = StandIns.xy();
        billing = PayRequests.billing(server);
        appid = MetaData.bundle().getString("XY_APP_ID");
        XyState.App app = server.state.apps.get(appid);
        // Turns on the recharge and balance features for this app, which the recharge screens and
        // the coin pay way need.
        app.ft.put("recharge", 1);
        app.ft.put("balance", 1);
        // Enables the QR and WeChat pay items; the recharge test waits for exactly these two, with
        // the QR one first.
        app.payItems.put("支付宝扫码支付", 0);
        app.payItems.put("微信支付", 0);
        // `setup()` drives the activity through create, start and resume, so it can host dialogs
        // and start intents.
        game = Robolectric.buildActivity(Activity.class).setup().get();
        initAndLogin();
    }

    /**
     * Also called a second time by a test that changes an app flag, so the SDK reads the flag on a
     * fresh init.
     */
    private void initAndLogin() throws Exception {
        // Init must report 200 before the login state below means anything.
        assertEquals(200, XyTestSupport.initSdk(game, appid, server.state.apps.get(appid).secret, null, null));
        // the player as LoginDialog leaves them after logging in (no birthday: not verified by real name)
        XySdkConfig.syncBaseInfo(new JSONObject().put("username", "alice").put("phonenumber", "13800001111"));
        // Marks the session as logged in without going through the login dialog.
        XYSDK.setLoginValid();
    }

    /**
     * Returns the first fragment of `type` whose view exists, or null; a fragment still in the
     * manager after its view is destroyed counts as gone, which is how the tests detect that a
     * page has closed.
     */
    private static <T extends Fragment> T fragment(SdkUserCenterActivity center, Class<T> type) {
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Drains the shadow's queue of for-result starts, so intents that do not match are consumed
     * and lost; callers store the match in an array so a later `waitFor` poll does not call this
     * again.
     */
    private static Intent startedForResult(Activity activity, Class<?> type) {
        for (ShadowActivity.IntentForResult i = shadowOf(activity).getNextStartedActivityForResult(); i != null;
             i = shadowOf(activity).getNextStartedActivityForResult()) {
            if (of(type).test(i.intent)) {
                return i.intent;
            }
        }
        return null;
    }

    /** The game's order, with the role it is for, as XiaoyaoApi.buy fills it. */
    private void showPayView(int amount) {
        PaymentInfo info = new PaymentInfo();
        info.setProductName("60 gems");
        info.setProductBody("gems");
        info.setAmount(amount);
        info.setBalance(0);
        info.setRoleId("r1");
        info.setRoleLevel("5");
        info.setRoleName("hero");
        info.setServerId("s1");
        info.setServerName("server 1");
        info.setVipLevel("0");
        // `codes::add` is the game callback, so every code the SDK reports ends up in `codes`.
        XYSDK.showPayView(game, info, codes::add);
    }

    /** The game asks to pay {@code amount} fen; the pay centre opens and shows the server's price. */
    private SdkUserCenterActivity pay(int amount) {
        showPayView(amount);
        // The SDK is expected to have started the pay centre from `game`; the test then builds
        // that activity itself from the captured intent.
        Intent intent = started(of(SdkUserCenterActivity.class));
        SdkUserCenterActivity center = Robolectric.buildActivity(SdkUserCenterActivity.class, intent).setup().get();
        // The price label is filled only after the server answers, so later assertions first wait
        // until it starts with the currency sign.
        waitFor(() -> text(center.getWindow().getDecorView(), "tv_pay_value").startsWith("￥"));
        return center;
    }

    /** Pays the shown order by QR code: the order is placed and the QR page waits for the result. */
    private PayRequests.Order payByQr(SdkUserCenterActivity center) {
        // Chooses the QR pay way before pressing pay; the order is then placed with the price
        // shown at that moment.
        view(center, "pay_action_qr").performClick();
        view(center, "btn_pay").performClick();
        // The QR page is a fragment inside the pay centre; its view appears after the order reply.
        waitFor(() -> fragment(center, ThirdPartyPayFragment.class) != null);
        View qr = fragment(center, ThirdPartyPayFragment.class).getView();
        assertTrue(text(qr, "tv_tips").startsWith("等待支付"));
        PayRequests.Order order = billing.lastOrder();
        // The SDK remembers the server's order number as the last order; a mismatch would mean the
        // QR page polls the wrong order.
        assertEquals(XySdkConfig.lastOrderId, order.orderno);
        assertTrue(text(qr, "tv_order_id").endsWith(order.orderno));
        return order;
    }

    @Test
    public void unpaidOrderLeavesTheGame203() {
        // Rebates are kept per app id in percent; 90 means paying 90 % of the price.
        billing.internalRebates.put(appid, 90); // the game's internal rebate: 9折
        SdkUserCenterActivity center = pay(600);
        // 600 fen at 90 % is 540 fen, shown as ￥5.40; the order below carries the same 540.
        waitFor(() -> text(center.getWindow().getDecorView(), "tv_pay_value").equals("￥5.40"));
        assertEquals("内部折扣9折", text(center.getWindow().getDecorView(), "tv_internal_name"));
        PayRequests.Order order = payByQr(center);
        assertEquals(540, order.payAmount);
        // The first back press only pops the QR fragment; idling the main looper runs the pending
        // fragment transaction so the lookup below sees it gone.
        center.onBackPressed(); // closes the QR page, the order stays unpaid
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragment(center, ThirdPartyPayFragment.class));
        // The second back press leaves the pay centre, and the still-unpaid order is reported as
        // 203.
        center.onBackPressed();
        assertEquals(List.of(203), codes);
        assertFalse(order.paid);
    }

    @Test
    public void orderMarkedPaidShowsResultAnd202() throws Exception {
        // Per its label, a coupon with a 500 fen threshold and 100 fen off; 600 meets the
        // threshold, so the price becomes 600 − 100 = 500.
        PayRequests.Coupon coupon = billing.addCoupon("alice", "coupon", 0, 500, 100, 0);
        SdkUserCenterActivity center = pay(600);
        waitFor(() -> text(center.getWindow().getDecorView(), "tv_pay_value").equals("￥5.00"));
        assertEquals("已使用满5减1", text(center.getWindow().getDecorView(), "tv_coupon_info"));
        // Screenshots record the screen at each step and do not affect the assertions.
        XyTestSupport.screenshot(center, "pay");
        PayRequests.Order order = payByQr(center);
        XyTestSupport.screenshot(center, "pay-qr");
        assertEquals(500, order.payAmount);
        assertEquals(coupon, order.coupon);

        // Marks the order paid on the server; the QR page learns of it by polling and swaps itself
        // for the result fragment.
        PaidOrders.markPaid(billing, order.orderno);
        waitFor(() -> fragment(center, HomeFragment.class) != null);
        View result = fragment(center, HomeFragment.class).getView();
        assertEquals("支付成功", text(result, "tv_pay_result"));
        // The result page shows the role name that `showPayView` put on the order.
        assertEquals("hero", text(result, "tv_text_1"));
        assertNull(fragment(center, ThirdPartyPayFragment.class));
        XyTestSupport.screenshot(center, "pay-result");
        // Only the finish button reports 202 to the game, not the payment itself.
        view(result, "btn_finish").performClick();
        assertEquals(List.of(202), codes);
    }

    @Test
    public void h5PageLeftUnpaidIsCancelled204() {
        SdkUserCenterActivity center = pay(600);
        view(center, "pay_action_wx_h5").performClick();
        view(center, "btn_pay").performClick();
        Intent[] h5 = new Intent[1];
        // The short-circuit keeps a found intent, because each `startedForResult` call consumes
        // the queue.
        waitFor(() -> h5[0] != null || (h5[0] = startedForResult(center, XyWebPayayActivity.class)) != null);
        Intent started = h5[0];
        assertEquals(billing.lastOrder().orderno, started.getStringExtra("orderno"));
        XyWebPayayActivity web = Robolectric.buildActivity(XyWebPayayActivity.class, started).setup().get();
        // Back on the H5 pay page finishes it with `pay_result` set to cancel.
        web.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        waitFor(web::isFinishing);
        assertEquals("cancel", shadowOf(web).getResultIntent().getStringExtra("pay_result"));
        // Hands the web page's result back to the pay centre, as the system would on return; after
        // that, leaving the centre reports 204.
        shadowOf(center).receiveResult(started, Activity.RESULT_OK, shadowOf(web).getResultIntent());
        center.onBackPressed();
        assertEquals(List.of(204), codes);
    }

    @Test
    public void couponChosenByValueThresholdAndLockTimeAndBalanceChecked() {
        // Unix seconds one hour ahead, used as the coupon's lock time so it cannot be used yet.
        long future = System.currentTimeMillis() / 1000 + 3600;
        billing.wallet("alice").balance = 900;
        // 1000 × 85 % = 850, a saving of 150 capped to 100, so 900; this coupon is kept in a
        // variable so its cap can be lifted later.
        PayRequests.Coupon capped = billing.addCoupon("alice", "discount", 85, 0, 100, 0); // 8.5折, at most 1 yuan off
        // 1000 − 120 = 880 beats the capped 900, so this coupon is picked automatically and ￥8.80
        // is shown.
        billing.addCoupon("alice", "coupon", 0, 500, 120, 0);     // 满5减1.2
        billing.addCoupon("alice", "coupon", 0, 2000, 500, 0);    // 满20减5: threshold not reached
        billing.addCoupon("alice", "coupon", 0, 500, 300, future); // 满5减3: locked
        SdkUserCenterActivity center = pay(1000);
        waitFor(() -> text(center.getWindow().getDecorView(), "tv_pay_value").equals("￥8.80"));
        assertEquals("已使用满5减1.2", text(center.getWindow().getDecorView(), "tv_coupon_info"));
        view(center, "ll_coupon_reduce").performClick(); // by hand: the capped discount
        waitFor(() -> fragment(center, CouponFragment.class) != null);
        View list = fragment(center, CouponFragment.class).getView();
        ((ListView) view(list, "lv_coupons")).performItemClick(null, 0, 0);
        view(list, "btn_ensure").performClick();
        waitFor(() -> text(center.getWindow().getDecorView(), "tv_pay_value").equals("￥9.00"));
        assertEquals("已使用8.5折券", text(center.getWindow().getDecorView(), "tv_coupon_info"));
        // With the wallet at 900 the coin pay way is refused: the recharge button shows and pay is
        // disabled.
        view(center, "pay_action_xyb").performClick(); // 9 platform coins are short of 10 yuan
        assertEquals(View.VISIBLE, view(center, "btn_recharge").getVisibility());
        assertFalse(view(center, "btn_pay").isEnabled());
        center.onBackPressed();

        capped.reduceamount = 0; // no cap: 1.5 yuan off is the best
        View screen = pay(1000).getWindow().getDecorView();
        waitFor(() -> text(screen, "tv_pay_value").equals("￥8.50"));
        assertEquals("已使用8.5折券", text(screen, "tv_coupon_info"));

        // At 800 fen the 900 fen balance suffices, so the coin pay way allows paying.
        SdkUserCenterActivity enough = pay(800);
        view(enough, "pay_action_xyb").performClick();
        assertEquals(View.GONE, view(enough, "btn_recharge").getVisibility());
        assertTrue(view(enough, "btn_pay").isEnabled());
    }

    @Test
    public void rechargeOutOfRangeRefusedThenQrRechargeEndsInSummary() throws Exception {
        // Stage rebates; each stage is {from fen, to fen, percent} as the inline comments read it.
        billing.rechargeRebateType = "stage";
        billing.rechargeStages.add(new int[]{2000, 100000, 10}); // from 20 yuan: 10 % back
        // Pay items load asynchronously; `xysdk_linear1` later relies on the QR item being first.
        waitFor(() -> PayItemHolder.payItems.length == 2 && "支付宝扫码支付".equals(PayItemHolder.payItems[0].getDesc()));
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(game, RechargeActivity.class).putExtra("parent", "game")).setup().get();
        view(recharge, "xysdk_other_sum").performClick();
        ((EditText) view(recharge, "xysdk_other_sum")).setText("1.15");
        // The coin count follows the typed sum, here 1.15 yuan as 1.15 coins.
        assertEquals("1.15个", text(recharge.getWindow().getDecorView(), "xysdk_recharge_coin"));
        ((EditText) view(recharge, "xysdk_other_sum")).setText("30000");
        // 30000 is outside the allowed 1 to 20000 range, so a tip dialog opens and no order is
        // created.
        view(recharge, "xysdk_pay_next").performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("请填选1~20000.00内的充值金额", text(tip.getWindow().getDecorView(), "xysdk_tipTextView"));
        assertTrue(billing.orders.isEmpty());
        XyTestSupport.screenshot(recharge, "recharge");

        // Preset one is 20 yuan; 2000 fen reaches the first stage.
        view(recharge, "xysdk_linear1").performClick(); // 20 yuan, first pay way: Alipay QR
        view(recharge, "xysdk_pay_next").performClick();
        waitFor(() -> billing.lastOrder() != null);
        Intent[] qrIntent = new Intent[1];
        waitFor(() -> qrIntent[0] != null || (qrIntent[0] = started(of(AlipayQRActivity.class))) != null);
        PayRequests.Order order = billing.lastOrder();
        assertEquals(2000, order.amount);
        // The order is tagged for recharge rebate, so the server credits the stage bonus on
        // payment.
        assertEquals("recharge_rebate", order.custom);
        AlipayQRActivity qr = Robolectric.buildActivity(AlipayQRActivity.class, qrIntent[0]).setup().get();

        PaidOrders.markPaid(billing, order.orderno);
        waitFor(qr::isFinishing);
        // The recharge screen finishes on a broadcast that the QR page sends once the payment
        // succeeds.
        waitFor(recharge::isFinishing); // closed by the QR page's broadcast
        Intent successIntent = started(of(PaySuccessActivity.class));
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, successIntent).setup().get();
        // 2000 fen at 10 % gives 200 fen back, shown as 2.00 coins; the wallet goes to 2000 + 200
        // = 2200, shown as 22.00.
        waitFor(() -> text(success.getWindow().getDecorView(), "xysdk_rebate_money").equals("2.00个逍遥币"));
        assertEquals("充值成功", text(success.getWindow().getDecorView(), "xysdk_pay_success"));
        assertEquals("22.00个逍遥币", text(success.getWindow().getDecorView(), "xysdk_userpurse"));
        assertEquals(2200, billing.wallet("alice").balance);
        // The handler is private, so reflection reaches it to replay a reply message; the summary
        // must stay the same after a repeated reply.
        Field handler = PaySuccessActivity.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((Handler) handler.get(success)).sendEmptyMessage(3012); // a later reply shows the summary again
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.00个逍遥币", text(success.getWindow().getDecorView(), "xysdk_rebate_money"));
        assertEquals(View.VISIBLE, view(success, "xysdk_recharge_layout").getVisibility());
        assertEquals("22.00个逍遥币", text(success.getWindow().getDecorView(), "xysdk_userpurse"));
        XyTestSupport.screenshot(success, "recharge-success");

        // Leaves a game order waiting, so closing a summary opened in pay mode reports 202 to it.
        showPayView(600); // a game waiting for its order gets 202 when the pay summary closes
        ActivityController<PaySuccessActivity> paid = Robolectric.buildActivity(PaySuccessActivity.class,
                new Intent().putExtra("SuccessMode", "PayActivity").putExtra("paytype", "XYPAY")).setup();
        assertEquals("60 gems", text(paid.get().getWindow().getDecorView(), "xysdk_product_name"));
        // The 202 is delivered while this summary is torn down.
        paid.pause().stop().destroy();
        assertEquals(List.of(202), codes);
    }

    @Test
    public void rechargePresetsShowTheRebateStageTheirAmountReaches() throws Exception {
        // Sets a recharge mode flag on the server, then inits again so the SDK reads it.
        server.state.apps.get(appid).ft.put("rechargemode", 1);
        initAndLogin();
        billing.rechargeRebateType = "stage";
        billing.rechargeStages.add(new int[]{2000, 50000, 10});
        billing.rechargeStages.add(new int[]{50000, 2000000, 20});
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                new Intent(game, RechargeActivity.class).putExtra("parent", "game")).setup().get();
        View screen = recharge.getWindow().getDecorView();
        // Preset four reaches the 20 % stage; per the labels, 20 yuan at 10 % gives 22.0 coins and
        // 500 yuan at 20 % gives 600.0 coins.
        waitFor(() -> text(screen, "rebateTextView4").equals("返利20%"));
        assertEquals("返利10%", text(screen, "rebateTextView1"));
        assertEquals("得22.0逍遥币", text(screen, "xysdk_text_1"));
        assertEquals("得600.0逍遥币", text(screen, "xysdk_text_4"));
    }

    @Test
    public void h5ChargePageKeepsItsPaymentWhenThePlayerComesBackFromThePayApp() {
        ActivityController<XYWebActivity> web = Robolectric.buildActivity(XYWebActivity.class,
                AppNavigator.getH5ChargeWebIntent(game, "{\"id\":\"ch_1\"}", "order1")).setup();
        WebView page = view(web.get(), "xysdk_common_webview");
        // Robolectric loads no page, so the test fires page-finished itself; the activity then
        // hands the charge JSON to the page's `getCharge` script.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        String charge = "javascript:getCharge({\"id\":\"ch_1\"})";
        assertEquals(charge, shadowOf(page).getLastLoadedUrl());
        // Coming back from the pay app must not load anything else, so the last loaded URL is
        // still the charge call.
        web.pause().resume();
        assertEquals(charge, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void pluginDownloadedHandedToInstallerAndPaymentResumedWhenAdded() throws Exception {
        showPayView(600);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallActivity");
        shadowOf(recharge.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addDataType(apkType());
        apk.addDataScheme("content");
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(recharge.getPackageManager()).addIntentFilterForActivity(installer, apk);

        // With no plugin package present, starting the pay opens the download dialog.
        XySdkConfig.wxPay(recharge, XySdkConfig.pendingPayment); // plugin missing: the download dialog opens
        Dialog dialog = ShadowDialog.getLatestDialog();
        View download = view(dialog, "xysdk_plugin_download");
        download.performClick();
        waitFor(() -> !dialog.isShowing());
        Intent install = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals(apkType(), install.getType());
        // The downloaded file must match the server's plugin APK in length.
        File apkFile = new File(android.os.Environment.getExternalStorageDirectory(), "Download/XYPay.apk");
        assertEquals(billing.pluginApk.length(), apkFile.length());

        // Installs the plugin package and its launcher activity in the shadow package manager,
        // then sends the package-added broadcast the SDK listens for.
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "com.lorretra.xypay";
        shadowOf(recharge.getPackageManager()).installPackage(plugin);
        ComponentName main = new ComponentName("com.lorretra.xypay", "com.lorretra.xypay.PayActivity");
        shadowOf(recharge.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(recharge.getPackageManager()).addIntentFilterForActivity(main, launcher);
        recharge.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.lorretra.xypay")));
        Intent[] resumed = new Intent[1];
        waitFor(() -> resumed[0] != null || (resumed[0] = started(i -> i.getComponent() != null
                && "com.lorretra.xypay".equals(i.getComponent().getPackageName()))) != null);
        // The pending payment is resumed in the plugin with the game's 600 fen and the logged-in
        // player.
        assertEquals(600, resumed[0].getIntExtra("amount", 0));
        assertEquals("alice", resumed[0].getStringExtra("username"));
    }

    private static String apkType() {
        return "application/vnd.android.package-archive";
    }
}
