package testsupport;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorretra.xysdk.GameParamInfo;
import com.lorretra.xysdk.InitCallbackListener;
import com.lorretra.xysdk.LoginCallbackListener;
import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.ResourceUtils;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared by the tests: waiting on the main looper, SDK init and login, started activities, views by id name, tips,
 * screenshots.
 */
public final class XyTestSupport {
    private XyTestSupport() {
    }

    /**
     * FileProvider keeps the roots it found in a static, but each test has its own storage folders: every test that
     * installs a file through the provider forgets them first.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until done, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        waitFor(done, 10000);
    }

    /** Runs the main looper until done, for at most the given time (e.g. a transfer that waits out a read timeout). */
    public static void waitFor(BooleanSupplier done, long millis) {
        runLooperUntil(done, millis, Duration.ZERO);
    }

    /** Like waitFor, but also moves the main looper's clock on (tips and timers posted with a delay run). */
    public static void waitForClock(BooleanSupplier done) {
        runLooperUntil(done, 10000, Duration.ofMillis(100));
    }

    private static void runLooperUntil(BooleanSupplier done, long millis, Duration clockStep) {
        long end = System.currentTimeMillis() + millis;
        boolean isDone;
        while (!(isDone = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(clockStep);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", isDone); // not asked again: a condition may take what it waits for (a started activity)
    }

    /**
     * Initialises the XY SDK in the game's activity against the XY stand-in that the meta-data points at and waits for
     * the init's answer, which also goes to init (may be null); login is the game's login listener (may be null).
     * Returns the answer's code.
     */
    public static int initSdk(Activity game, String appid, String secret, InitCallbackListener init,
            LoginCallbackListener login) {
        GameParamInfo param = new GameParamInfo();
        param.setAppid(appid);
        param.setAppsecret(secret);
        int[] code = {0};
        XYSDK.initSDK(game, param, (c, msg) -> {
            code[0] = c;
            if (init != null) {
                init.onSDKInitFinished(c, msg);
            }
        }, login);
        waitFor(() -> code[0] != 0);
        return code[0];
    }

    /** What LoginDialog leaves after the player logged in with a password: the server's user info, the account stored. */
    public static void loggedIn(String user, String phone, String password) throws Exception {
        XySdkConfig.syncBaseInfo(new JSONObject().put("username", user).put("phonenumber", phone));
        XySdkConfig.isLoggedIn = true;
        AccountStore.setAccountOrder(user, md5(password));
    }

    public static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity started (by any activity) that the filter accepts; others, such as popups, are skipped. */
    public static Intent started(Predicate<Intent> filter) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            if (filter.test(i)) {
                return i;
            }
        }
        return null;
    }

    /** The next started activity of the class (others are skipped). */
    public static Intent started(Class<?> type) {
        return started(of(type));
    }

    public static Predicate<Intent> of(Class<?> type) {
        return i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
    }

    /** The view of the id name in the activity (null when there is none). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Activity a, String name) {
        return (T) a.findViewById(ResourceUtils.getWidgetId(a, name));
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Dialog d, String name) {
        return (T) d.findViewById(ResourceUtils.getWidgetId(d.getContext(), name));
    }

    /** The view of the id name below root (a list item, a window, a page's view). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(View root, String name) {
        return (T) root.findViewById(ResourceUtils.getWidgetId(root.getContext(), name));
    }

    public static <T extends View> T view(Fragment page, String name) {
        return view(page.getView(), name);
    }

    public static String text(Activity a, String name) {
        return ((TextView) view(a, name)).getText().toString();
    }

    public static String text(View root, String name) {
        return ((TextView) view(root, name)).getText().toString();
    }

    public static void type(Activity a, String name, String text) {
        ((TextView) view(a, name)).setText(text);
    }

    public static void type(Dialog d, String name, String text) {
        ((TextView) view(d, name)).setText(text);
    }

    public static void type(Fragment page, String name, String text) {
        ((TextView) view(page, name)).setText(text);
    }

    public static void click(Activity a, String name) {
        view(a, name).performClick();
    }

    /** The visible page on top of the centre's right container, or null. */
    public static Fragment rightPage(FragmentActivity centre) {
        Fragment top = null;
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            top = f.getId() == ResourceUtils.getWidgetId(centre, "container_right") && f.isVisible() ? f : top;
        }
        return top;
    }

    /** The list's item view at the position, after laying the list out. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the tip shown last (HintDialog or TipsDialog). */
    public static String tip() {
        return tip(ShadowDialog.getLatestDialog());
    }

    /** The text of the tip (HintDialog or TipsDialog), null for other dialogs. */
    public static String tip(Dialog d) {
        View v = d == null ? null : d.findViewById(ResourceUtils.getWidgetId(d.getContext(), "xysdk_tipTextView"));
        v = v == null && d != null ? d.findViewById(ResourceUtils.getWidgetId(d.getContext(), "tv_tips")) : v;
        return v == null ? null : String.valueOf(((TextView) v).getText());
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

    /** Saves the activity's window as target/screenshots/NAME.png of the build dir (system property buildDir). */
    public static void screenshot(Activity activity, String name) throws java.io.IOException {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Saves a laid-out view (e.g. a window added through the WindowManager) the same way. */
    public static void screenshot(View decor, String name) throws java.io.IOException {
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
