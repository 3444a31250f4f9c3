package com.lorretra.xysdk.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.XyTestSupport.click;
import static testsupport.XyTestSupport.tip;
import static testsupport.XyTestSupport.type;

import android.app.Activity;
import android.content.Intent;

import com.lorretra.xysdk.GameUserInfo;
import com.lorretra.xysdk.LoginCallbackListener;
import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.xy.AccountRequests;
import stubs.xy.XyServer;
import stubs.xy.XyState;
import testsupport.FreshSdkTest;
import testsupport.MetaData;
import testsupport.StandIns;
import testsupport.XyTestSupport;

/** Login tests: the XY stand-in, the game's activity with the SDK initialised, and the game's login callbacks. */
public abstract class LoginTestBase extends FreshSdkTest {
    protected XyServer server;
    protected XyState.App app;
    protected AccountRequests.Accounts accounts;
    protected Activity game;
    /** onLogin codes and onLogout actions the game got */
    protected final List<Integer> logins = new ArrayList<>();
    protected final List<String> logouts = new ArrayList<>();
    protected GameUserInfo user;

    @Before
    public void startStandIn() throws Exception {
        server = StandIns.xy();
        app = server.state.apps.get(MetaData.bundle().getString("XY_APP_ID"));
        accounts = AccountRequests.accounts(server);
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Inits the SDK with the app's switches as set on the stand-in. */
    protected void init() throws Exception {
        assertEquals(200, XyTestSupport.initSdk(game, app.appid, app.secret, null, new LoginCallbackListener() {
            @Override
            public void onLogin(int code, GameUserInfo info) {
                logins.add(code);
                user = info;
            }

            @Override
            public void onLogout(int code, String msg) {
                logouts.add(code + " " + msg);
            }
        }));
    }

    /** Waits for the next activity the given one starts (permission requests aside) and creates it. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            if (next[0] != null) {
                return true;
            }
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && i.getComponent() == null) {
                i = shadowOf(from).getNextStartedActivity();
            }
            next[0] = i;
            return i != null;
        });
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Opens the login screen as the game does. */
    protected LoginDialog openLogin() {
        XYSDK.showLoginView(game);
        return next(game, LoginDialog.class);
    }

    /** Logs in on a fresh login screen with a typed password; returns the screen once the server answered. */
    protected LoginDialog login(String name, String password) {
        AccountStore.setAutoLogin(false);
        LoginDialog login = openLogin();
        type(login, "et_user_name", name);
        type(login, "et_password", password);
        click(login, "chk_agree");
        click(login, "btn_login");
        waitFor(login::isFinishing);
        return login;
    }

    /**
     * Waits for the SMS code of the type sent to the phone and for the screens to have taken the server's answers
     * (a "sent" tip for each code sent, so that none comes after a later tip); returns the code.
     */
    protected String code(String phone, String type) {
        waitFor(() -> accounts.smsCode(phone, type) != null && ShadowDialog.getShownDialogs().stream()
                .filter(d -> "短信发送成功".equals(tip(d))).count() >= accounts.smsSent.size());
        return accounts.smsCode(phone, type);
    }

    protected static void waitFor(java.util.function.BooleanSupplier done) {
        XyTestSupport.waitForClock(done);
    }

    protected static boolean sdkLoggedIn() {
        return XySdkConfig.isLoggedIn;
    }
}
