package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.config.XySdkConfig;
import com.veltevio.bridge.demo.guopan.MainActivity;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.gp.GpServer;

/** Drives the demo game (MainActivity) and the XY login it waits for. */
public final class Demo {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    private Demo() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        java.lang.reflect.Field dialog = XYSDK.class.getDeclaredField("hintDialog"); // XYSDK keeps it across activities
        dialog.setAccessible(true);
        dialog.set(null, null);
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
    }

    public static Demo launch() throws Exception {
        return new Demo();
    }

    public static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    public void click(String name) {
        activity.findViewById(id(activity, name)).performClick();
    }

    public String log() {
        return ((TextView) activity.findViewById(id(activity, "gp_tv_log"))).getText().toString();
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
        XySdkConfig.isPhoneBound = true;
        XySdkConfig.onLoginCallback(200);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
