/*
 * Tests the GP layer from the demo game's calls, or from the Android host, to the GpServer and
 * back: login verified by the server, role reports with their type codes, refusal of a forged XY
 * login and of an init with another manifest MD5, age from the birthday or from the server's
 * record, pay-info upload, exit, the float window, self-update and LoginContentProvider. setUp
 * starts the GP and XY servers before each test and keeps the GP one in gp, whose request lists
 * record what the layer sent. tearDown clears manifestMd5 and latestVersion, which two tests set
 * to steer init.
 */
package com.veltevio.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.XyTestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.gson.JsonObject;
import com.lorretra.xysdk.config.XySdkConfig;
import com.veltevio.sdk.access.GPApiFactory;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdk.component.LoginContentProvider;
import com.veltevio.sdk.https.GPServerRequest;
import com.veltevio.sdk.xiaoyao.XiaoyaoApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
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

/** The GP layer's jobs, from the demo game's calls (or the Android host) to the GP stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class GpLayerTest extends FreshSdkTest {
    private GpServer gp;

    @Before
    public void setUp() throws Exception {
        gp = StandIns.gp();
        StandIns.xy();
    }

    @After
    public void tearDown() {
        gp.manifestMd5 = null;
        gp.latestVersion = null;
    }

    /**
     * Every request the server logged whose path starts with the prefix, in arrival order.
     */
    private List<JsonObject> sent(String path) {
        return gp.requests.stream().filter(r -> r.get("path").getAsString().startsWith(path)).collect(Collectors.toList());
    }

    @Test
    public void loginIsVerifiedByGpAndRoleDataArrivesWithMappedTypes() throws Exception {
        Demo demo = Demo.launch();
        demo.initAndLogin("alice", "");
        String uin = XiaoyaoApi.getInstance().getLoginUin();
        assertTrue(demo.log().contains("game_uid=" + uin));
        demo.click("btn_submit");
        waitFor(() -> sent("/player/report/").size() == 3);
        // create role (100) and enter game (102) after login, level up (101); sent in parallel
        int[] types = sent("/player/report/").stream()
                .mapToInt(r -> r.getAsJsonObject("function").getAsJsonObject("player_report_req").get("type").getAsInt()).sorted().toArray();
        // Sorting first makes the check independent of the order in which the parallel reports
        // arrived.
        assertArrayEquals(new int[]{100, 101, 102}, types);
        // The server keeps the level from the level-up report, 2, as the player's game_level.
        assertEquals("2", gp.players.get(uin).get("game_level").getAsString());
    }

    @Test
    public void forgedXyLoginIsRefusedAndInterceptedInitStopsTheGame() throws Exception {
        Demo demo = Demo.launch();
        demo.click("gp_btn_invoke_init_and_login");
        waitFor(() -> demo.log().contains("onInitResult"));
        // The false argument makes this an XY login the GP server refuses, so no onLoginResult may
        // follow.
        Demo.xyLogin("mallory", "", false);
        waitFor(() -> sent("/3rd/login/").size() == 1);
        // Absence can't be polled, so the test gives a late callback 200 ms to show up before
        // checking.
        Thread.sleep(200);
        assertFalse(demo.log().contains("onLoginResult"));

        // With a manifest MD5 that is not this APK's, the second init reaches the server (two
        // /init/ requests) yet the game never gets onInitResult.
        gp.manifestMd5 = "another apk";
        Demo second = Demo.launch();
        second.click("gp_btn_invoke_init_and_login");
        waitFor(() -> sent("/init/").size() == 2);
        Thread.sleep(200);
        assertFalse(second.log().contains("onInitResult"));
    }

    @Test
    public void certQueryGivesAgeFromBirthdayThenTheGpServersRecord() throws Exception {
        Demo demo = Demo.launch();
        demo.initAndLogin("bob", "20000101");
        IGPApi[] api = new IGPApi[1];
        // The API is used on the next line, so the callback has to have run by the time this call
        // returns.
        GPApiFactory.getGPApiForMarshmellow(demo.activity, gpApi -> api[0] = gpApi);
        int[] answer = new int[3];
        // answer slots: 0 the age from XY's birthday, 1 the age from the server's record or -1
        // when not certified, 2 the cert window's code.
        api[0].queryCertInfo((code, certified, age) -> answer[0] = age);
        // Whole years since the birthday, computed the same way so the check holds on any day.
        int expected = java.time.Period.between(java.time.LocalDate.of(2000, 1, 1), java.time.LocalDate.now()).getYears();
        assertEquals(expected, answer[0]);
        String uin = XiaoyaoApi.getInstance().getLoginUin();
        // The first query also stores the cert on the server under the player's uin, which the
        // second query reads back.
        waitFor(() -> gp.certs.containsKey(uin));

        XySdkConfig.gameUserInfo.setBirthday("");   // XY knows no age now: the GP server's record answers
        api[0].queryCertInfo((code, certified, age) -> answer[1] = certified ? age : -1);
        waitFor(() -> answer[1] == expected);
        api[0].openCertWindow(code -> answer[2] = code);
        // Asserted without a wait: for a certified player the window answers code 1 straight away.
        assertEquals(1, answer[2]);
    }

    @Test
    public void payInfoOfAnOrderTheCouponPaysInFullIsUploaded() {
        Map<String, String> order = new HashMap<>();
        order.put("game_orderid", "o1");
        order.put("game_price", "6");
        order.put("coupon_game_price", "0");
        order.put("amount", "0");
        // before counts earlier uploads, so the new record is read at that index.
        int before = gp.payInfos.size();
        GPServerRequest.uploadThirdPayInfo(RuntimeEnvironment.getApplication(), order);
        waitFor(() -> gp.payInfos.size() == before + 1);
        // A coupon covering the whole order (game_price 6, coupon_game_price 0, amount 0) is
        // uploaded with voucher_price 6.0 and discount 10.0.
        assertEquals("6.0", gp.payInfos.get(before).get("voucher_price").getAsString());
        assertEquals("10.0", gp.payInfos.get(before).get("discount").getAsString());
    }

    @Test
    public void exitAnswersElevenAndTheGameFinishes() throws Exception {
        Demo demo = Demo.launch();
        demo.click("gp_btn_invoke_init_and_login");
        waitFor(() -> demo.log().contains("onInitResult"));
        demo.click("gp_btn_invoke_exit");
        waitFor(() -> demo.log().contains("onExitResult"));
        assertTrue(demo.log().contains("onResult 11 GuoPan SDK exit success"));
        // Exit answers code 11 and then finishes the game's activity.
        assertTrue(demo.activity.isFinishing());
    }

    @Test
    public void resumeAfterLoginShowsTheFloatWindow() throws Exception {
        Demo demo = Demo.launch();
        demo.initAndLogin("carol", "");
        // Pause then resume after login is what brings the float window up.
        demo.controller.pause().resume();
        waitFor(() -> XySdkConfig.isFloatShowing);
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // Clears the FileProvider's cached roots so they are read again for this test's app.
        XyTestSupport.forgetFileProviderRoots(); // the update is installed through the provider
        gp.latestApk = "apk bytes".getBytes();
        // Version 9.9 is newer than the app's, so init downloads latestApk and starts the
        // installer.
        gp.latestVersion = "9.9";
        Demo.launch().click("gp_btn_invoke_init_and_login");
        Application app = RuntimeEnvironment.getApplication();
        Intent[] install = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so this drains other started
        // activities until an ACTION_VIEW one appears.
        waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && Intent.ACTION_VIEW.equals(started.getAction())) {
                install[0] = started;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The URI's last path segment names the file under the parent of the cache dir, where the
        // downloaded bytes must match.
        File apk = new File(app.getCacheDir().getParent(), install[0].getData().getLastPathSegment());
        assertEquals("apk bytes", new String(Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void providerServesSharedLoginFilesReadOnlyAndNothingElse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "login");
        dir.mkdirs();
        Files.write(new File(dir, "account.txt").toPath(), "alice".getBytes());
        // The provider's authority is the package name plus .loginprovider.
        String base = "content://" + app.getPackageName() + ".loginprovider/";
        LoginContentProvider provider = Robolectric.setupContentProvider(LoginContentProvider.class, app.getPackageName() + ".loginprovider");
        ParcelFileDescriptor fd = provider.openFile(Uri.parse(base + "login/account.txt"), "r");
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            assertEquals("alice", new String(in.readAllBytes()));
        }
        // Only files under login/ are served: another directory and an encoded ../ that leaves
        // login/ both give null.
        assertNull(provider.openFile(Uri.parse(base + "other/account.txt"), "r"));
        assertNull(provider.openFile(Uri.parse(base + "login/..%2Fshared_prefs%2Fx.xml"), "r"));
        try {
            // Write mode throws FileNotFoundException, and query throws
            // UnsupportedOperationException; each AssertionError is reached only when no exception
            // came.
            provider.openFile(Uri.parse(base + "login/account.txt"), "w");
            throw new AssertionError("opened for writing");
        } catch (FileNotFoundException expected) {
        }
        try {
            provider.query(Uri.parse(base + "login/account.txt"), null, null, null, null);
            throw new AssertionError("query answered");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
