/*
 * Checks how a login ends: the user centre's logout, confirmed in a dialog, and the forced logout
 * by the play-time heartbeat that the app's durationctrl switch enables at init. Both tests log in
 * through LoginTestBase, then check the SDK's logged-in state, the game's onLogout record and the
 * account's online flag on the server.
 */
package com.lorretra.xysdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.XyTestSupport.click;
import static testsupport.XyTestSupport.view;

import android.content.Intent;
import android.os.Looper;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.activity.SdkUserCenterActivity;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.ui.view.CommonEnsureDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.xy.AccountRequests;

/** Jobs 10 and 11: log out / switch account, and the play-time heartbeat switched on by the init answer. */
@RunWith(RobolectricTestRunner.class)
public class LogoutHeartbeatTest extends LoginTestBase {

    @Test
    public void logoutClearsTheSdkStateAndTellsTheGame() throws Exception {
        accounts.addAccount("alice", "secret12", "13800000001");
        init();
        login("alice", "secret12");
        assertTrue(accounts.byName("alice").online);

        // the user centre's logout, after the player confirms
        SdkUserCenterActivity centre = Robolectric.buildActivity(SdkUserCenterActivity.class,
                new Intent(game, SdkUserCenterActivity.class).putExtra("type", -1)).setup().get();
        // The logout row and its click listener appear only after the centre has loaded, so the
        // click waits for both.
        waitFor(() -> view(centre, "ll_logout") != null && view(centre, "ll_logout").hasOnClickListeners());
        click(centre, "ll_logout");
        ((CommonEnsureDialog) ShadowDialog.getLatestDialog()).getEnsureBtn().performClick();
        assertTrue(centre.isFinishing());
        assertFalse(sdkLoggedIn());
        assertEquals("", XYSDK.getUserName());
        // Local state is cleared at once, while onLogout arrives later.
        waitFor(() -> !logouts.isEmpty());
        assertEquals(Arrays.asList("200 SDK_LOGOUT_ACCOUNT"), logouts);
        assertFalse(accounts.byName("alice").online);
        assertFalse(AccountStore.isAutoLogin());
        // nobody logged in: a second logout does nothing
        XYSDK.logoutAccount(game, XYSDK.SDK_SWITCH_ACCOUNT);
        assertEquals(1, logouts.size());
    }

    @Test
    public void heartbeatWarnsOfTheTimeLeftThenForcesTheLogout() throws Exception {
        AccountRequests.Account kid = accounts.addAccount("kid", "secret12", "13800000002");
        // An ID number with a birth year ten years back makes kid a minor.
        kid.idNumber = "110101" + (Calendar.getInstance().get(Calendar.YEAR) - 10) + "01011234";
        // 300 seconds short of the minor's daily allowance, so the first heartbeat warns of 5
        // minutes left.
        kid.playedSeconds = accounts.minorDailySeconds - 300;
        app.durationctrl = 1;
        init();
        login("kid", "secret12");
        waitFor(() -> logins.size() == 1);
        waitFor(() -> "今日剩余游戏时间5分钟".equals(ShadowToast.getTextOfLatestToast()));

        kid.playedSeconds = accounts.minorDailySeconds;
        // Runs the main looper forward by one heartbeat interval so the next heartbeat fires and
        // finds the allowance used up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(XySdkConfig.HEARTBEAT_INTERVAL));
        waitFor(() -> !logouts.isEmpty());
        assertEquals(Arrays.asList("200 SDK_LOGOUT_ACCOUNT"), logouts);
        assertFalse(sdkLoggedIn());
        assertFalse(kid.online);
    }
}
