package testsupport;

import static testsupport.XyTestSupport.text;
import static testsupport.XyTestSupport.view;
import static testsupport.XyTestSupport.waitFor;

import android.content.Intent;

import com.lorretra.xysdk.config.XySdkConfig;
import com.veltevio.bridge.demo.guopan.MainActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.gp.GpServer;

/** Drives the demo game (MainActivity) and the XY login it waits for. */
public final class Demo {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    private Demo() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
    }

    /** The demo game as the launcher starts it (a FreshSdkTest). */
    public static Demo launch() {
        return new Demo();
    }

    public void click(String name) {
        view(activity, name).performClick();
    }

    public String log() {
        return text(activity, "gp_tv_log");
    }

    /** Clicks "init + login", then logs user in on the XY side; waits for the game's login result. */
    public void initAndLogin(String user, String birthday) throws Exception {
        click("gp_btn_invoke_init_and_login");
        waitFor(() -> log().contains("onInitResult"));
        xyLogin(user, birthday, true);
        waitFor(() -> log().contains("onLoginResult"));
    }

    /** What XY's login screens do on a login: the server's user info, then the login callback. */
    public static void xyLogin(String user, String birthday, boolean goodSign) throws Exception {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String key = MetaData.bundle().getString("XY_APP_KEY");
        XySdkConfig.syncBaseInfo(new JSONObject().put("username", user).put("timestamp", timestamp).put("birthday", birthday)
                .put("sign", GpServer.xyLoginSign(user, timestamp, goodSign ? key : "forged")));
        XySdkConfig.isLoggedIn = true;
        XySdkConfig.onLoginCallback(200);
    }
}
