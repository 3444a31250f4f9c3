package com.veltevio.bridge.demo.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.JsonObject;
import com.veltevio.sdk.config.Config;
import com.veltevio.sdk.main.ThirdSdkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gp.GpServer;
import stubs.xy.XyServer;
import testsupport.Demo;
import testsupport.StandIns;

/** The start: the demo game under ThirdSdkApplication inits through N7277Game against the stand-ins; screenshot saved. */
@RunWith(RobolectricTestRunner.class)
public class DemoStartTest {

    @Test
    public void demoInitsThroughGpAndXyAndShowsItsScreen() throws Exception {
        GpServer gp = StandIns.gp();
        XyServer xy = StandIns.xy();
        try {
            assertTrue(RuntimeEnvironment.getApplication() instanceof ThirdSdkApplication);
            assertEquals("10001", Config.CP_APP_ID); // meta-data read in attachBaseContext
            Demo demo = Demo.launch();
            demo.click("gp_btn_invoke_init_and_login");
            Demo.waitFor(() -> demo.log().contains("onInitResult"));
            assertTrue(demo.log().contains("onResult 1 GuoPan SDK init success"));
            JsonObject init = gp.requests.stream().filter(r -> r.get("path").getAsString().startsWith("/init/")).findFirst().get();
            assertEquals("com.veltevio.bridge.demo.guopan", init.getAsJsonObject("packageInfo").get("game_pkg_name").getAsString());

            View decor = demo.activity.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(shot));
            File out = new File(System.getProperty("buildDir", "target"), "screenshots/demo.png");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        } finally {
            xy.stop();
        }
    }
}
