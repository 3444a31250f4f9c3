/*
 * Tests opening the user centre and moving through it, the home page, and the coupon, gift,
 * message and event pages, against the inherited xy server. setUp gives the player one billing
 * coupon and fills this app's centre data with a banner, an event and three gifts, the first of
 * them already claimed by the player. It then logs the player in. Tests open the centre through
 * XYSDK and build the activity from the intent it started with open, which waits until the home's
 * event list has an adapter. They read the top page of the right container with right. Persistent
 * is a minimal PersistentFragment that is pushed onto the centre to check how it treats such a
 * page.
 */
package com.lorretra.xysdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.XyTestSupport.item;
import static testsupport.XyTestSupport.md5;
import static testsupport.XyTestSupport.started;
import static testsupport.XyTestSupport.text;
import static testsupport.XyTestSupport.tip;
import static testsupport.XyTestSupport.view;
import static testsupport.XyTestSupport.waitFor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.activity.SdkCenterActivity;
import com.lorretra.xysdk.activity.SdkUserCenterActivity;
import com.lorretra.xysdk.bean.CouponBaseBean;
import com.lorretra.xysdk.bean.MsgInfoBean;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.adapter.GiftbagAdapter;
import com.lorretra.xysdk.view.DownloadQrPopup;
import com.lorretra.xysdk.view.LoginDialog;
import com.lorretra.xysdk.view.RechargeActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.xy.CentreRequests;
import stubs.xy.PayRequests;
import testsupport.XyTestSupport;

/** The user centre (issue 6 jobs 1-4): opening it and its pages, the home page, coupons, gifts, messages, events. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest extends UserCentreTestBase {
    private CentreRequests.Centre centre;

    @Before
    public void setUp() throws Exception {
        // This single coupon is the one usable coupon counted on the home and the first row of the
        // coupons page.
        PayRequests.billing(xy).addCoupon("alice", "coupon", 0, 1000, 200, 0);
        centre = CentreRequests.centre(xy);
        CentreRequests.Centre.of(centre.banners, appid).add(new CentreRequests.Banner("webview", "", "http://127.0.0.1/banner"));
        CentreRequests.Centre.of(centre.activities, appid).add(
                new CentreRequests.Activity("activity", "Spring event", "", "http://127.0.0.1/spring", true));
        // g1 is already claimed with CODE-0, g2 has two codes left and g3 has none. The home
        // therefore counts two claimable gifts, g2 and g3.
        CentreRequests.Centre.of(centre.gifts, appid).addAll(Arrays.asList(
                new CentreRequests.Gift("g1", "Claimed pack", "10 gold", "Redeem in game", "2030-01-01"),
                new CentreRequests.Gift("g2", "Starter pack", "100 gold", "Redeem in game", "2030-01-01", "CODE-1", "CODE-2"),
                new CentreRequests.Gift("g3", "Empty pack", "1 gem", "Redeem in game", "2030-01-01")));
        centre.gifts.get(appid).get(0).claimed.put("alice", "CODE-0");
        loggedIn();
    }

    /** The page on top in the right container (the fragments added there, in order). */
    private static Fragment right(FragmentActivity a) {
        Fragment top = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Keeps the last fragment found in container_right, so the most recently added page
            // wins. The result is null while the pane is empty.
            top = f.getId() == ResourceUtils.getWidgetId(a, "container_right") ? f : top;
        }
        return top;
    }

    /** Opens the centre from the intent XYSDK started and waits for the home page's loads. */
    private static <T extends FragmentActivity> T open(Class<T> type, Intent intent) {
        T centre = Robolectric.buildActivity(type, intent).setup().get();
        // The home is treated as loaded once rcv_event exists and has an adapter.
        waitFor(() -> view(centre, "rcv_event") != null && ((RecyclerView) view(centre, "rcv_event")).getAdapter() != null);
        return centre;
    }

    private static void click(RecyclerView list, int position) {
        item(list, position).performClick();
    }

    @Test
    public void centreOpensItsHomeAndGoesBackThroughItsPages() {
        XYSDK.showUserView(game);
        SdkCenterActivity centre = open(SdkCenterActivity.class, started(SdkCenterActivity.class));
        View rightContainer = view(centre, "container_right");
        // The right pane stays hidden until a page is opened in it.
        assertEquals(View.GONE, rightContainer.getVisibility());

        view(centre, "ll_msg").performClick();
        waitFor(() -> right(centre) instanceof MsgFragment);
        view(centre, "ll_gift").performClick();
        waitFor(() -> right(centre) instanceof GiftFragment);
        assertEquals(View.VISIBLE, rightContainer.getVisibility());

        // Back pops the pages in reverse order, then hides the empty pane. Only the third back
        // finishes the activity.
        centre.onBackPressed();
        waitFor(() -> right(centre) instanceof MsgFragment);
        centre.onBackPressed();
        waitFor(() -> right(centre) == null);
        assertEquals(View.GONE, rightContainer.getVisibility());
        centre.onBackPressed();
        assertTrue(centre.isFinishing());

        // the "nextPage" list opens its first page
        XYSDK.showUserView(game, new ArrayList<>(Arrays.asList("coupons Fragment")));
        SdkUserCenterActivity next = open(SdkUserCenterActivity.class, started(SdkUserCenterActivity.class));
        waitFor(() -> right(next) instanceof CouponsFragment);
    }

    @Test
    public void deepLinksOpenTheirPageAndAnUnknownLinkOnlyTheHome() {
        // Pairs each deep link with the simple class name of the page it should open.
        String[][] links = {{"MSG Fragment", "MsgFragment"}, {"EVENT gift Fragment", "GiftFragment"},
                {"coupons Fragment", "CouponsFragment"}, {"EVENT Fragment", "EventWebFragment"},
                {"VIP Fragment", "VipFragment"}, {"EVENT monthlyCard Fragment", "MonthlyCardFragment"}};
        for (String[] link : links) {
            XYSDK.showUserView(game, link[0]);
            SdkUserCenterActivity centre = open(SdkUserCenterActivity.class, started(SdkUserCenterActivity.class));
            waitFor(() -> right(centre) != null && right(centre).getClass().getSimpleName().equals(link[1]));
        }
        // the recharge row, the recharge deep link and XYSDK.showRecharge open the top-up screen
        XYSDK.showRecharge(game);
        open(SdkUserCenterActivity.class, started(SdkUserCenterActivity.class));
        Intent topUp = started(RechargeActivity.class);
        // The top-up screen is started with usercenter as its parent extra.
        assertEquals("usercenter", topUp.getStringExtra("parent"));

        // a page shown again while a persistent page lies above it: hiding that page closes the centre, once
        XYSDK.showUserView(game, "MSG Fragment");
        SdkUserCenterActivity withPersistent = open(SdkUserCenterActivity.class, started(SdkUserCenterActivity.class));
        waitFor(() -> right(withPersistent) instanceof MsgFragment);
        BaseFragment2 msg = (BaseFragment2) right(withPersistent);
        // A persistent page is shown, then the message page is shown again beneath it, and the
        // centre is expected to finish as a result.
        withPersistent.onFragmentShow(new Persistent());
        withPersistent.onFragmentShow(msg);
        XyTestSupport.waitForClock(withPersistent::isFinishing);

        // An unknown link opens nothing on the right and leaves only the home.
        XYSDK.showUserView(game, "NO SUCH Fragment");
        SdkUserCenterActivity centre = open(SdkUserCenterActivity.class, started(SdkUserCenterActivity.class));
        assertNull(right(centre));
        assertEquals(View.GONE, view(centre, "container_right").getVisibility());
    }

    @Test
    public void homeShowsAccountCountsBannersAndEventsAndOpensThem() throws Exception {
        XYSDK.showUserView(game);
        SdkCenterActivity c = open(SdkCenterActivity.class, started(SdkCenterActivity.class));
        // The counts arrive asynchronously: 2 claimable gifts, 1 usable coupon and 1 banner.
        waitFor(() -> text(c, "tv_content1").equals("2个可领取") && text(c, "tv_content2").equals("1张可用")
                && ((RecyclerView) view(c, "ll_event_banner")).getAdapter().getItemCount() == 1);
        assertEquals("alice", text(c, "tv_user_name"));
        assertEquals("138****5678", text(c, "tv_phone"));
        assertEquals("VIP3", text(c, "tv_vip"));
        // 40 growth out of 100 needs 60 more for VIP4. The four labels are joined here into one
        // string to compare.
        assertEquals("40/100 60 晋级至VIP4", text(c, "vip_exp_1") + text(c, "vip_exp_2") + " " + text(c, "vip_exp_3")
                + " " + text(c, "vip_exp_4"));
        // A progress of 40 matches the 40/100 growth.
        assertEquals(40, ((ProgressBar) view(c, "pb_exp")).getProgress());
        assertEquals(View.VISIBLE, view(c, "banner_view").getVisibility());
        XyTestSupport.screenshot(c, "user_centre_home");

        click(view(c, "ll_event_banner"), 0);
        waitFor(() -> right(c) instanceof WebViewFragment);
        assertEquals("http://127.0.0.1/banner", shadowOf((WebView) view(right(c), "web_view")).getLastLoadedUrl());
        click(view(c, "rcv_event"), 0);
        waitFor(() -> right(c) instanceof EventWebFragment);
        assertEquals("Spring event", ((TextView) view(right(c), "tv_title")).getText().toString());

        // the download and customer-service QR popups, one at a time
        UserCenterFragment home = null;
        // Finds the home fragment among all the fragments so that its popupWindow field can be
        // read.
        for (Fragment f : c.getSupportFragmentManager().getFragments()) {
            home = f instanceof UserCenterFragment ? (UserCenterFragment) f : home;
        }
        view(c, "rl_download").performClick();
        DownloadQrPopup download = home.popupWindow;
        assertTrue(download.isShowing());
        view(c, "rl_service").performClick();
        // Opening the customer-service popup replaces the download popup, so only one is ever
        // showing.
        assertTrue(home.popupWindow.isShowing() && !download.isShowing());

        // no banners: the "no event" view instead
        centre.banners.clear();
        XYSDK.showUserView(game);
        SdkCenterActivity empty = open(SdkCenterActivity.class, started(SdkCenterActivity.class));
        waitFor(() -> view(empty, "view_no_event").getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(empty, "banner_view").getVisibility());
    }

    @Test
    public void couponsPageClaimsTheWeeksAndMonthsTicketsIntoCoupons() {
        // The first ticket grants two coupons and the second grants one. Together with the billing
        // coupon, claiming them takes the list from 1 to 4 = 1 + 2 + 1.
        CentreRequests.Centre.of(centre.tickets, appid).addAll(Arrays.asList(
                new CentreRequests.Ticket("coupon", 0, 500, 3000, 2, 0), new CentreRequests.Ticket("discount", 90, 0, 0, 1, 1)));
        XYSDK.showUserView(game, "coupons Fragment");
        SdkUserCenterActivity c = open(SdkUserCenterActivity.class, started(SdkUserCenterActivity.class));
        waitFor(() -> right(c) instanceof CouponsFragment);
        Fragment page = right(c);
        RecyclerView coupons = (RecyclerView) view(page, "rcv_coupons");
        RecyclerView tickets = (RecyclerView) view(page, "rcv_counpon1");
        waitFor(() -> coupons.getAdapter().getItemCount() == 1 && tickets.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, view(page, "ticket_view").getVisibility());

        // A single get button claims both tickets, after which the ticket view hides.
        view(page, "tv_get").performClick();
        waitFor(() -> coupons.getAdapter().getItemCount() == 4 && view(page, "ticket_view").getVisibility() == View.GONE);
        assertEquals(4, wallet.coupons.size());
        assertEquals(View.GONE, view(page, "view_no_data").getVisibility());
    }

    @Test
    public void giftPageClaimsACodeAndAnEmptyGiftIsRefusedAndTheHomeCountsAnew() {
        XYSDK.showUserView(game, "EVENT gift Fragment");
        SdkUserCenterActivity c = open(SdkUserCenterActivity.class, started(SdkUserCenterActivity.class));
        waitFor(() -> right(c) instanceof GiftFragment);
        RecyclerView gifts = (RecyclerView) view(right(c), "rcv_data");
        waitFor(() -> gifts.getAdapter().getItemCount() == 3);
        TextView homeCount = view(c, "tv_content1");
        waitFor(() -> "2个可领取".equals(homeCount.getText().toString()));
        // g1 is already claimed, so its button copies the code. g2 still offers to claim.
        assertEquals("复制", copyButton(gifts, 0).getText().toString());
        assertEquals("领取", copyButton(gifts, 1).getText().toString());

        copyButton(gifts, 1).performClick();
        // The claim hands out g2's first free code, CODE-1, and the button then switches to copy.
        waitFor(() -> "CODE-1".equals(centre.gifts.get(appid).get(1).claimed.get("alice")));
        waitFor(() -> copyButton(gifts, 1).getText().toString().equals("复制"));

        copyButton(gifts, 2).performClick();
        waitFor(() -> ("服务器返回错误:" + CentreRequests.RC_NO_CODE_LEFT).equals(tip())); // the refusal, shown
        assertTrue(centre.gifts.get(appid).get(2).claimed.isEmpty());
        // The refused gift stays unclaimed and keeps its claim label.
        assertEquals("领取", copyButton(gifts, 2).getText().toString());
        c.onBackPressed(); // the home shows again, counted anew
        waitFor(() -> "1个可领取".equals(homeCount.getText().toString()));

        // a coupon's face: a one-digit discount, a reduction in yuan and fen
        TextView value = new TextView(c);
        TextView condition = new TextView(c);
        CouponBaseBean coupon = new CouponBaseBean();
        coupon.setCategory(CouponBaseBean.CATEGORY_DISCOUNT);
        // A discount rate of 5 shows as 0.5折, that is, the rate divided by ten.
        coupon.setRate(5);
        GiftbagAdapter.updateValueAndConditions(value, condition, new TextView(c), coupon);
        assertEquals("0.5折", value.getText().toString());
        coupon.setCategory(CouponBaseBean.CATEGORY_FULL_REDUCTION);
        // 550 and 3050 fen show as 5.5 off when the order is over 30.5 yuan.
        coupon.setReduceamount(550);
        coupon.setOveramount(3050);
        GiftbagAdapter.updateValueAndConditions(value, condition, new TextView(c), coupon);
        assertEquals("5.5 满30.5元可用", value.getText() + " " + condition.getText());
    }

    @Test
    public void homeClosedBeforeItsEventListComesDoesNotCrash() {
        centre.banners.clear();
        XYSDK.showUserView(game);
        open(SdkCenterActivity.class, started(SdkCenterActivity.class)); // the account info is known from now on
        // Counts the requests to the market service with action getactivity, which the home sends
        // for its event list.
        java.util.function.IntSupplier asked = () -> (int) xy.state.requestsTo("/market/v2/service.php").stream()
                .filter(r -> "getactivity".equals(r.param("action"))).count();
        int before = asked.getAsInt();
        XYSDK.showUserView(game);
        synchronized (CentreRequests.Centre.of(centre.activities, appid)) { // the stand-in answers once the home closed
            Robolectric.buildActivity(SdkCenterActivity.class, started(SdkCenterActivity.class)).setup().pause().stop().destroy();
        }
        // Waits for the request from the destroyed home to arrive, then waits 500 ms more. The
        // test passes if handling that late answer throws nothing.
        waitFor(() -> asked.getAsInt() > before);
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end); // its answer is handled meanwhile
    }

    /** A page that stands for the whole centre. */
    public static class Persistent extends PersistentFragment {
        @Override
        protected int layoutId() {
            // All other hooks are empty. The page only inflates the settings layout so that it can
            // be shown above another page.
            return ResourceUtils.getLayId(context, "xy_fragment_settings");
        }

        @Override
        protected void getParameter(Bundle arguments) {
        }

        @Override
        protected void initView(View view) {
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void loadData() {
        }

        @Override
        protected String logTag() {
            return "Persistent";
        }

        @Override
        public void updateData() {
        }
    }

    private static TextView copyButton(RecyclerView list, int position) {
        // The copy button of a gift row, whose text switches between the claim and the copy
        // labels.
        return view(item(list, position), "tv_copy");
    }

    @Test
    public void messagesNewestFirstAndNoneWhenTheLoginIsRefused() throws Exception {
        // Two messages with times 1000 and 2000. The page must list the newer one, New, first.
        CentreRequests.Centre.of(centre.messages, "alice").addAll(Arrays.asList(
                new CentreRequests.Msg("Old", "first", 1000), new CentreRequests.Msg("New", "second", 2000)));
        XYSDK.showUserView(game, "MSG Fragment");
        SdkUserCenterActivity c = open(SdkUserCenterActivity.class, started(SdkUserCenterActivity.class));
        waitFor(() -> right(c) instanceof MsgFragment);
        MsgFragment page = (MsgFragment) right(c);
        ListView list = (ListView) view(page, "lv_msg");
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("New", ((MsgInfoBean.Msg) list.getAdapter().getItem(0)).getTitle());
        assertEquals(View.GONE, view(page, "view_no_data").getVisibility());

        // the server answers rc 4 (not logged in) for a wrong password: the list empties
        AccountStore.setAccountOrder("alice", md5("changed"));
        // Reloads the list with the wrong password hash, which must empty it and show the no-data
        // view.
        page.updateData();
        waitFor(() -> list.getAdapter().getCount() == 0 && view(page, "view_no_data").getVisibility() == View.VISIBLE);
    }

    @Test
    public void eventPageOpensItsWebPageWhoseBridgeGivesLoginStateAndOpensPayAndLogin() throws Exception {
        XYSDK.showUserView(game);
        SdkCenterActivity c = open(SdkCenterActivity.class, started(SdkCenterActivity.class));
        view(c, "ll_event").performClick();
        waitFor(() -> right(c) instanceof EventFragment);
        RecyclerView events = (RecyclerView) view(right(c), "rcv_data");
        waitFor(() -> events.getAdapter().getItemCount() == 1);
        click(events, 0);
        waitFor(() -> right(c) instanceof EventWebFragment);
        WebView web = (WebView) view(right(c), "web_view");
        assertEquals("http://127.0.0.1/spring", shadowOf(web).getLastLoadedUrl());

        WebViewFragment.JsBridge bridge = (WebViewFragment.JsBridge) shadowOf(web).getJavascriptInterface("function");
        // Before any page start, the bridge gives an empty user name.
        assertEquals("", new JSONObject(bridge.getUserInfo()).getString("username"));
        // A page start on the event's own site gives the bridge the player's name and password
        // hash. A start on another site clears them again.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://127.0.0.1/spring/day2", null);
        JSONObject user = new JSONObject(bridge.getUserInfo());
        assertEquals("alice", user.getString("username"));
        assertEquals(md5("secret12"), user.getString("password"));
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/", null);
        assertEquals("", new JSONObject(bridge.getUserInfo()).getString("username"));
        // a link to another site opens in the browser, one on the page's own site in the page
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/pay"));
        assertEquals("http://127.0.0.1/spring", shadowOf(web).getLastLoadedUrl());
        assertEquals("http://other.example/pay", XyTestSupport.started(i -> Intent.ACTION_VIEW.equals(i.getAction())).getDataString());
        // A link on the event's own site is loaded in the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/spring/day2");
        assertEquals("http://127.0.0.1/spring/day2", shadowOf(web).getLastLoadedUrl());

        // The pay panel takes a JSON order. Its price of 600 becomes the pending payment's amount,
        // and the centre is started with type 1.
        bridge.openPayPanel("{\"appid\":\"" + appid + "\",\"subject\":\"Card\",\"appsecret\":\"s\",\"body\":\"b\",\"price\":600}");
        waitFor(() -> XySdkConfig.pendingPayment != null && "Card".equals(XySdkConfig.pendingPayment.getProductName()));
        assertEquals(1, started(SdkUserCenterActivity.class).getIntExtra("type", 0));
        assertEquals(600, XySdkConfig.pendingPayment.getAmount());

        // The player is marked as logged out so that userLogin has to open the login dialog.
        XySdkConfig.isLoggedIn = false;
        bridge.userLogin();
        Intent[] login = {null};
        // Polls until the login dialog activity has started, keeping the intent once it is found.
        waitFor(() -> login[0] != null || (login[0] = started(LoginDialog.class)) != null);

        // closePage leaves the event's web page and returns to the event list.
        bridge.closePage();
        waitFor(() -> right(c) instanceof EventFragment);

        // no events: the empty view
        centre.activities.clear();
        ((EventFragment) right(c)).updateData();
        waitFor(() -> view(right(c), "view_no_data").getVisibility() == View.VISIBLE);
    }
}
