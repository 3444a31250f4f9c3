/*
 * Checks the demo game's first start: the test app runs as ThirdSdkApplication, the CP app id has
 * been read from manifest meta-data, the init button ends in a GP init success, and the first
 * /init/ request carries the demo's package name; a screenshot named demo is saved.
 */
package com.veltevio.bridge.demo.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.veltevio.sdk.config.Config;
import com.veltevio.sdk.main.ThirdSdkApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gp.GpServer;
import testsupport.Demo;
import testsupport.FreshSdkTest;
import testsupport.StandIns;
import testsupport.XyTestSupport;

/** The start: the demo game under ThirdSdkApplication inits through N7277Game against the stand-ins; screenshot saved. */
@RunWith(RobolectricTestRunner.class)
public class DemoStartTest extends FreshSdkTest {

    @Test
    public void demoInitsThroughGpAndXyAndShowsItsScreen() throws Exception {
        GpServer gp = StandIns.gp();
        StandIns.xy();
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThirdSdkApplication);
        assertEquals("10001", Config.CP_APP_ID); // meta-data read in attachBaseContext
        Demo demo = Demo.launch();
        demo.click("gp_btn_invoke_init_and_login");
        // onInitResult shows init has finished; the next check pins its code to 1.
        XyTestSupport.waitFor(() -> demo.log().contains("onInitResult"));
        assertTrue(demo.log().contains("onResult 1 GuoPan SDK init success"));
        // get throws NoSuchElementException when no /init/ request arrived, which fails the test.
        JsonObject init = gp.requests.stream().filter(r -> r.get("path").getAsString().startsWith("/init/")).findFirst().get();
        assertEquals("com.veltevio.bridge.demo.guopan", init.getAsJsonObject("packageInfo").get("game_pkg_name").getAsString());
        XyTestSupport.screenshot(demo.activity, "demo");
    }
}
