package com.veltevio.bridge.demo.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorretra.xysdk.view.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.gp.GpServer;
import stubs.xy.AccountRequests;
import stubs.xy.XyServer;
import testsupport.StandIns;
import testsupport.XyTestSupport;

/** Jobs 1 and 10 end to end: the demo game logs in through N7277Game, GP and XY to the GP stand-in, then logs out. */
@RunWith(RobolectricTestRunner.class)
public class DemoLoginTest {

    private static void click(android.app.Activity a, String id) {
        a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName())).performClick();
    }

    private static void type(android.app.Activity a, String id, String text) {
        ((TextView) a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()))).setText(text);
    }

    @Test
    public void demoGameLogsInThroughXyAndGpThenLogsOut() throws Exception {
        GpServer gp = StandIns.gp();
        XyServer xy = StandIns.xy();
        try {
            AccountRequests.accounts(xy).addAccount("alice", "secret12", "13800000001");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            MainActivity demo = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            TextView log = (TextView) demo.findViewById(demo.getResources().getIdentifier("gp_tv_log", "id",
                    demo.getPackageName()));
            XyTestSupport.forgetXysdkDialog();
            click(demo, "gp_btn_invoke_init_and_login");
            Intent[] started = new Intent[1];
            XyTestSupport.waitForClock(() -> {
                for (Intent i; started[0] == null && (i = shadowOf(demo).getNextStartedActivity()) != null; ) {
                    started[0] = i.getComponent() != null
                            && LoginDialog.class.getName().equals(i.getComponent().getClassName()) ? i : null;
                }
                return started[0] != null;
            });
            LoginDialog login = Robolectric.buildActivity(LoginDialog.class, started[0]).setup().get();
            type(login, "et_user_name", "alice");
            type(login, "et_password", "secret12");
            click(login, "chk_agree");
            click(login, "btn_login");
            XyTestSupport.waitForClock(() -> log.getText().toString().contains("onLoginResult"));

            String text = log.getText().toString();
            System.err.println("DEMO LOG\n" + text);
            assertTrue(text, text.contains("onResult 3"));

            click(demo, "gp_btn_logout");
            try {
            XyTestSupport.waitForClock(() -> log.getText().toString().contains("onLogout"));
            } catch (AssertionError e) {
                System.err.println("DEMO LOG\n" + log.getText());
                for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
                    if (item.tag.contains("oyao") || item.tag.contains("Pan") || item.tag.contains("N7277") || item.tag.contains("XYSDK") || item.tag.contains("Bridge")) System.err.println("LOG " + item.tag + " " + item.msg + " " + item.throwable);
                }
                throw e;
            }
            assertTrue(log.getText().toString().contains("onResult 5"));
            assertEquals(false, AccountRequests.accounts(xy).byName("alice").online);
        } finally {
            xy.stop();
        }
    }
}
