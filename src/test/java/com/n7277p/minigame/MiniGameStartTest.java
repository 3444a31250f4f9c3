package com.n7277p.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.XyTestSupport.started;
import static testsupport.XyTestSupport.view;
import static testsupport.XyTestSupport.waitFor;

import android.webkit.WebView;

import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.view.LoginDialog;
import com.n7277p.sdk.open.N7277SDK;
import com.veltevio.sdk.main.ThirdSdkApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gp.GpServer;
import testsupport.Demo;
import testsupport.FreshSdkTest;
import testsupport.StandIns;
import testsupport.XyTestSupport;

/**
 * The start of the mini-game page: under ThirdSdkApplication, with the page as the game's main activity (as a
 * mini-game build's manifest names it), it logs in and opens the game page; the page's script is played by calling
 * its MiniGameJs object. Screenshot saved.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniGameStartTest extends FreshSdkTest {

    @Test
    public void pageLogsInReportsItsRoleAndLogsInAgainAfterItsLogout() throws Exception {
        GpServer gp = StandIns.gp();
        StandIns.xy();
        mainActivity(MiniGameActivity.class);
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThirdSdkApplication);
        MiniGameActivity page = Robolectric.buildActivity(MiniGameActivity.class).setup().get();
        WebView web = view(page, "webview");
        waitFor(() -> started(LoginDialog.class) != null); // inited, the XY login screen is up
        Demo.xyLogin("dave", "", true);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18720/index.html?") && url.contains("cid=7277")
                && url.contains("token=" + N7277SDK.getInstance().getLoginResult().getToken()));
        XyTestSupport.screenshot(page, "minigame");

        MiniGameJs js = (MiniGameJs) shadowOf(web).getJavascriptInterface(MiniGameActivity.JS_NAME);
        js.roleCreate("{\"role_id\":\"r7\",\"role_level\":\"3\",\"role_balance\":\"5\",\"server_id\":\"s1\"}");
        waitFor(() -> gp.requests.stream().anyMatch(r -> r.toString().contains("\"player_id\":\"r7\"")
                && r.toString().contains("\"type\":100")));
        js.orderAndPay("{\"out_trade_no\":\"cp-42\",\"product_price\":\"6\",\"product_count\":\"1\",\"exchange_rate\":\"10\",\"product_name\":\"gems\"}");
        assertEquals("cp-42", XySdkConfig.pendingPayment.getTradeno());
        assertEquals(600, XySdkConfig.pendingPayment.getAmount());

        js.logout(); // the page's onLogout logs in again: the login screen comes back
        waitFor(() -> started(LoginDialog.class) != null);
    }
}
