/*
 * Covers account creation: phone registration on the login screen's register panel and on
 * PhoneRegisterDialog, a reply from the SMS route that is not JSON, and user-name registration
 * that finishes by binding a phone. Tests type into views, wait for the server's tips and SMS
 * codes of type 1 through LoginTestBase, then check the new account on the server and what
 * AccountStore saved.
 */
package com.lorretra.xysdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.XyTestSupport.click;
import static testsupport.XyTestSupport.md5;
import static testsupport.XyTestSupport.text;
import static testsupport.XyTestSupport.tip;
import static testsupport.XyTestSupport.type;
import static testsupport.XyTestSupport.view;

import android.content.Intent;
import android.view.View;

import com.lorretra.xysdk.tools.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.xy.AccountRequests;
import testsupport.XyTestSupport;

/** Job 3: register by phone with an SMS code (login screen's register panel, PhoneRegisterDialog) or by user name. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends LoginTestBase {

    @Test
    public void registerByPhoneOnTheLoginScreenThenAutoLogin() throws Exception {
        init();
        LoginDialog login = openLogin();
        click(login, "btn_register");
        assertEquals(View.VISIBLE, view(login, "rl_register").getVisibility());
        type(login, "et_phone_number", "13900000002");
        // The phone box groups the digits 3, 4 and 4 with spaces as they are typed.
        assertEquals("139 0000 0002", text(login, "et_phone_number"));
        click(login, "chk_agree_register");
        click(login, "btn_send");
        // code() returns once the server holds the code and each sent code has shown its success
        // tip.
        type(login, "et_verification_code", code("13900000002", "1"));
        waitFor(() -> "短信发送成功".equals(tip()));
        // After a send the button shows a resend countdown instead of its label.
        assertTrue(text(login, "btn_send").startsWith("重新发送("));
        type(login, "et_password_register", "newpass1");
        XyTestSupport.screenshot(login, "login_register");
        click(login, "btn_finish");
        // Finishing reopens LoginDialog, which then logs the new account in.
        next(login, LoginDialog.class);

        AccountRequests.Account created = accounts.byPhone("13900000002");
        // The server stores the password as its MD5 hash.
        assertEquals(md5("newpass1"), created.password);
        assertEquals("13900000002", AccountStore.getFirstName());
        waitFor(() -> !logins.isEmpty());
        assertEquals(200, (int) logins.get(0));
        // The user name is made by the server, so it is read from the created account.
        assertEquals(created.userName, user.getUsername());
    }

    @Test
    public void phoneRegisterChecksPhoneCodeAndPasswordAndMayRegisterWithoutPassword() throws Exception {
        accounts.addAccount("taken", "secret12", "13900000003");
        accounts.addAccount("nopass", "", "13900000004");
        init();
        PhoneRegisterDialog reg = Robolectric.buildActivity(PhoneRegisterDialog.class,
                new Intent(game, PhoneRegisterDialog.class).putExtra("parent", "test")).setup().get();
        click(reg, "chk_agree");
        // Seven digits fail the format check on the device, so the tip is there without waiting.
        type(reg, "et_phone_number", "1390000");
        click(reg, "btn_send");
        assertEquals("手机号格式输入错误", tip());
        type(reg, "et_phone_number", "13900000003");
        click(reg, "btn_send");
        waitFor(() -> "输入的手机号已注册".equals(tip()));

        type(reg, "et_phone_number", "13900000005");
        click(reg, "btn_send");
        String code = code("13900000005", "1");
        type(reg, "et_verification_code", "000000".equals(code) ? "111111" : "000000");
        // Three characters fail the password rule on the device, before the wrong code reaches the
        // server.
        type(reg, "et_password", "abc");
        click(reg, "btn_finish");
        assertEquals("密码必须由6~18位字母、数字组成", tip());
        type(reg, "et_password", "newpass1");
        click(reg, "btn_finish");
        waitFor(() -> "短信验证错误".equals(tip()));
        // A second send this soon is refused by the server's rate limit.
        click(reg, "btn_send");
        waitFor(() -> "短信发送频繁，请稍后再试".equals(tip()));

        // a phone whose account has no password: the player may leave the password unset
        type(reg, "et_password", "");
        type(reg, "et_phone_number", "13900000004");
        click(reg, "btn_send");
        // Sending to a phone whose account has no password brings up EnsureDialog; its cancel
        // button lets registration go on.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof EnsureDialog);
        view(ShadowDialog.getLatestDialog(), "xysdk_cancel").performClick();
        type(reg, "et_verification_code", code("13900000004", "1"));
        // The password row is hidden and finish is enabled with the password left empty.
        assertEquals(View.GONE, view(reg, "container_password").getVisibility());
        assertTrue(view(reg, "btn_finish").isEnabled());
        click(reg, "btn_finish");
        next(reg, LoginDialog.class);
        assertEquals("", accounts.byName("nopass").password);
        // The used code is gone from the server.
        assertNull(accounts.smsCode("13900000004", "1"));
    }

    @Test
    public void smsReplyThatIsNoJsonEndsTheWaitWithATip() throws Exception {
        init();
        // Replaces the SMS route with an HTML error page; the failed parse must still end the
        // request with a tip instead of leaving the screen waiting.
        server.route("/sms/send.php", r -> "<html>502 Bad Gateway</html>");
        PhoneRegisterDialog reg = Robolectric.buildActivity(PhoneRegisterDialog.class,
                new Intent(game, PhoneRegisterDialog.class).putExtra("parent", "test")).setup().get();
        click(reg, "chk_agree");
        type(reg, "et_phone_number", "13900000007");
        click(reg, "btn_send");
        waitFor(() -> "未知错误".equals(tip()));
    }

    @Test
    public void registerByUserNameBindsAPhoneToFinish() throws Exception {
        accounts.addAccount("taken", "secret12", "");
        init();
        LoginDialog login = openLogin();
        click(login, "btn_user_name_register");
        UserRegisterDialog reg = next(login, UserRegisterDialog.class);
        click(reg, "chk_agree");
        type(reg, "et_user_name", "taken");
        type(reg, "et_password", "mypass12");
        type(reg, "et_ensure_password", "mypass13");
        click(reg, "btn_finish");
        // The mismatch is caught on the device, before any request.
        assertEquals("两次输入的密码不一致", tip());
        type(reg, "et_ensure_password", "mypass12");
        click(reg, "btn_finish");
        waitFor(() -> "用户名已存在".equals(tip()));
        type(reg, "et_user_name", "newbie");
        click(reg, "btn_finish");
        // A free name leads on to the bind screen, which shows the new user name.
        BindPhoneActivity bind = next(reg, BindPhoneActivity.class);
        assertEquals("用户名：newbie", text(bind, "tv_username"));
        type(bind, "xysdk_user_register_phone", "13900000006");
        click(bind, "xysdk_resend_btn");
        type(bind, "xysdk_user_register_code", code("13900000006", "1"));
        click(bind, "xysdk_user_next");
        next(bind, LoginDialog.class);
        assertEquals(md5("mypass12"), accounts.byName("newbie").password);
        assertEquals("13900000006", accounts.byName("newbie").phone);
        // newbie is saved as the first account, with auto-login on.
        assertEquals("newbie", AccountStore.getFirstName());
        assertTrue(AccountStore.isAutoLogin());

        // the user-name screen also leads to the phone register screen
        UserRegisterDialog again = Robolectric.buildActivity(UserRegisterDialog.class).setup().get();
        click(again, "btn_register");
        next(again, PhoneRegisterDialog.class);
    }
}
