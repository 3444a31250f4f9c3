package com.lorretra.xysdk.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.robolectric.Robolectric;

import stubs.xy.AccountRequests;
import stubs.xy.PayRequests;
import stubs.xy.XyServer;
import testsupport.FreshSdkTest;
import testsupport.MetaData;
import testsupport.StandIns;
import testsupport.XyTestSupport;

/** User-centre tests: the XY stand-in knows alice (VIP3, growth 40 of 100), whom the game's activity has logged in. */
public abstract class UserCentreTestBase extends FreshSdkTest {
    protected XyServer xy;
    protected PayRequests.Wallet wallet;
    protected Activity game;
    protected String appid;

    @Before
    public void startStandIn() throws Exception {
        xy = StandIns.xy();
        appid = MetaData.bundle().getString("XY_APP_ID");
        AccountRequests.accounts(xy).addAccount("alice", "secret12", "13812345678");
        wallet = PayRequests.billing(xy).wallet("alice");
        wallet.level = "3";
        wallet.experience = 40;
        wallet.maxexperience = 100;
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Inits the SDK with the app's switches as set on the stand-in; alice is then logged in. */
    protected void loggedIn() throws Exception {
        assertEquals(200, XyTestSupport.initSdk(game, appid, MetaData.bundle().getString("XY_APP_KEY"), null, null));
        XyTestSupport.loggedIn("alice", "13812345678", "secret12");
    }
}
