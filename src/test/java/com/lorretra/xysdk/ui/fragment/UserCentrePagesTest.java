/*
 * Drives the user centre's VIP, bill, monthly-card, settings and download pages, and the popups
 * shown after login, against the inherited xy server and its CentreBRequests data. setUp sets the
 * app's rechargemode switch, takes the data holder and logs the player in, so every test starts as
 * a logged-in player. Pages are reached in three ways: openPage follows a deep link, openFromHome
 * clicks a row of the centre's home, and host adds a page alone to a bare activity, which the
 * failure branches use so that only that page's own requests run. The helpers count and fetch list
 * rows and read the latest dialog after idling the main looper, because clicks post their UI work
 * to it.
 */
package com.lorretra.xysdk.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.XyTestSupport.md5;
import static testsupport.XyTestSupport.rightPage;
import static testsupport.XyTestSupport.started;
import static testsupport.XyTestSupport.text;
import static testsupport.XyTestSupport.view;
import static testsupport.XyTestSupport.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.activity.PopupManageActivity;
import com.lorretra.xysdk.activity.SdkCenterActivity;
import com.lorretra.xysdk.activity.SdkUserCenterActivity;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.model.XyToggleSwitchView;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.PopupManage;
import com.lorretra.xysdk.ui.view.PushCouponsDialog;
import com.lorretra.xysdk.view.FloatWindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.xy.AccountRequests;
import stubs.xy.CentreBRequests;
import stubs.xy.XyState;
import testsupport.PaidOrders;
import testsupport.XyTestSupport;

/** The user centre's VIP, bill, monthly-card, settings and download pages and the popups after login (issue 6 jobs 5-9). */
@RunWith(RobolectricTestRunner.class)
public class UserCentrePagesTest extends UserCentreTestBase {
    /**
     * Server-side records for these pages: cards, daily and optional tickets, card games, points,
     * campaigns and presents. Each test fills them before it opens the page that reads them.
     */
    private CentreBRequests.Data data;

    @Before
    public void setUp() throws Exception {
        // The switch is set before loggedIn() so that it is already on the server when the player
        // logs in.
        xy.state.apps.get(appid).ft.put("rechargemode", 1);
        data = CentreBRequests.data(xy);
        loggedIn();
    }

    /** The activity of the class that is started within ten seconds, running the main looper meanwhile. */
    private static Intent startedSoon(Class<?> type) {
        Intent intent = null;
        // Polls for up to 10000 ms and idles the main looper on each round, because the activity
        // start may be posted there. If nothing of that class starts in time, it returns null.
        for (long end = System.currentTimeMillis() + 10000; intent == null && System.currentTimeMillis() < end; ) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            intent = started(type);
        }
        return intent;
    }

    /** The page a deep link of the user centre opens. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T openPage(String link, Class<T> type) {
        XYSDK.showUserView(game, link);
        // The activity is built from the intent the SDK just started, so it receives the link in
        // that intent's extras.
        FragmentActivity centre = Robolectric.buildActivity(SdkUserCenterActivity.class, started(SdkUserCenterActivity.class)).setup().get();
        // The page is added asynchronously, so this waits until the right pane holds the requested
        // type.
        waitFor(() -> type.isInstance(rightPage(centre)));
        return (T) rightPage(centre);
    }

    /** The page a row of the user centre's home opens. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T openFromHome(String row, Class<T> type) {
        XYSDK.showUserView(game);
        FragmentActivity centre = Robolectric.buildActivity(SdkCenterActivity.class, started(SdkCenterActivity.class)).setup().get();
        View rowView = view(centre, row);
        waitFor(rowView::hasOnClickListeners); // set once the home page has the account info
        rowView.performClick();
        waitFor(() -> type.isInstance(rightPage(centre)));
        return (T) rightPage(centre);
    }

    /** A page hosted alone (for the branches: the page's own requests only). */
    private static <T extends Fragment> T host(T page) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the page synchronously, so its view exists before the caller starts
        // polling it.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static int count(Fragment page, String list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view(page, list)).getAdapter();
        // Returns -1 while the list has no adapter yet, so a wait for a positive count keeps
        // polling instead of throwing.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static View item(Fragment page, String list, int position) {
        return XyTestSupport.item((RecyclerView) view(page, list), position);
    }

    private static Dialog latestDialog() {
        // Idles the main looper first, so a dialog posted by a click has been shown before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void vipPageShowsLevelPrivilegesAndRulesAndExplainsABenefit() throws Exception {
        VipFragment vip = openPage("VIP Fragment", VipFragment.class);
        // Waits for both the 18 level rules and the growth text. With 40 out of 100, the page
        // should report 100 - 40 = 60 still needed for VIP4, as asserted below.
        waitFor(() -> count(vip, "rcv_vip_rules") == 18 && text(vip.getView(), "tv_growth_value").equals("40/100"));
        XyTestSupport.screenshot(vip.getActivity(), "vip_page");
        assertEquals("VIP3", text(vip.getView(), "tv_current_vip"));
        assertEquals("还需60成长值升级至VIP4", text(vip.getView(), "tv_remaining_experience"));
        assertEquals("VIP 16", text(item(vip, "rcv_vip_rules", 17), "tv_level"));
        // Eight privileges are listed. The privilege pager below is expected to have the same
        // count.
        assertEquals(8, count(vip, "rcv_feature"));

        // the coupon benefit: this group's weekly coupons
        item(vip, "rcv_feature", 1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The coupon benefit opens a dialog fragment tagged common_vip, so its dialog is reached
        // through the fragment manager rather than through ShadowDialog.
        Dialog coupon = ((VipInfoDialogFragment) vip.getFragmentManager().findFragmentByTag("common_vip")).getDialog();
        assertEquals("优惠券 VIP3", text(coupon.getWindow().getDecorView(), "tv_title"));
        assertEquals(1, ((RecyclerView) view(coupon.getWindow().getDecorView(), "rcv_coupons")).getAdapter().getItemCount());
        coupon.dismiss();
        // the recharge rebate benefit: the rebate table of levels 0-6 and this level's rebate
        item(vip, "rcv_feature", 2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The rebate dialog is a plain dialog, so the latest shown dialog is read.
        View rebate = latestDialog().getWindow().getDecorView();
        assertEquals("+2%", text(rebate, "tv_plus"));
        assertEquals(7, ((RecyclerView) view(rebate, "rcv_detail")).getAdapter().getItemCount());

        // the privilege details page through the privileges with the arrows
        view(vip, "btn_show_privilege").performClick();
        ViewPager pager = view(vip, "vp_privilege");
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(8, pager.getAdapter().getCount());
        // The pager gets an exact measure and layout of 1000 by 500 so that it creates its page
        // views. Without them, getChildAt(0) would have no page whose arrow could be clicked.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 500);
        view(pager.getChildAt(0), "btn_right_arrow").performClick();
        // The right arrow on the first privilege moves the pager from item 0 to item 1.
        assertEquals(1, pager.getCurrentItem());

        // no answer from the server: the page says so
        xy.stop();
        // The page is hosted alone so that only its own request runs against the stopped server.
        VipFragment failed = host(new VipFragment());
        waitFor(() -> view(failed, "tv_no_data").getVisibility() == View.VISIBLE);
        assertEquals("网络请求失败，请稍后重试", text(failed.getView(), "tv_no_data"));
    }

    @Test
    public void billPageListsMoneyCoinAndPointsBillsWithTheirDetails() throws Exception {
        // Three paid orders, with amounts in fen: a 600 Alipay game purchase, a 1000 WeChat coin
        // recharge with no app id, and a 300 xypay purchase paid in coins. One +10 points entry
        // for daily sign-in is added after them.
        PaidOrders.paidOrder(xy, "alice", appid, "ali_pay", "Gem pack", "", 600);
        PaidOrders.paidOrder(xy, "alice", "", "wx_pay", "逍遥币充值", "recharge_rebate", 1000);
        PaidOrders.paidOrder(xy, "alice", appid, "xypay", "Gold pack", "", 300);
        data.addPoints("alice", "每日签到", "attendance", "+10");

        BillFragment bills = openFromHome("ll_bill", BillFragment.class);
        // Only two money bills appear: the recharge and the Alipay purchase. The xypay order is
        // listed under platform coins instead.
        waitFor(() -> count(bills, "rcv_rmb_bill") == 2);
        XyTestSupport.screenshot(bills.getActivity(), "bill_page");
        View recharge = item(bills, "rcv_rmb_bill", 0);
        assertEquals("逍遥币充值", text(recharge, "tv_bill_name"));
        // The 1000 fen recharge is shown as ￥10.00.
        assertEquals("￥10.00", text(recharge, "tv_bill_value"));
        // Clicking the row background expands the row and reveals its bottom part with the pay
        // type, which for wx_pay is the WeChat label.
        view(recharge, "rl_bg").performClick();
        assertEquals(View.VISIBLE, view(recharge, "rl_content_bottom").getVisibility());
        assertEquals("微信支付", text(recharge, "tv_pay_type"));
        // A game purchase's name is joined to the game's name with a hyphen.
        assertEquals("Gem pack-GP Demo", text(item(bills, "rcv_rmb_bill", 1), "tv_bill_name"));

        // platform coins: the coin payment and the recharge, whose details open
        view(bills, "tab_xyb").performClick();
        waitFor(() -> count(bills, "rcv_xyb_bill") == 2);
        // Switching to the coin tab hides the money list.
        assertEquals(View.GONE, view(bills, "rcv_rmb_bill").getVisibility());
        View coinPay = item(bills, "rcv_xyb_bill", 0);
        assertEquals("购买Gold pack", text(coinPay, "tv_title"));
        // The 300 fen coin payment is shown as -3.00.
        assertEquals("-3.00", text(coinPay, "tv_total_amount"));
        // Expanding the coin payment shows a details list with two lines.
        view(coinPay, "btn_expand").performClick();
        ListView details = view(item(bills, "rcv_xyb_bill", 0), "lv_details");
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(2, details.getAdapter().getCount());
        // The coin recharge follows the coin payment as the second coin bill.
        assertEquals("逍遥币充值", text(item(bills, "rcv_xyb_bill", 1), "tv_title"));

        view(bills, "tab_points").performClick();
        // The single points entry keeps its +10 sign in the list.
        waitFor(() -> count(bills, "rcv_points_bill") == 1);
        assertEquals("+10", text(item(bills, "rcv_points_bill", 0), "tv_total_amount"));

        // another player: no bills; a player the server does not know: the request fails
        AccountRequests.accounts(xy).addAccount("bob", "secret34", "");
        XySdkConfig.userName = "bob";
        AccountStore.setAccountOrder("bob", md5("secret34"));
        BillFragment empty = host(new BillFragment());
        waitFor(() -> text(empty.getView(), "tv_no_data").equals("暂无记录"));
        // With bob removed from the server, the same request fails and the page shows the
        // network-failure text instead of the empty text.
        AccountRequests.accounts(xy).accounts.remove("bob");
        BillFragment refused = host(new BillFragment());
        waitFor(() -> text(refused.getView(), "tv_no_data").equals("网络请求失败，请稍后重试"));
    }

    @Test
    public void monthlyCardClaimsADailyAndAnOptionalTicketOnce() throws Exception {
        // The card expires 30 days from now in seconds, that is now + 30 * 24 * 3600 = now +
        // 2592000.
        long now = System.currentTimeMillis() / 1000;
        data.cards.put("alice", now + 30 * 24 * 3600);
        // Two daily tickets and two optional ones. For the coupons, 500 and 3000 in fen mean 5 off
        // when the order is over 30.
        data.dailyTickets.add(new CentreBRequests.CardTicket(1, "coupon", 0, 500, 3000, "-1", 1, "满30减5", ""));
        data.dailyTickets.add(new CentreBRequests.CardTicket(2, "discount", 90, 0, 0, "1", 1, "9折券", ""));
        data.optionalTickets.add(new CentreBRequests.CardTicket(11, "discount", 85, 0, 0, "7", 1, "", "自选8.5折"));
        data.optionalTickets.add(new CentreBRequests.CardTicket(12, "coupon", 0, 1000, 5000, "7", 1, "", "自选满50减10"));
        // Six card games are registered. The page first lists five of them and lists all six after
        // the fifth row is clicked.
        for (int i = 1; i <= 6; i++) {
            xy.state.addGame(new XyState.Game("m" + i, "Game" + i, "com.example.m" + i, "", "http://dl/m" + i, "20260101"));
            data.cardGames.add("m" + i);
        }

        MonthlyCardFragment card = openPage("EVENT monthlyCard Fragment", MonthlyCardFragment.class);
        waitFor(() -> count(card, "rcv_counpon1") == 2 && count(card, "rcv_counpon2") == 2 && count(card, "rcv_game") == 5);
        XyTestSupport.screenshot(card.getActivity(), "monthly_card_page");
        assertTrue(text(card.getView(), "tv_date").startsWith("月卡有效期至"));
        // Opening the card page sets PayChannelConstants.cardId to the server's card app id.
        assertEquals(CentreBRequests.CARD_APPID, PayChannelConstants.cardId);
        assertEquals("当日有效", text(item(card, "rcv_counpon1", 0), "tv_date"));
        item(card, "rcv_game", 4).performClick();
        assertEquals(6, count(card, "rcv_game"));

        // claim today's daily ticket: the coupon goes to the wallet, the row then offers to use it
        view(item(card, "rcv_counpon1", 0), "tv_get").performClick();
        // The claim confirmation is a dialog, and it has to be confirmed before anything is
        // claimed.
        Dialog confirm = latestDialog();
        assertEquals("每日限领一张，确认领取吗？", text(confirm.getWindow().getDecorView(), "tv_title"));
        view(confirm.getWindow().getDecorView(), "tv_get").performClick();
        waitFor(() -> !confirm.isShowing());
        // The claim has reached the server, and one coupon is recorded for the player.
        assertEquals(1, data.claimedCoupons("alice").size());
        waitFor(() -> text(item(card, "rcv_counpon1", 0), "tv_get").equals("去使用"));

        // a second daily ticket the same day is refused: the dialog stays, nothing more is claimed
        view(item(card, "rcv_counpon1", 1), "tv_get").performClick();
        Dialog refused = latestDialog();
        view(refused.getWindow().getDecorView(), "tv_get").performClick();
        // Two requests to the ticket endpoint, the accepted claim and this refused one, show that
        // the refusal has come back before the dialog is checked.
        waitFor(() -> xy.state.requestsTo("/ticket/game.php").size() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(refused.isShowing());
        assertEquals(1, data.claimedCoupons("alice").size());
        refused.dismiss();

        // one optional ticket out of two: the other can't be chosen for three days
        view(item(card, "rcv_counpon2", 0), "tv_get").performClick();
        // The optional ticket's dialog says that one of the two optional tickets may be chosen.
        Dialog optional = latestDialog();
        assertEquals("2张自选券里选择1张，确认领取吗？", text(optional.getWindow().getDecorView(), "tv_title"));
        view(optional.getWindow().getDecorView(), "tv_get").performClick();
        // After one optional ticket is chosen, the other row's claim button turns disabled.
        waitFor(() -> data.claimedCoupons("alice").size() == 2 && !view(item(card, "rcv_counpon2", 1), "tv_get").isEnabled());

        // "use": back to the game to pay with it
        view(item(card, "rcv_counpon1", 0), "tv_get").performClick();
        // Using a claimed ticket finishes the centre activity.
        XyTestSupport.waitForClock(() -> card.getActivity().isFinishing());
    }

    @Test
    public void monthlyCardRowOfAUsedTicketThenHoldingAnotherCanClaimIt() throws Exception {
        data.cards.put("alice", System.currentTimeMillis() / 1000 + 30 * 24 * 3600);
        data.dailyTickets.add(new CentreBRequests.CardTicket(1, "coupon", 0, 550, 3050, "-1", 1, "满30.5减5.5", ""));
        data.dailyTickets.add(new CentreBRequests.CardTicket(2, "discount", 90, 0, 0, "1", 1, "9折券", ""));
        MonthlyCardFragment card = openPage("EVENT monthlyCard Fragment", MonthlyCardFragment.class);
        waitFor(() -> count(card, "rcv_counpon1") == 2);
        view(item(card, "rcv_counpon1", 0), "tv_get").performClick();
        View confirm = latestDialog().getWindow().getDecorView();
        // 550 and 3050 fen appear in the confirmation as 5.5 off and over 30.5 yuan.
        assertEquals("5.5 满30.5元可用", text(confirm, "tv_price_h") + " " + text(confirm, "tv_rule_h"));
        view(confirm, "tv_get").performClick();
        waitFor(() -> data.claimedCoupons("alice").size() == 1);

        // its coupon used in a payment: the row says so; the card's tickets then reordered: the row holds the other
        data.claimedCoupons("alice").get(0).used = true;
        view(item(card, "rcv_counpon1", 1), "tv_get").performClick();
        latestDialog().dismiss(); // closing a ticket's dialog reloads the card
        // After the reload, row 0 reports its coupon as used and disables its button.
        waitFor(() -> text(item(card, "rcv_counpon1", 0), "tv_get").equals("已使用"));
        assertFalse(view(item(card, "rcv_counpon1", 0), "tv_get").isEnabled());
        // The first daily ticket moves to the end of the list, so row 0 now holds the other,
        // unclaimed ticket.
        data.dailyTickets.add(data.dailyTickets.remove(0));
        // Opening and dismissing another ticket's dialog triggers the reload that picks up the new
        // order.
        view(item(card, "rcv_counpon1", 1), "tv_get").performClick();
        latestDialog().dismiss();
        // Row 0 now offers its new ticket for claiming again, with the button enabled.
        waitFor(() -> text(item(card, "rcv_counpon1", 0), "tv_get").equals("领取"));
        assertTrue(view(item(card, "rcv_counpon1", 0), "tv_get").isEnabled());
    }

    @Test
    public void settingsSwitchTheFloatIconAndOpenTheAccountRowsAndDownloadPageShowsTheQrCode() {
        // The float icon is enabled before the page opens, so the switch starts checked.
        FloatWindowManager.smallWindowEnabled = true;
        SettingsFragment settings = openFromHome("ll_setting", SettingsFragment.class);
        // The player's phone number is masked, keeping its first three and last four digits.
        assertEquals("138****5678", text(settings.getView(), "tv_phone"));
        XyToggleSwitchView toggle = view(settings, "toggle_switch");
        assertTrue(toggle.isChecked());

        // off, but the dialog is dismissed: the switch goes back on
        toggle.performClick();
        Dialog ensure = latestDialog();
        view(ensure.getWindow().getDecorView(), "btn_cancel").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(toggle.isChecked());
        // Cancelling leaves both the switch and the float-icon flag on.
        assertTrue(FloatWindowManager.smallWindowEnabled);

        // the account rows open the account pages
        FragmentActivity centre = settings.getActivity();
        // Pairs each settings row id with the simple class name of the page it is expected to
        // open.
        String[][] rows = {{"ll_change_pwd", "ChangePasswordFragment2"}, {"ll_auth", "ChangePasswordFragment"},
                {"ll_change_phone", "AuthFragment"}};
        for (String[] row : rows) {
            view(settings, row[0]).performClick();
            waitFor(() -> rightPage(centre) != null && rightPage(centre).getClass().getSimpleName().equals(row[1]));
            // Going back returns to settings before the next row is tried, so each wait checks a
            // freshly opened page.
            centre.onBackPressed();
            waitFor(() -> rightPage(centre) == settings);
        }

        // the download page: the game's name and the QR code of its download page; unknown game: the error image
        xy.state.addGame(new XyState.Game(appid, "GP Demo Mobile", "com.example.gp", "", "http://dl/gp", "20260101"));
        DownloadFragment download = host(DownloadFragment.newInstance());
        waitFor(() -> text(download.getView(), "vt_app_name").equals("GP Demo Mobile"));
        assertNotNull(((ImageView) view(download, "iv_qr_code")).getDrawable());
        // With no games on the server, the hosted page cannot find the app and hides its tips
        // view.
        xy.state.games.clear();
        DownloadFragment unknown = host(DownloadFragment.newInstance());
        waitFor(() -> view(unknown, "tv_tips").getVisibility() == View.GONE);

        // log out from the settings: the centre closes, the player is logged out
        view(settings, "ll_logout").performClick();
        // Confirms the logout dialog, after which the centre finishes and the user name is
        // cleared.
        view(latestDialog().getWindow().getDecorView(), "btn_ensure").performClick();
        assertTrue(centre.isFinishing());
        assertEquals("", XySdkConfig.userName);
    }

    @Test
    public void popupsAfterLoginShowOneAfterTheOtherAndOnlyAsOftenAsAllowed() {
        // One recharge campaign, one shot campaign that closes after 5 seconds, and one present of
        // two coupons. Together with the player's level-up, these make the four popups expected
        // below.
        data.rechargeActivities.put(appid, CentreBRequests.Activity.recharge("http://127.0.0.1/recharge", 1));
        data.shotActivities.put(appid, CentreBRequests.Activity.shot("http://127.0.0.1/shot.png", "http://127.0.0.1/shot", 5));
        data.presents.put("alice", Arrays.asList(new CentreBRequests.Present(2, "coupon", 0, 1000, 100)));

        // refreshData collects the popups and starts the popup activity, which is awaited with
        // startedSoon.
        PopupManage.getInstance().refreshData();
        PopupManageActivity popups = Robolectric.buildActivity(PopupManageActivity.class,
                startedSoon(PopupManageActivity.class)).setup().get();
        assertEquals(4, PopupManage.getInstance().getLstFragments().size());

        // The popups come in a fixed order: level-up, recharge, shot, then coupons. Closing one
        // shows the next, and current reads whichever is on top after idling.
        LevelUpFragment levelUp = (LevelUpFragment) current(popups);
        assertEquals("恭喜你！升级为VIP3", text(levelUp.getView(), "tv_title"));
        view(levelUp, "iv_exit").performClick();
        RechargeFragment recharge = (RechargeFragment) current(popups);
        assertEquals("http://127.0.0.1/recharge",
                shadowOf((android.webkit.WebView) view(recharge, "web_view")).getLastLoadedUrl());
        view(recharge, "btn_close").performClick();
        ShotFragment shot = (ShotFragment) current(popups);
        assertEquals("5秒后关闭", text(shot.getView(), "tv_auto_close_tips"));
        // Clicking the shot image opens its link in an activity started from the application and
        // moves on to the next popup.
        view(shot, "iv_activity").performClick();
        assertEquals("http://127.0.0.1/shot", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        ReceiveCouponsFragment coupons = (ReceiveCouponsFragment) current(popups);
        assertEquals("恭喜你！获得2张优惠券", text(coupons.getView(), "tv_title"));
        assertEquals(2, count(coupons, "rcv_data"));
        // The present's two coupons are already in the wallet while its popup is showing.
        assertEquals(2, wallet.coupons.size());
        view(coupons, "tv_go_coupons").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Going to the coupons finishes the popup activity and opens the user centre at its
        // coupons link.
        assertTrue(popups.isFinishing());
        assertEquals("coupons Fragment", started(SdkUserCenterActivity.class).getStringExtra("link"));

        // again: no new level, the campaign shown as often as allowed today, the coupons handed over: the shot only
        PopupManage.getInstance().refreshData();
        assertNotNull(startedSoon(PopupManageActivity.class));
        // On the second refresh only the shot remains: the level is unchanged, the recharge
        // campaign has been shown as often as allowed, and the coupons have been handed over.
        assertEquals(1, PopupManage.getInstance().getLstFragments().size());
        assertTrue(PopupManage.getInstance().getLstFragments().get(0) instanceof ShotFragment);

        // the coupons given at login in a dialog: closing it goes on with the login
        int[] login = {0};
        // Records the login code, so the test can check that closing the dialog continues the
        // login with 200.
        XySdkConfig.loginListener = new com.lorretra.xysdk.LoginCallbackListener() {
            @Override
            public void onLogin(int code, com.lorretra.xysdk.GameUserInfo info) {
                login[0] = code;
            }

            @Override
            public void onLogout(int code, String msg) {
            }
        };
        PushCouponsDialog dialog = new PushCouponsDialog(game);
        dialog.show();
        Map<String, String> ticket = new HashMap<>();
        ticket.put("name", "满10减1");
        ticket.put("category", "coupon");
        ticket.put("overamount", "1000");
        ticket.put("reduceamount", "100");
        // One coupon of 1 off 10, in fen 100 off 1000, so the dialog counts one coupon and lists
        // one row.
        dialog.updateData(new ArrayList<>(Arrays.asList(ticket)), true);
        assertEquals("获得1张优惠券", text(dialog.getWindow().getDecorView(), "tv_count"));
        assertEquals(1, ((ListView) view(dialog.getWindow().getDecorView(), "lv_coupons")).getAdapter().getCount());
        view(dialog.getWindow().getDecorView(), "btn_close").performClick();
        assertEquals(200, login[0]);
    }

    /** The popup the popup activity shows now. */
    private static Fragment current(PopupManageActivity popups) {
        // Idles first, so a popup that a click replaced has been swapped in before the container
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return popups.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
