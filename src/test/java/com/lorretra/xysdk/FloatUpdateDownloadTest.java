/*
 * Robolectric tests that drive the SDK's float ball, big window, game centre, forced update,
 * download service, QR popups and statistics against stub XY and file servers. setUp builds a
 * fresh game Activity, starts a file server and registers a package-installer activity for APK
 * VIEW intents so that install intents resolve. tearDown removes every float window, restores the
 * ball flag and stops the server. The tests read results from the shadow window manager, shadow
 * dialogs, started intents and the requests the stubs record. Asynchronous work is polled with
 * waitFor.
 */
package com.lorretra.xysdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.XyTestSupport.view;
import static testsupport.XyTestSupport.waitFor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.custom.FloatGameCenterView;
import com.lorretra.xysdk.download.DownloadDao;
import com.lorretra.xysdk.download.DownloadService;
import com.lorretra.xysdk.tools.FileDownloader;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.ui.fragment.SettingsFragment;
import com.lorretra.xysdk.ui.view.CommonEnsureDialog;
import com.lorretra.xysdk.ui.view.ForceUpdateProgressDialog;
import com.lorretra.xysdk.utils.AppNavigator;
import com.lorretra.xysdk.utils.BindTipsUtils;
import com.lorretra.xysdk.view.DownloadQrPopup;
import com.lorretra.xysdk.view.FloatBigWindowView;
import com.lorretra.xysdk.view.FloatSmallWindowView;
import com.lorretra.xysdk.view.FloatWindowManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubs.xy.FileServer;
import stubs.xy.FloatRequests;
import stubs.xy.XyServer;
import stubs.xy.XyState;
import testsupport.FreshSdkTest;
import testsupport.MetaData;
import testsupport.StandIns;
import testsupport.XyTestSupport;

/** Float window, forced update, background downloads, QR popups and statistics against the XY stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FloatUpdateDownloadTest extends FreshSdkTest {
    /**
     * Two distinct fake certificates: the installed app is signed by SIGNER, and an update archive
     * that reports OTHER_SIGNER must be refused.
     */
    private static final Signature SIGNER = new Signature(new byte[]{1, 2, 3, 4});
    private static final Signature OTHER_SIGNER = new Signature(new byte[]{9, 8, 7, 6});
    private XyServer xy;
    private FileServer files;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        XyTestSupport.forgetFileProviderRoots(); // updates and downloads are installed through the provider
        xy = StandIns.xy();
        // Each test gets its own file server, and the URLs returned by put point at it.
        files = new FileServer().start();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // the system's package installer takes package archives
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        apk.addDataType("application/vnd.android.package-archive");
        // Registering the installer activity with its filter lets an install intent resolve;
        // addActivityIfNotPresent keeps a repeated registration harmless.
        pm().addActivityIfNotPresent(installer);
        pm().addIntentFilterForActivity(installer, apk);
    }

    @After
    public void tearDown() throws Exception {
        FloatWindowManager.removeCenterView();
        FloatWindowManager.removeBigWindow(game);
        FloatWindowManager.removeSmallWindow(game);
        // FloatWindowManager keeps static state that outlives each test, so a flag that a test
        // clears is reset here.
        FloatWindowManager.smallWindowEnabled = true;
        files.stop();
    }

    private ShadowPackageManager pm() {
        return shadowOf(game.getPackageManager());
    }

    private void init() throws Exception {
        XyTestSupport.initSdk(game, MetaData.bundle().getString("XY_APP_ID"), MetaData.bundle().getString("XY_APP_KEY"),
                null, null);
    }

    /**
     * Returns the first view of the given type attached through the game's window manager, or
     * null; float windows are window views, not part of the activity layout.
     */
    private <T> T window(Class<T> type) {
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(game.getWindowManager())).getViews()) {
            if (type.isInstance(v)) {
                return type.cast(v);
            }
        }
        return null;
    }

    /**
     * Simulates a tap as a down and an up at (5,5), 10 ms apart, so views that handle raw touch
     * events see a complete gesture.
     */
    private static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /**
     * Registers a market game on the XY stub under id, with a display name of "Game " plus the id,
     * the package and its download URL.
     */
    private XyState.Game market(String id, String pkg, String url) {
        return xy.state.addGame(new XyState.Game(id, "Game " + id, pkg, "", url, "20260101"));
    }

    @Test
    public void floatBallShowsBubbleOpensBigWindowAndGameCentreWhoseDownloadReachesTheService() throws Exception {
        // Queues one float message with id 7 so that the ball has an unread bubble to show.
        FloatRequests.of(xy).addFloatMsg("message", "7");
        market("g1", "com.example.one", files.put("one.apk", new byte[10]));
        init();
        XYSDK.setLoginValid();
        XYSDK.createFloatWindow(game);
        XYSDK.showFloatWindow(game);
        FloatSmallWindowView ball = window(FloatSmallWindowView.class);
        assertNotNull(ball);
        View bubble = view(ball, "tv_bob");
        // The bubble appears only after the float-message request returns, so the test polls
        // instead of checking at once.
        waitFor(() -> bubble.getVisibility() == View.VISIBLE);

        // Tapping the ball replaces it with the big window, whose account entry carries a dot for
        // the unread message.
        tap(ball);
        assertNull(window(FloatSmallWindowView.class));
        FloatBigWindowView big = window(FloatBigWindowView.class);
        assertEquals(View.VISIBLE, view(big, "xysdk_account_point").getVisibility());
        // Drains the main looper so that pending layout and posted work run before the screenshot.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        XyTestSupport.screenshot(big, "float_big_window");
        view(big, "xysdk_account").performClick();
        // The account entry starts an activity whose link extra names the message page, and it
        // closes the big window.
        assertEquals("MSG Fragment", shadowOf(game).getNextStartedActivity().getStringExtra("link"));
        assertNull(window(FloatBigWindowView.class));

        // back in the game: the ball returns; the bubble was read, so the next ask names it and gets nothing new
        XYSDK.showFloatWindow(game);
        // Showing the ball again asks for messages a second time and sends the id of the message
        // already read as messageid.
        waitFor(() -> xy.state.requestsTo("/message/float.php").size() == 2);
        assertEquals("7", xy.state.requestsTo("/message/float.php").get(1).param("messageid"));
        tap(window(FloatSmallWindowView.class));
        big = window(FloatBigWindowView.class);
        // With no new message, the account dot is hidden.
        assertEquals(View.GONE, view(big, "xysdk_account_point").getVisibility());
        view(big, "xysdk_more").performClick();
        assertNull(window(FloatBigWindowView.class));
        FloatGameCenterView centre = window(FloatGameCenterView.class);
        List<TextView> buttons = new ArrayList<>();
        // Polls until the game list has loaded and at least one button carries the download label;
        // findText collects those buttons.
        waitFor(() -> !findText(centre, "下载", buttons).isEmpty());
        XyTestSupport.screenshot(centre, "float_game_centre");
        buttons.get(0).performClick();
        Intent[] start = new Intent[1];
        // The lambda stores the first service intent that has an action in start[0], so the polled
        // result survives the wait.
        waitFor(() -> start[0] != null || (start[0] = nextStartedService()) != null);
        // The download service receives a DownloadInfo parcelable for the market game's package.
        assertEquals("com.example.one", start[0].<com.lorretra.xysdk.download.DownloadInfo>getParcelableExtra("downloadInfo").getPackageName());
        // The stub records the download of g1 under the empty key.
        assertTrue(xy.state.downloads.get("").contains("g1"));
        // Clicking the centre view itself closes it and brings the ball back.
        centre.performClick();
        assertNull(window(FloatGameCenterView.class));
        assertNotNull(window(FloatSmallWindowView.class));
    }

    @Test
    public void bigWindowAndGameCentreOpenWithoutABallAndACentreGoneWithItsPageIsMadeAgain() throws Exception {
        init();
        FloatWindowManager.smallWindowEnabled = false; // no ball, so no ball position
        FloatWindowManager.createBigWindow(game, "");
        assertNotNull(window(FloatBigWindowView.class));
        FloatWindowManager.removeBigWindow(game);

        // A second Activity acts as the page the centre is opened on, so that removing its window
        // can be tested apart from the game.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FloatWindowManager.createCenterView(page);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page.getWindowManager().removeViewImmediate(window(FloatGameCenterView.class)); // closes with its page
        // Re-initialising the manager must notice that the centre was removed with its page, so
        // that createCenterView adds a new one.
        FloatWindowManager.initFloatWindowManager();
        FloatWindowManager.createCenterView(game);
        assertNotNull(window(FloatGameCenterView.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FloatWindowManager.initFloatWindowManager(); // a centre still shown is still closed by its button
        FloatWindowManager.removeCenterView();
        assertNull(window(FloatGameCenterView.class));
    }

    /**
     * Depth-first search that collects every TextView whose text equals text; it returns out so
     * the result can be tested directly.
     */
    private static List<TextView> findText(View v, String text, List<TextView> out) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            out.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findText(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
        return out;
    }

    /**
     * Skips started-service intents that have no action and returns the first one with an action,
     * or null once the queue is empty.
     */
    private Intent nextStartedService() {
        Intent intent;
        while ((intent = shadowOf(game).getNextStartedService()) != null) {
            if (intent.getAction() != null) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void settingsSwitchTurnsTheBallOffAfterConfirmingAndOnAgain() throws Exception {
        init();
        XYSDK.setLoginValid();
        XYSDK.createFloatWindow(game);
        XYSDK.showFloatWindow(game);
        assertNotNull(window(FloatSmallWindowView.class));
        FragmentActivity centre = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the settings fragment synchronously, so its toggle can be found at
        // once.
        centre.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).commitNow();
        View toggle = view(centre.getWindow().getDecorView(), "toggle_switch");
        // Turning the ball off asks for confirmation; after confirming, the ball is removed and a
        // later showFloatWindow keeps it hidden.
        toggle.performClick();
        CommonEnsureDialog ensure = (CommonEnsureDialog) ShadowDialog.getLatestDialog();
        ensure.getEnsureBtn().performClick();
        assertNull(window(FloatSmallWindowView.class));
        XYSDK.showFloatWindow(game);
        assertNull(window(FloatSmallWindowView.class));

        // Turning the switch back on needs no dialog and shows the ball at once.
        toggle.performClick();
        assertNotNull(window(FloatSmallWindowView.class));
    }

    @Test
    public void noUpdateShowsNothing() throws Exception {
        init();
        // Waits for exactly one update check; idling the looper then lets any dialog it would post
        // appear before the check below.
        waitFor(() -> xy.state.requestsTo("/sdk/update.php").size() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof CommonEnsureDialog);
        }
    }

    @Test
    public void updateSignedByAnotherKeyIsRefusedAndTheRightOneGoesToTheInstaller() throws Exception {
        // 200 KB of random bytes from a fixed seed, so the content is repeatable and can be
        // compared byte for byte.
        byte[] apk = new byte[200 * 1024];
        new Random(1).nextBytes(apk);
        XyState.App app = xy.state.apps.get(MetaData.bundle().getString("XY_APP_ID"));
        // A higher latest version code together with a download URL makes the server offer an
        // update.
        app.latestVersionCode = 2;
        app.updateUrl = files.put("update.apk", apk);
        String pkg = game.getPackageName();
        // The update is expected at a fixed name in the app's external downloads directory, with
        // dots in the package replaced: com.a.b becomes force_update_com_a_b.apk.
        File target = new File(game.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "force_update_" + pkg.replace(".", "_") + ".apk");
        // The installed app is signed by SIGNER.
        pm().getInternalMutablePackageInfo(pkg).signatures = new Signature[]{SIGNER};
        // what the package manager reads from the downloaded archive: its package and signer
        pm().setPackageArchiveInfo(target.getAbsolutePath(), archive(pkg, OTHER_SIGNER));

        init();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonEnsureDialog);
        CommonEnsureDialog ensure = (CommonEnsureDialog) ShadowDialog.getLatestDialog();
        // The first prompt's text is checked exactly, and the dialog cannot be cancelled, so the
        // game cannot go on without updating.
        assertEquals("检测到新版本，必须完成更新后才能继续使用。", ensure.getContentView().getText().toString());
        assertFalse(shadowOf(ensure).isCancelable());
        ensure.getEnsureBtn().performClick();
        // Confirming shows a progress dialog while the file downloads.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ForceUpdateProgressDialog);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonEnsureDialog);
        // Because the archive's signer differs, the download is rejected: a retry prompt appears,
        // the file is deleted and no installer starts.
        CommonEnsureDialog retry = (CommonEnsureDialog) ShadowDialog.getLatestDialog();
        assertEquals("更新包下载失败，请点击确认重试下载。", retry.getContentView().getText().toString());
        assertFalse(target.exists());
        assertNull(shadowOf(game).getNextStartedActivity());

        // The archive now reports the matching signer, so the retry leads to the installer.
        pm().setPackageArchiveInfo(target.getAbsolutePath(), archive(pkg, SIGNER));
        retry.getEnsureBtn().performClick();
        Intent[] install = new Intent[1];
        waitFor(() -> install[0] != null || (install[0] = shadowOf(game).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        // Two plain requests for update.apk, one for each attempt; "-" in the recorded request
        // shows that neither carried a Range header.
        assertEquals(Collections.nCopies(2, "update.apk -"), files.requests);
    }

    private static PackageInfo archive(String pkg, Signature signer) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[]{signer};
        return info;
    }

    @Test
    public void failedDownloadKeepsItsStateAndResumesWithRangeWhenAskedAgain() throws Exception {
        // Just over 4 MB, so the cut at 3500 KB leaves part of the file to resume.
        byte[] apk = new byte[4 * 1024 * 1024 + 1000];
        new Random(2).nextBytes(apk);
        market("g2", "com.example.two", files.put("two.apk", apk));
        // The first transfer of two.apk is cut off after 3500 KB.
        files.cutOnce("two.apk", 3500 * 1024);
        List<String> events = new ArrayList<>();
        // Records each download broadcast as its action plus downloadFrom, for example
        // "download_fail g2".
        game.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                events.add(intent.getAction() + " " + intent.getStringExtra("downloadFrom"));
            }
        }, new IntentFilter() {{
            addAction("download_progress");
            addAction("download_success");
            addAction("download_fail");
        }});
        init();
        XYSDK.downloadGame("g2");
        Intent[] start = new Intent[1];
        waitFor(() -> start[0] != null || (start[0] = nextStartedService()) != null);
        // The service is driven by hand with the captured intent; start ids 1 and 2 mark the first
        // and the second request.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start[0]).create();
        service.startCommand(0, 1);
        // the first transfer is cut; its retries are refused until the task gives up
        waitFor(() -> files.requests.size() == 1);
        // Refuses the next six requests, so every retry fails and the task reports failure.
        files.failNext("two.apk", 6);
        waitFor(() -> events.contains("download_fail g2"), 30000);
        assertTrue(events.contains("download_progress g2"));
        // The DAO keeps the size already saved, which is more than 3 MB after the 3500 KB cut.
        String saved = new DownloadDao(game).queryData("com.example.two").getCurrentSize();
        assertTrue(Long.parseLong(saved) > 3 * 1024 * 1024);

        // A second start command for the same intent resumes the download.
        service.startCommand(0, 2);
        waitFor(() -> events.contains("download_success g2"), 15000);
        String last = files.requests.get(files.requests.size() - 1);
        // The resuming request asks for a range that starts at the saved size, for example
        // "bytes=3584000-".
        assertEquals("two.apk bytes=" + saved + "-", last);
        File file = new File(Environment.getExternalStorageDirectory(), "Download/Game g2.apk");
        // The completed file lands under the public Download folder, named after the game's
        // display name.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // A finished download's record is removed from the DAO.
        assertNull(new DownloadDao(game).queryData("com.example.two"));
        // On success, the installer is started from the application context.
        waitFor(() -> shadowOf(game.getApplication()).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(game.getApplication()).getNextStartedActivity().getType());
    }

    @Test
    public void fileDownloaderRetriesAfterAFailedRequest() throws Exception {
        byte[] plugin = new byte[600 * 1024];
        new Random(3).nextBytes(plugin);
        String url = files.put("XYPay.apk", plugin);
        // The first request fails once, so the downloader has to retry.
        files.failNext("XYPay.apk", 1);
        List<Integer> modes = new ArrayList<>();
        // The callback records each mode value it is given; the test expects the last one to be 3.
        FileDownloader downloader = new FileDownloader(url, "XYPay.apk", (mode, speed, size, total) -> modes.add(mode));
        downloader.run();
        assertEquals(Integer.valueOf(3), modes.get(modes.size() - 1));
        assertArrayEquals(plugin, Files.readAllBytes(new File(downloader.getFilePath()).toPath()));
        // Two requests in all: the failed one and the retry.
        assertEquals(2, files.requests.size());
    }

    @Test
    public void qrCodePopupsShowTheGamesQrAtMostTwiceOrTheServiceQr() throws Exception {
        String appid = MetaData.bundle().getString("XY_APP_ID");
        market(appid, game.getPackageName(), "http://dl.example/mobile");
        init();
        XySdkConfig.deviceModel = "1"; // an emulator
        // Fakes the running task list so that the game's activity is on top.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = game.getComponentName();
        shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        // Three calls are made, but the shown count stops at two.
        for (int i = 0; i < 3; i++) {
            AppNavigator.checkAndShowQrCode();
        }
        assertEquals(2, BindTipsUtils.showQrCodeCount(game));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(game.getApplication()).getLatestPopupWindow();
        TextView name = (TextView) view(popup.getContentView(), "tv_name");
        // The popup names the game from its market entry and, once the image loads, shows its QR
        // as a bitmap.
        waitFor(() -> ("Game " + appid).contentEquals(name.getText()));
        ImageView qr = (ImageView) view(popup.getContentView(), "iv_qr");
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);

        // Built with the arguments (true, false), the popup shows the service QR; with none on the
        // server it falls back to an error background.
        DownloadQrPopup service = new DownloadQrPopup(game, true, false);
        service.showAtLocation(game.getWindow().getDecorView(), 0, 0, 0);
        ImageView serviceQr = (ImageView) view(service.getContentView(), "iv_qr");
        waitFor(() -> serviceQr.getBackground() != null); // no QR on the server: the error picture
        // Once the stub lists a service QR image, a new popup shows the expected tips text.
        FloatRequests.of(xy).serviceQrs.add("http://img.example/kefu.png");
        DownloadQrPopup service2 = new DownloadQrPopup(game, true, false);
        service2.showAtLocation(game.getWindow().getDecorView(), 0, 0, 0);
        TextView tips = (TextView) view(service2.getContentView(), "tv_download_tips");
        waitFor(() -> "打开微信扫码添加".contentEquals(tips.getText()));
    }

    @Test
    public void loginAndClickStatisticsReachTheServerWithTheSdkType() throws Exception {
        GameParamInfo param = new GameParamInfo();
        param.setAppid(MetaData.bundle().getString("XY_APP_ID"));
        param.setAppsecret(MetaData.bundle().getString("XY_APP_KEY"));
        // Init passes 2001 as the last argument; the statistics that follow must carry sdkType
        // mobile and never sdk.
        XYSDK.initSDK(game, param, (code, msg) -> { }, null, 2001);
        // Init alone sends at least two statistics records, init_sdk and init_complete.
        waitFor(() -> xy.state.statistics.size() >= 2);
        // The click statistic adds a third record, which must contain op click and position -1.
        StatisticsHelper.clickStatistics(game, "float", "3", "");
        waitFor(() -> xy.state.statistics.size() >= 3);
        String all = String.join("\n", xy.state.statistics);
        assertTrue(all, all.contains("\"module\":\"init_sdk\"") && all.contains("\"module\":\"init_complete\""));
        assertTrue(all, all.contains("\"op\":\"click\"") && all.contains("\"position\":\"-1\""));
        assertFalse(all, all.contains("\"sdkType\":\"sdk\""));
        assertTrue(all, all.contains("\"sdkType\":\"mobile\""));
    }
}
