/*
 * Tests SDK initialisation, its state and shutdown, and the market calls, all against a local
 * XyServer that is started fresh for each test. setUp registers one app with its secret, a
 * recharge switch and two pay items, plus one game. It then writes the server's base URL into the
 * SDK's server-URL meta-data and builds an activity. Each test calls init first, and tearDown
 * stops the server. init keeps the returned code and the callback's message in fields for the
 * assertions, and call turns a market result into a comparable string.
 */
package com.lorretra.xysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.XyTestSupport.waitFor;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;

import com.lorretra.xysdk.bean.AppListResult;
import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.download.DownloadService;
import com.lorretra.xysdk.view.common.PayItemHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.xy.CoreRequests;
import stubs.xy.XyServer;
import stubs.xy.XyState;
import testsupport.FreshSdkTest;
import testsupport.MetaData;
import testsupport.XyTestSupport;

/** XY SDK core: initialisation against the XY stand-in, state and shutdown, market calls. */
@RunWith(RobolectricTestRunner.class)
public class XySdkCoreTest extends FreshSdkTest {
    private XyServer server;
    private Activity activity;
    private int initCode;
    private String initMsg;

    @Before
    public void setUp() throws Exception {
        // The server must be started here so that its base URL exists when the meta-data is
        // written below.
        server = new XyServer().start();
        XyState.App app = server.state.addApp("app1", "secret1", "Demo Game");
        // A value of 1 under recharge is what the accepted-init test reads back through
        // checkReChargeOpen.
        app.ft.put("recharge", 1);
        // Two pay items are added in this order with values 1 and 0. The init test expects both to
        // reach PayItemHolder and reads the description of the second one, so the order matters.
        app.payItems.put("微信支付", 1);
        app.payItems.put("银联手机支付", 0);
        server.state.addGame(new XyState.Game("g1", "GameOne", "com.example.one", "", "http://dl/one", "20260101"));
        // This is written before any test calls init, so the SDK's requests go to this server.
        MetaData.put(XySdkConfig.META_SERVER_URL, server.baseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The return code goes to initCode and the callback's message to initMsg, so a test can assert
     * both after one call.
     */
    private void init(String secret) {
        initCode = XyTestSupport.initSdk(activity, "app1", secret, (code, msg) -> initMsg = msg, null);
    }

    /**
     * The mapper reduces an AppListResult to the name of its first app and leaves every other
     * result as it is. That is why the expected strings look like ok:GameOne or ok:1.
     */
    private static String call(java.util.function.Consumer<ApiCallbacks.ResultCallback> request) throws Exception {
        return XyTestSupport.call(request, result -> result instanceof AppListResult
                ? ((AppListResult) result).getApp().get(0).getName() : result);
    }

    @Test
    public void initAcceptedLoadsSwitchesPayItemsAndStartsDownloadService() {
        init("secret1");
        assertEquals(200, initCode);
        assertEquals("SDK初始化成功", initMsg);
        assertEquals("Demo Game", XySdkConfig.gameName);
        assertTrue(XYSDK.checkReChargeOpen());
        // Pay items arrive asynchronously, so the test polls until both are present before it
        // reads the second.
        waitFor(() -> PayItemHolder.payItems.length == 2);
        assertEquals("银联手机支付", PayItemHolder.payItems[1].getDesc());
        // After init, the download service is expected to be the next service started from the
        // activity.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void initAgainFromTheRecreatedActivityShowsItsLoadingTipThere() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        activity = first.get();
        init("secret1");
        // The first activity is destroyed before the second init, so the latest dialog must belong
        // to the new activity. The dialog's context is a wrapper, so its base context is what gets
        // compared.
        first.pause().stop().destroy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        init("secret1");
        assertEquals(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void initRefusedForWrongSecretOrNoServer() {
        init("wrong");
        assertEquals(201, initCode);
        assertEquals("SDK初始化失败，请检查appid和appsecret是否正确", initMsg);
        assertFalse(XySdkConfig.isInitialized);

        // With the server stopped, the same correct secret fails with the network message instead
        // of the credential one.
        server.stop();
        init("secret1");
        assertEquals("SDK初始化失败，请检查网络", initMsg);
    }

    @Test
    public void stateQueriesAndExitClearState() {
        init("secret1");
        // These values are set after init so that exitSDK has something to clear, and the getters
        // must then return empty strings.
        XySdkConfig.userName = "alice";
        XySdkConfig.phoneNumber = "13812345678";
        XYSDK.exitSDK(activity);
        assertFalse(XySdkConfig.isInitialized);
        assertEquals("", XYSDK.getUserName());
        assertEquals("", XYSDK.getPhoneNumber());
        assertNull(XySdkConfig.gameParamInfo);
    }

    @Test
    public void marketCallsReachServerAndReturnParsedResult() throws Exception {
        init("secret1");
        assertEquals("ok:1", call(cb -> XYSDK.bookGame("g1", cb)));
        assertEquals("ok:GameOne", call(cb -> XYSDK.getUserBooked(activity, "u", cb)));
        // An unknown game id is answered with the server's no-game code, which comes back with a
        // fail: prefix.
        assertEquals("fail:" + CoreRequests.RC_NO_GAME, call(cb -> XYSDK.bookGame("nope", cb)));
    }
}
