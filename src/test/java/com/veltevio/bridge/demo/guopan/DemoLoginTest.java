package com.veltevio.bridge.demo.guopan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.XyTestSupport.click;
import static testsupport.XyTestSupport.type;

import android.content.Intent;

import com.lorretra.xysdk.view.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.gp.GpServer;
import stubs.xy.AccountRequests;
import stubs.xy.XyServer;
import testsupport.Demo;
import testsupport.FreshSdkTest;
import testsupport.StandIns;
import testsupport.XyTestSupport;

/** Jobs 1 and 10 end to end: the demo game logs in through N7277Game, GP and XY to the GP stand-in, then logs out. */
@RunWith(RobolectricTestRunner.class)
public class DemoLoginTest extends FreshSdkTest {

    @Test
    public void demoGameLogsInThroughXyAndGpThenLogsOut() throws Exception {
        GpServer gp = StandIns.gp();
        XyServer xy = StandIns.xy();
        AccountRequests.accounts(xy).addAccount("alice", "secret12", "13800000001");
        Demo demo = Demo.launch();
        demo.click("gp_btn_invoke_init_and_login");
        Intent[] started = new Intent[1];
        XyTestSupport.waitForClock(() -> (started[0] = XyTestSupport.started(LoginDialog.class)) != null);
        // the login screen comes on top of the game, as on a device
        demo.controller.pause();
        ActivityController<LoginDialog> loginScreen = Robolectric.buildActivity(LoginDialog.class, started[0]).setup();
        LoginDialog login = loginScreen.get();
        type(login, "et_user_name", "alice");
        type(login, "et_password", "secret12");
        click(login, "chk_agree");
        click(login, "btn_login");
        XyTestSupport.waitForClock(() -> demo.log().contains("onLoginResult"));

        String text = demo.log();
        assertTrue(text, text.contains("onResult 3 GuoPan SDK login success"));
        assertTrue(text, text.matches("(?s).*onLoginResult LoginResult\\{game_uid=1\\d{5}, client_uid=1\\d{5}, token=\\w{32}}.*"));
        // the GP stand-in verified the XY login it was given and issued that uid and token
        assertTrue(gp.requests.stream().anyMatch(r -> r.get("path").getAsString().startsWith("/3rd/login/")
                && r.toString().contains("\"3rd_uin\":\"alice\"")));
        loginScreen.pause().stop().destroy();
        demo.controller.resume();

        demo.click("gp_btn_logout");
        XyTestSupport.waitForClock(() -> demo.log().contains("onLogout"));
        assertTrue(demo.log().contains("onResult 5"));
        assertFalse(AccountRequests.accounts(xy).byName("alice").online);
    }
}
