package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.lorretra.xysdk.GameParamInfo;
import com.lorretra.xysdk.LoginCallbackListener;
import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.XySdkConfig;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;

import org.robolectric.RuntimeEnvironment;

/** Shared by the tests: manifest settings, waiting on the main looper, callback requests. */
public final class XyTestSupport {
    private XyTestSupport() {
    }

    /** Sets a manifest meta-data value (e.g. a server address) before the code reads it. */
    public static void putMetaData(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
        meta.putString(key, value);
    }

    /** Runs the main looper until done, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        waitFor(done, 10000);
    }

    /** Runs the main looper until done, for at most the given time (e.g. a transfer that waits out a read timeout). */
    public static void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** XYSDK keeps its loading dialog in a static made with the first activity: forget it before each test's init. */
    public static void forgetXysdkDialog() throws Exception {
        java.lang.reflect.Field dialog = com.lorretra.xysdk.XYSDK.class.getDeclaredField("hintDialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
    }

    /** Like waitFor, but also moves the main looper's clock on (tips and timers posted with a delay run). */
    public static void waitForClock(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Initialises the XY SDK in the activity against the XY stand-in that the meta-data points at, and waits. */
    public static void initSdk(Activity activity, String appid, String secret, LoginCallbackListener login)
            throws Exception {
        forgetXysdkDialog();
        GameParamInfo param = new GameParamInfo();
        param.setAppid(appid);
        param.setAppsecret(secret);
        XYSDK.initSDK(activity, param, (code, msg) -> { }, login);
        waitFor(() -> XySdkConfig.isInitialized);
    }

    /** Runs a callback request and returns "ok:" + describe(result) or "fail:<code>". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String call(Consumer<ApiCallbacks.ResultCallback> request, Function<Object, Object> describe)
            throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        String[] out = new String[1];
        request.accept(new ApiCallbacks.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                out[0] = "ok:" + describe.apply(result);
                latch.countDown();
            }

            @Override
            public void onFailure(int code, String reason) {
                out[0] = "fail:" + code;
                latch.countDown();
            }
        });
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        return out[0];
    }

    /** Initialises the XY SDK for the game activity (app id and secret) and returns the init result code. */
    public static int initSdk(Activity game, String appid, String secret) throws Exception {
        // XYSDK keeps its loading dialog in a static, made with the first activity: start each test afresh
        java.lang.reflect.Field dialog = XYSDK.class.getDeclaredField("hintDialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
        GameParamInfo param = new GameParamInfo();
        param.setAppid(appid);
        param.setAppsecret(secret);
        int[] code = {0};
        XYSDK.initSDK(game, param, (c, msg) -> code[0] = c, null);
        waitFor(() -> code[0] != 0);
        return code[0];
    }

    /** Saves the activity's window as target/screenshots/NAME.png of the build dir (system property buildDir). */
    public static void screenshot(Activity activity, String name) throws java.io.IOException {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Saves a laid-out view (e.g. a window added through the WindowManager) the same way. */
    public static void screenshot(android.view.View decor, String name) throws java.io.IOException {
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(shot));
        java.io.File out = new java.io.File(System.getProperty("buildDir", "target"), "screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (java.io.OutputStream os = new java.io.FileOutputStream(out)) {
            shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
