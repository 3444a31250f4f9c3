package com.lorretra.xysdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.XyTestSupport.click;
import static testsupport.XyTestSupport.md5;
import static testsupport.XyTestSupport.rightPage;
import static testsupport.XyTestSupport.tip;
import static testsupport.XyTestSupport.type;
import static testsupport.XyTestSupport.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.lorretra.xysdk.PaymentInfo;
import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.activity.SdkUserCenterActivity;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.fragment.AuthFragment;
import com.lorretra.xysdk.ui.fragment.CancelAccountFragment;
import com.lorretra.xysdk.ui.fragment.ChangePasswordFragment;
import com.lorretra.xysdk.ui.fragment.ChangePasswordFragment2;
import com.lorretra.xysdk.ui.fragment.ForgetPasswordFragment;
import com.lorretra.xysdk.ui.view.CancelAccountDialog;
import com.lorretra.xysdk.ui.view.ChangePasswordDialog;
import com.lorretra.xysdk.ui.view.ChangePhoneDialog;
import com.lorretra.xysdk.ui.view.CommonEnsureDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.xy.AccountRequests;
import stubs.xy.PayRequests;
import testsupport.XyTestSupport;

/** Issue 4 jobs 6-9: forgotten password, change password / phone, real name, cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountChangeTest extends LoginTestBase {
    /**
     * Alice's bound phone. It is also the number whose SMS codes the tests fetch through
     * code(PHONE, ...).
     */
    private static final String PHONE = "13800000001";
    private static final String ID = "11010119900307109X";
    private AccountRequests.Account alice;

    /** The stand-in's account and the state LoginDialog leaves after alice logged in. */
    private void loggedIn() throws Exception {
        alice = accounts.addAccount("alice", "secret12", PHONE);
        init();
        // Applied after init() so that the SDK's login state is the one LoginDialog would leave,
        // without going through the login screen.
        XyTestSupport.loggedIn("alice", PHONE, "secret12");
    }

    /**
     * Resolves a string resource by name through ResourceUtils on the SDK's activity. Expected
     * tips therefore follow the SDK's own resource text rather than copied literals.
     */
    private static String str(String name) {
        return XySdkConfig.activity.getString(ResourceUtils.getIdByName(XySdkConfig.activity, "string", name));
    }

    /** The user centre as the game opens it, once its home rows work. */
    private SdkUserCenterActivity centre() {
        // Type -1 is the value the game passes when opening the centre on its home rows; the
        // real-name test expects type 1 when the pay path opens it.
        Intent intent = new Intent(game, SdkUserCenterActivity.class).putExtra("type", -1);
        SdkUserCenterActivity centre = Robolectric.buildActivity(SdkUserCenterActivity.class, intent).setup().get();
        // Waits until the real-name row exists and has a click listener, so that a caller's first
        // click on a home row is not lost.
        waitFor(() -> view(centre, "ll_auth") != null && view(centre, "ll_auth").hasOnClickListeners());
        return centre;
    }

    /** The page on top of the centre's right side once it is of the type. */
    private static <T extends Fragment> T page(FragmentActivity centre, Class<T> type) {
        // Polls until the top right-hand page is an instance of the class. After the wait, the
        // cast below matches the page the caller asked for.
        waitFor(() -> type.isInstance(rightPage(centre)));
        return type.cast(rightPage(centre));
    }

    // ------------------------------------------------------------------ job 6: forgotten password

    @Test
    public void forgottenPasswordIsResetByPhoneCodeFromTheLoginScreen() throws Exception {
        // Five failed logins are set so the test can show that a successful reset brings the count
        // back to 0.
        accounts.addAccount("alice", "secret12", PHONE).failedLogins = 5;
        init();
        LoginDialog login = openLogin();
        click(login, "btn_forget_password");
        ForgetPassWordActivity forget = next(login, ForgetPassWordActivity.class);
        type(forget, "xysdk_user_register_phone", PHONE);
        type(forget, "xysdk_password_new", "newpass1");
        type(forget, "xysdk_password_confirm", "newpass1");
        click(forget, "xysdk_retrieve_password");
        // No code has been requested yet, so the screen refuses locally; the tip is checked at
        // once, without waiting.
        assertEquals("验证码不能为空", tip());

        click(forget, "xysdk_resend_btn");
        String code = code(PHONE, "2");
        type(forget, "xysdk_user_register_code", "000000".equals(code) ? "111111" : "000000");
        click(forget, "xysdk_retrieve_password");
        waitFor(() -> "短信验证错误".equals(tip()));
        type(forget, "xysdk_user_register_code", code);
        click(forget, "xysdk_retrieve_password");
        waitFor(forget::isFinishing);

        assertEquals(md5("newpass1"), accounts.byName("alice").password);
        assertEquals(0, accounts.byName("alice").failedLogins);
        assertEquals("alice", AccountStore.getFirstName());
        assertEquals(md5("newpass1"), AccountStore.getFirstPassword());
        // After the reset the screen hands control back to a fresh LoginDialog.
        next(forget, LoginDialog.class);
    }

    @Test
    public void smsRepliesWithoutTheirFieldsEndTheWaitWithATip() throws Exception {
        init();
        LoginDialog login = openLogin();
        click(login, "btn_forget_password");
        ForgetPassWordActivity forget = next(login, ForgetPassWordActivity.class);
        type(forget, "xysdk_user_register_phone", PHONE);
        // A reply that only says success is false ends the wait with the unknown-error tip. The
        // non-JSON body "busy" below gives the network-failure tip instead.
        server.route("/sms/send.php", r -> "{\"success\":\"false\"}");
        click(forget, "xysdk_resend_btn");
        waitFor(() -> "未知错误".equals(tip()));
        server.route("/sms/send.php", r -> "busy");
        click(forget, "xysdk_resend_btn");
        waitFor(() -> "网络连接失败".equals(tip()));
    }

    @Test
    public void forgottenPasswordIsResetFromTheUserCentre() throws Exception {
        loggedIn();
        SdkUserCenterActivity centre = centre();
        click(centre, "ll_change_pwd");
        view(page(centre, ChangePasswordFragment2.class), "btn_forget").performClick();
        ForgetPasswordFragment forget = page(centre, ForgetPasswordFragment.class);
        // The phone field is pre-filled from the logged-in account, so only the code needs typing.
        assertEquals(PHONE, ((TextView) view(forget, "et_phone")).getText().toString());
        view(forget, "btn_auth").performClick();
        type(forget, "et_auth", code(PHONE, "2"));
        type(forget, "et_new", "newpass1");
        type(forget, "et_twice", "newpass2");
        // The two new passwords differ, so the page refuses before any request; the tip is
        // asserted without waiting.
        view(forget, "btn_finish").performClick();
        assertEquals(str("xy_tips_new_password_no_match"), tip());
        type(forget, "et_twice", "newpass1");
        view(forget, "btn_finish").performClick();
        waitFor(() -> str("xy_tips_change_password_success").equals(tip())); // after the page stored it
        assertEquals(md5("newpass1"), alice.password);
        assertEquals(md5("newpass1"), AccountStore.getFirstPassword());
    }

    // ------------------------------------------------------------------ job 7: change password, change phone

    @Test
    public void passwordChangeScreenChecksItsFieldsAndChangesThePassword() throws Exception {
        loggedIn();
        // The "usercenter" parent extra opens the password screen as the user centre would.
        ChangePassWordActivity screen = Robolectric.buildActivity(ChangePassWordActivity.class,
                new Intent(game, ChangePassWordActivity.class).putExtra("parent", "usercenter")).setup().get();
        type(screen, "xysdk_password_old", "secret12");
        type(screen, "xysdk_password_new", "newpass1");
        click(screen, "xysdk_complete");
        // Only the old and new fields are filled, so the fill-everything tip appears.
        assertEquals("请填写完整", tip());
        type(screen, "xysdk_password_confirm", "newpass2");
        click(screen, "xysdk_complete");
        // The confirmation differs from the new password, so the mismatch tip appears.
        assertEquals("新密码两次输入不一致", tip());
        type(screen, "xysdk_password_new", "new");
        type(screen, "xysdk_password_confirm", "new");
        click(screen, "xysdk_complete");
        // "new" has 3 characters, below the 6 to 18 length named in the tip, so the screen rejects
        // it locally.
        assertEquals("密码必须由6~18位字母、数字组成", tip());

        type(screen, "xysdk_password_old", "wrong12");
        type(screen, "xysdk_password_new", "newpass1");
        type(screen, "xysdk_password_confirm", "newpass1");
        click(screen, "xysdk_complete");
        waitFor(() -> "原密码输入错误".equals(tip()));
        assertEquals(md5("secret12"), alice.password);

        // The new and confirm fields still hold newpass1, so only the old password needs retyping.
        type(screen, "xysdk_password_old", "secret12");
        click(screen, "xysdk_complete");
        waitFor(screen::isFinishing);
        assertEquals(md5("newpass1"), alice.password);
        assertEquals(md5("newpass1"), AccountStore.getFirstPassword());
    }

    @Test
    public void wrongQuickPasswordBringsBackTheOldPasswordRow() throws Exception {
        loggedIn();
        // With a quick password saved for alice, the screen hides the old-password row and submits
        // the stale value in its place.
        AccountStore.setQuickPassword("alice", "stale123");
        ChangePassWordActivity screen = Robolectric.buildActivity(ChangePassWordActivity.class,
                new Intent(game, ChangePassWordActivity.class).putExtra("parent", "usercenter")).setup().get();
        assertEquals(View.GONE, view(screen, "xysdk_old_password_layout").getVisibility());
        type(screen, "xysdk_password_new", "newpass1");
        type(screen, "xysdk_password_confirm", "newpass1");
        click(screen, "xysdk_complete");
        waitFor(() -> view(screen, "xysdk_old_password_layout").getVisibility() == View.VISIBLE);
        assertEquals("原密码输入错误", tip());
        assertEquals(md5("secret12"), alice.password);
    }

    @Test
    public void passwordIsChangedInTheDialogAndInTheUserCentre() throws Exception {
        loggedIn();
        ChangePasswordDialog dialog = new ChangePasswordDialog(game);
        dialog.show();
        type(dialog, "et_old", "secret12");
        type(dialog, "et_new", "newpass1");
        type(dialog, "et_twice", "newpass1");
        view(dialog, "btn_finish").performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals(md5("newpass1"), alice.password);

        // The dialog already changed the password to newpass1, so secret12 is now wrong in the
        // centre's page until newpass1 is typed.
        SdkUserCenterActivity centre = centre();
        click(centre, "ll_change_pwd");
        ChangePasswordFragment2 page = page(centre, ChangePasswordFragment2.class);
        type(page, "et_old", "secret12");
        type(page, "et_new", "newpass2");
        type(page, "et_twice", "newpass2");
        view(page, "btn_finish").performClick();
        waitFor(() -> str("xy_tips_old_password_error").equals(tip()));
        type(page, "et_old", "newpass1");
        view(page, "btn_finish").performClick();
        waitFor(() -> str("xy_tips_change_password_success").equals(tip())); // after the page stored it
        assertEquals(md5("newpass2"), alice.password);
        assertEquals(md5("newpass2"), AccountStore.getFirstPassword());
    }

    @Test
    public void phoneIsChangedWithCodesOfBothPhonesInTheDialogAndInTheUserCentre() throws Exception {
        loggedIn();
        // Bob holds 13800000002, so binding that number to alice is refused with the already-bound
        // tip.
        accounts.addAccount("bob", "secret12", "13800000002");
        ChangePhoneDialog dialog = new ChangePhoneDialog(game);
        dialog.show();
        view(dialog, "btn_old_auth").performClick();
        type(dialog, "et_new_phone", "13800000002");
        view(dialog, "btn_new_auth").performClick();
        // In this flow the old phone's code is fetched with "3" and the new phone's with "4".
        type(dialog, "et_old_auth", code(PHONE, "3"));
        type(dialog, "et_new_auth", code("13800000002", "4"));
        view(dialog, "btn_finish").performClick();
        waitFor(() -> str("xy_tips_phone_has_been_bind").equals(tip()));

        // The earlier old-phone code is still in its field. The attempt with the new number ends
        // in the SMS error tip and alice keeps PHONE.
        type(dialog, "et_new_phone", "13900000009");
        view(dialog, "btn_new_auth").performClick();
        type(dialog, "et_new_auth", code("13900000009", "4"));
        view(dialog, "btn_finish").performClick();
        waitFor(() -> str("xy_tips_auth_sms_error").equals(tip()));
        assertEquals(PHONE, alice.phone);

        // A fresh old-phone code is requested, after which the same new number is bound.
        view(dialog, "btn_old_auth").performClick();
        type(dialog, "et_old_auth", code(PHONE, "3"));
        view(dialog, "btn_finish").performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("13900000009", alice.phone);
        assertEquals("13900000009", XySdkConfig.phoneNumber);

        SdkUserCenterActivity centre = centre();
        click(centre, "ll_change_phone");
        AuthFragment page = page(centre, AuthFragment.class);
        // The current phone is shown masked, keeping the first 3 and last 4 digits: 13900000009
        // becomes 139****0009.
        assertEquals(str("xy_prefix_bind_phone") + "139****0009", ((TextView) view(page, "tv_current_phone_number")).getText());
        view(page, "btn_old_auth").performClick();
        type(page, "et_old_auth", code("13900000009", "3"));
        type(page, "et_new_phone", "13700000007");
        view(page, "btn_new_auth").performClick();
        type(page, "et_new_auth", code("13700000007", "4"));
        view(page, "btn_finish").performClick();
        waitFor(() -> str("xy_tips_bind_success").equals(tip())); // after the page took the new phone
        assertEquals("13700000007", alice.phone);
        assertEquals("13700000007", XySdkConfig.phoneNumber);
    }

    // ------------------------------------------------------------------ job 8: real name

    @Test
    public void realNameCheckAfterLoginTellsTheGameAndBeforePayOpensThePayCentre() throws Exception {
        loggedIn();
        // Requiring real names makes needVerifyId() true while alice's idNumber is still empty.
        XySdkConfig.isRealNameRequired = true;
        assertTrue(XySdkConfig.needVerifyId());
        IDActivity id = Robolectric.buildActivity(IDActivity.class, new Intent(game, IDActivity.class)
                .putExtra("parent", "login-ID").putExtra("type", 3)).setup().get();
        type(id, "xysdk_id_name", "张三");
        // A 10-digit ID fails the format check on the spot, so the format-error view is visible
        // without any request.
        type(id, "xysdk_id_card", "1101011990");
        click(id, "xysdk_info_save");
        assertEquals(View.VISIBLE, view(id, "xysdk_format_error").getVisibility());
        type(id, "xysdk_id_card", "110101199003071231");
        click(id, "xysdk_info_save");
        waitFor(() -> view(id, "xysdk_match_error").getVisibility() == View.VISIBLE);
        assertEquals("", alice.idNumber);

        type(id, "xysdk_id_card", ID);
        click(id, "xysdk_info_save");
        waitFor(id::isFinishing);
        // Opened with the "login-ID" parent, the screen reports the login result 200 to the game
        // once verification succeeds.
        assertEquals(Arrays.asList(200), logins);
        assertEquals(ID, alice.idNumber);
        assertFalse(XySdkConfig.needVerifyId());

        // before paying: the pay centre opens once verified
        XySdkConfig.gameUserInfo.setBirthday("");
        // With the birthday cleared just before, asking to pay for 600 opens IDActivity first
        // instead of the pay centre.
        PaymentInfo payment = new PaymentInfo();
        payment.setProductName("gem");
        payment.setAmount(600);
        XYSDK.showPayView(game, payment, code -> { });
        IDActivity pay = next(game, IDActivity.class);
        type(pay, "xysdk_id_name", "张三");
        type(pay, "xysdk_id_card", ID);
        click(pay, "xysdk_info_save");
        waitFor(pay::isFinishing);
        Intent centre = shadowOf(pay).getNextStartedActivity();
        assertEquals(SdkUserCenterActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals(1, centre.getIntExtra("type", 0));
        // The pay path does not report a second login to the game.
        assertEquals(1, logins.size());
    }

    @Test
    public void realNamePageOfTheUserCentreSavesAndThenShowsTheRecord() throws Exception {
        loggedIn();
        SdkUserCenterActivity centre = centre();
        click(centre, "ll_auth");
        ChangePasswordFragment page = page(centre, ChangePasswordFragment.class);
        // The title starts as unauthorized once the page has loaded alice's empty record.
        waitFor(() -> str("xy_unauthorized").equals(((TextView) view(page, "tv_real_title")).getText().toString()));
        type(page, "et_name", "张三");
        view(page, "btn_submit").performClick();
        // Name without ID is refused locally with the first ID tip.
        assertEquals(str("xy_tips_id_error_1"), tip());
        type(page, "et_id", ID);
        view(page, "btn_submit").performClick();
        waitFor(() -> str("xy_authorized").equals(((TextView) view(page, "tv_real_title")).getText().toString()));
        assertEquals(ID, alice.idNumber);
        // After saving, the ID field shows the first 4 and last 4 characters with 10 asterisks
        // between them, and the submit button is hidden.
        assertEquals("1101**********109X", ((TextView) view(page, "et_id")).getText().toString());
        assertEquals(View.GONE, view(page, "btn_submit").getVisibility());
        // The birthday is taken from the ID's seventh to fourteenth digits, which gives 19900307
        // here.
        assertEquals("19900307", XySdkConfig.gameUserInfo.getBirthday());
    }

    // ------------------------------------------------------------------ job 9: cancel the account

    @Test
    public void accountIsCancelledFromTheUserCentreWithPasswordAndCodeThenLoggedOut() throws Exception {
        loggedIn();
        PayRequests.billing(server).wallet("alice").balance = 100;
        SdkUserCenterActivity centre = centre();
        click(centre, "ll_change_pwd");
        view(page(centre, ChangePasswordFragment2.class), "btn_cancel_account").performClick();
        CancelAccountFragment page = page(centre, CancelAccountFragment.class);
        type(page, "et_password", "secret12");
        view(page, "btn_finish").performClick();
        // The agreement box is still unticked, so the tip names the agreement title formatted into
        // the resource text.
        assertEquals(String.format(str("xy_tips_pls_read_and_agree"), "《账号注销协议》"), tip());
        view(page, "chk_agree").performClick();
        view(page, "btn_finish").performClick();
        // Password and agreement are given, but no phone code yet, so the page asks for one before
        // any request.
        assertEquals(str("xy_tips_pls_fill_phone_auth"), tip());

        view(page, "btn_auth").performClick();
        type(page, "et_auth", code(PHONE, "6"));
        view(page, "btn_finish").performClick();
        ((CommonEnsureDialog) ShadowDialog.getLatestDialog()).getEnsureBtn().performClick();
        waitFor(() -> str("xy_tips_xyb_exist_not_allow_cancel_account").equals(tip()));
        assertFalse(alice.cancelled);

        // With the balance at 0 a new code is requested, and this time the cancellation goes
        // through.
        PayRequests.billing(server).wallet("alice").balance = 0;
        view(page, "btn_auth").performClick();
        type(page, "et_auth", code(PHONE, "6"));
        view(page, "btn_finish").performClick();
        ((CommonEnsureDialog) ShadowDialog.getLatestDialog()).getEnsureBtn().performClick();
        waitFor(() -> logouts.size() == 1);
        assertTrue(alice.cancelled);
        assertNull(accounts.byName("alice"));
        // The game's logout callback receives code 200 with SDK_LOGOUT_ACCOUNT. The centre
        // finishes and the cached user name is cleared.
        assertEquals("200 SDK_LOGOUT_ACCOUNT", logouts.get(0));
        assertTrue(centre.isFinishing());
        assertEquals("", XySdkConfig.userName);
    }

    @Test
    public void accountCancelledAfterTheCentreClosedStillLogsOut() throws Exception {
        loggedIn();
        // The controller is kept so the test can destroy the centre while the cancel request is
        // pending.
        ActivityController<SdkUserCenterActivity> controller = Robolectric.buildActivity(SdkUserCenterActivity.class,
                new Intent(game, SdkUserCenterActivity.class).putExtra("type", -1)).setup();
        SdkUserCenterActivity centre = controller.get();
        waitFor(() -> view(centre, "ll_change_pwd").hasOnClickListeners());
        click(centre, "ll_change_pwd");
        view(page(centre, ChangePasswordFragment2.class), "btn_cancel_account").performClick();
        CancelAccountFragment page = page(centre, CancelAccountFragment.class);
        type(page, "et_password", "secret12");
        view(page, "chk_agree").performClick();
        view(page, "btn_auth").performClick();
        type(page, "et_auth", code(PHONE, "6"));
        view(page, "btn_finish").performClick();
        ((CommonEnsureDialog) ShadowDialog.getLatestDialog()).getEnsureBtn().performClick();
        controller.pause().stop().destroy(); // the centre is closed before the answer comes
        // The logout still reaches the game even though the page that sent the request is gone.
        waitFor(() -> logouts.size() == 1);
        assertTrue(alice.cancelled);
        assertEquals("", XySdkConfig.userName);
    }

    @Test
    public void accountIsCancelledInTheDialogOnlyWithTheRightPassword() throws Exception {
        loggedIn();
        // A one-element array lets the listener lambda record that it ran.
        boolean[] exited = {false};
        CancelAccountDialog dialog = new CancelAccountDialog(game);
        dialog.setListener(() -> exited[0] = true);
        dialog.show();
        // The dialog labels the logged-in account by name.
        assertEquals(str("xy_account") + "alice", ((TextView) view(dialog, "tv_account")).getText().toString());
        view(dialog, "btn_auth").performClick();
        type(dialog, "et_auth", code(PHONE, "6"));
        type(dialog, "et_password", "wrong12");
        view(dialog, "chk_agree").performClick();
        // Confirming opens a CommonEnsureDialog; its ensure button sends the request.
        view(dialog, "btn_ensure").performClick();
        ((CommonEnsureDialog) ShadowDialog.getLatestDialog()).getEnsureBtn().performClick();
        waitFor(() -> str("xy_tips_password_error").equals(tip()));
        assertFalse(alice.cancelled);

        type(dialog, "et_password", "secret12");
        view(dialog, "btn_ensure").performClick();
        ((CommonEnsureDialog) ShadowDialog.getLatestDialog()).getEnsureBtn().performClick();
        waitFor(() -> exited[0]);
        assertTrue(alice.cancelled);
        assertFalse(dialog.isShowing());
    }
}
