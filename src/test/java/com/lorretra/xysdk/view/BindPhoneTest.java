/*
 * Drives the two ways a player binds a phone: the bind screen the server puts after login when the
 * app's bindphone switch is on, and BindPhoneDialog opened by the game once logged in. Each test
 * seeds server accounts, inits the SDK through LoginTestBase, types into and clicks views, and
 * waits for tips, SMS codes and onLogin codes. It then checks the phone on the server account and
 * in XySdkConfig.
 */
package com.lorretra.xysdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.XyTestSupport.click;
import static testsupport.XyTestSupport.tip;
import static testsupport.XyTestSupport.type;
import static testsupport.XyTestSupport.view;

import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.ui.view.BindPhoneDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: bind a phone when the server asks (BindPhoneActivity "Account") and from BindPhoneDialog. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends LoginTestBase {

    @Test
    public void serverAsksToBindAPhoneAfterLogin() throws Exception {
        // bob has no phone, so the bind step applies to him; other already holds 13600000001,
        // which makes the first send below fail as taken.
        accounts.addAccount("bob", "secret12", "");
        accounts.addAccount("other", "secret12", "13600000001");
        // Set before init(), which takes the app's switches from the server at that moment.
        app.ft.put("bindphone", 1);
        init();
        BindPhoneActivity bind = next(login("bob", "secret12"), BindPhoneActivity.class);
        assertEquals("Account", bind.getIntent().getStringExtra("action"));
        // The login stays pending until a phone is bound, so the game has had no onLogin yet.
        assertTrue(logins.isEmpty());

        type(bind, "xysdk_user_register_phone", "13600000001");
        click(bind, "xysdk_resend_btn");
        waitFor(() -> "此号码已被绑定".equals(tip()));
        type(bind, "xysdk_user_register_phone", "13600000002");
        click(bind, "xysdk_resend_btn");
        String code = code("13600000002", "4");
        // Types a code sure to differ from the real one: 000000, or 111111 when the real code is
        // 000000.
        type(bind, "xysdk_user_register_code", code.equals("000000") ? "111111" : "000000");
        click(bind, "xysdk_user_next");
        waitFor(() -> "短信验证错误".equals(tip()));
        type(bind, "xysdk_user_register_code", code);
        click(bind, "xysdk_user_next");
        waitFor(() -> !logins.isEmpty());

        assertEquals("13600000002", accounts.byName("bob").phone);
        assertEquals("13600000002", XySdkConfig.phoneNumber);
        // A single 200 shows the held-back login was reported once, after the bind.
        assertEquals(Arrays.asList(200), logins);
        assertTrue(sdkLoggedIn());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void bindPhoneDialogBindsThePlayersPhone() throws Exception {
        accounts.addAccount("bob", "secret12", "");
        init();
        login("bob", "secret12");
        BindPhoneDialog dialog = new BindPhoneDialog(game);
        // A one-element array lets the listener lambda set the flag, since captured locals must be
        // effectively final.
        boolean[] bound = {false};
        dialog.setListener(() -> bound[0] = true);
        dialog.show();
        // Seven digits fail the format check before any request, so the tip is asserted at once
        // without waiting.
        type(dialog, "et_phone", "1360000");
        view(dialog, "btn_auth").performClick();
        assertEquals("手机号格式输入错误", tip());
        type(dialog, "et_phone", "13600000003");
        view(dialog, "btn_auth").performClick();
        String code = code("13600000003", "4");
        waitFor(() -> "短信发送成功".equals(tip()));
        type(dialog, "et_auth", code.equals("000000") ? "111111" : "000000");
        view(dialog, "btn_finish").performClick();
        waitFor(() -> "短信验证码错误".equals(tip()));
        type(dialog, "et_auth", code);
        view(dialog, "btn_finish").performClick();
        waitFor(() -> bound[0]);
        assertEquals("绑定成功", tip());
        assertEquals("13600000003", accounts.byName("bob").phone);
        assertEquals("13600000003", XySdkConfig.phoneNumber);
    }
}
