/*
 * Exercises LoginDialog from the game's side: password login by phone number, the refusals for
 * empty fields, an unaccepted agreement and a wrong password, the screens that can follow a login,
 * auto-login on open and by XYSDK.checkLoginToken, and the saved-account drop-down. Each test
 * seeds server accounts, calls init() from LoginTestBase, drives views by resource name and waits
 * for the game's onLogin codes or a tip. Results are then read from the server account,
 * AccountStore and XySdkConfig.
 */
package com.lorretra.xysdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.XyTestSupport.click;
import static testsupport.XyTestSupport.md5;
import static testsupport.XyTestSupport.text;
import static testsupport.XyTestSupport.tip;
import static testsupport.XyTestSupport.type;
import static testsupport.XyTestSupport.view;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.bean.AccountInfo;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.AccountXmlParser;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.ui.view.AgreementDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.XyTestSupport;

/** Jobs 1 and 2: log in with account or phone and password on LoginDialog, the after-login steps, auto-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest extends LoginTestBase {

    @Test
    public void passwordLoginSavesAccountAndTellsTheGame() throws Exception {
        accounts.addAccount("alice", "secret12", "13800000001");
        init();
        LoginDialog login = openLogin();
        // The account is named alice but is typed in by its phone number, which the server accepts
        // as a login name.
        type(login, "et_user_name", "13800000001");
        type(login, "et_password", "secret12");
        click(login, "chk_agree");
        XyTestSupport.screenshot(login, "login");
        click(login, "btn_login");
        waitFor(() -> !logins.isEmpty());

        assertEquals(200, (int) logins.get(0));
        assertEquals("alice", user.getUsername());
        assertTrue(sdkLoggedIn());
        assertTrue(accounts.byName("alice").online);
        // AccountStore keeps the name as typed, here the phone number, and the password as its MD5
        // hash.
        assertEquals("13800000001", AccountStore.getFirstName());
        assertEquals(md5("secret12"), AccountStore.getFirstPassword());
        assertTrue(AccountStore.isAutoLogin());
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsUnacceptedAgreementAndWrongPasswordAreRefused() throws Exception {
        accounts.addAccount("alice", "secret12", "");
        init();
        LoginDialog login = openLogin();
        // Agreement accepted and both fields empty: the empty check answers on the device, so the
        // tip is there without waiting.
        click(login, "chk_agree");
        click(login, "btn_login");
        assertEquals("用户名和密码不能为空", tip());

        // This second click unchecks the agreement, so the login click below first opens
        // AgreementDialog; confirming it sends the login.
        click(login, "chk_agree");
        type(login, "et_user_name", "alice");
        type(login, "et_password", "wrong12");
        click(login, "btn_login");
        AgreementDialog agreement = (AgreementDialog) ShadowDialog.getLatestDialog();
        view(agreement, "btn_ensure").performClick();
        waitFor(() -> "用户名或密码错误".equals(tip()));
        assertTrue(logins.isEmpty());
        assertFalse(sdkLoggedIn());
        assertEquals(1, accounts.byName("alice").failedLogins);
    }

    @Test
    public void afterLoginShowsQuickPlayNoticeOrRealNameCheck() throws Exception {
        accounts.addAccount("bob", "secret12", "");
        accounts.addAccount("carol", "secret12", "13800000003");
        accounts.addAccount("dave", "secret12", "13800000004").idNumber = "110101199001011234";
        init();
        // no phone bound: the quick-play notice shows the account; entering the game completes the login
        QuickPlayActivity notice = next(login("bob", "secret12"), QuickPlayActivity.class);
        assertEquals("bob", text(notice, "xysdk_demo_username"));
        assertTrue(logins.isEmpty());
        click(notice, "xysdk_enter_game_btn");
        assertEquals(Arrays.asList(200), logins);

        // The real-name switch is read at init, hence the second init().
        app.ft.put("realname", 1);
        init();
        // carol has a phone but no ID number, so the real-name check screen opens and the login is
        // not reported yet.
        IDActivity id = next(login("carol", "secret12"), IDActivity.class);
        assertEquals("login-ID", id.getIntent().getStringExtra("parent"));
        assertEquals(1, logins.size());
        login("dave", "secret12");
        assertEquals(Arrays.asList(200, 200), logins);
        // 19900101 is the ID number's characters 7 to 14: 110101 199001 01 1234.
        assertEquals("19900101", user.getBirthday());
    }

    @Test
    public void autoLoginWithTheSavedAccountOnOpenAndByCheckLoginToken() throws Exception {
        accounts.addAccount("alice", "secret12", "13800000001");
        init();
        // A saved account with auto-login on makes the login screen log in straight away without
        // showing the form, hence et_user_name is null.
        AccountStore.setAccountOrder("alice", md5("secret12"));
        AccountStore.setAccountAutoLogin();
        LoginDialog login = openLogin();
        assertNull(view(login, "et_user_name"));
        waitFor(() -> logins.size() == 1);
        // checkLoginToken logs in again with the saved account and reports a second 200.
        XYSDK.checkLoginToken(game);
        waitFor(() -> logins.size() == 2);
        assertTrue(sdkLoggedIn());

        // the saved password no longer works: the login screen appears and auto-login is switched off
        accounts.byName("alice").password = md5("changed1");
        LoginDialog again = openLogin();
        waitFor(() -> view(again, "et_user_name") != null);
        assertEquals("alice", text(again, "et_user_name"));
        assertFalse(AccountStore.isAutoLogin());
        // The failed auto-login reported nothing to the game.
        assertEquals(2, logins.size());
    }

    @Test
    public void pickOrForgetASavedAccountAndShowThePassword() throws Exception {
        accounts.addAccount("alice", "secret12", "13800000001");
        init();
        AccountStore.setAccountOrder("alice", md5("secret12"));
        // bob was saved last, so he is first in the list and fills the name box, though the server
        // has no account for him.
        AccountStore.setAccountOrder("bob", md5("other123"));
        LoginDialog login = openLogin();
        assertEquals("bob", text(login, "et_user_name"));

        click(login, "btn_drop");
        ListView list = field(login, "userListView");
        assertEquals(2, list.getAdapter().getCount());
        // Index 1 is alice, the earlier-saved account; clicking her row's container puts her name
        // in the box.
        View alice = list.getAdapter().getView(1, null, list);
        view(alice, "container").performClick();
        assertEquals("alice", text(login, "et_user_name"));
        click(login, "chk_agree");
        // Only alice exists on the server, so this login with her saved hash succeeds.
        click(login, "btn_login");
        waitFor(() -> logins.size() == 1);

        // forget bob
        View bob = list.getAdapter().getView(0, null, list);
        // Removing bob's row drops him from the list and from AccountStore, leaving alice first.
        view(bob, "iv_remove").performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, AccountStore.getLoginAccountCount());
        assertEquals("alice", AccountStore.getFirstName());

        // the eye shows up once the password field is emptied, then toggles the password's visibility
        EditText password = (EditText) view(login, "et_password");
        password.setText("");
        click(login, "btn_pwd_visible");
        // Exactly TYPE_CLASS_TEXT means the password variation bit is off and the text shows; the
        // second click sets the bit again.
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        click(login, "btn_pwd_visible");
        assertTrue((password.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);

        // the shared account backup (back.xml) reads back what was written
        File backup = File.createTempFile("back", ".xml");
        // Writes the saved accounts to a temporary file and parses it back; the first entry must
        // be alice with her hash.
        FunctionHelper.backUpXml(backup, AccountStore.getAccountOrder());
        List<AccountInfo> read = new AccountXmlParser().parse(new FileInputStream(backup));
        assertEquals("alice", read.get(0).getName());
        assertEquals(md5("secret12"), read.get(0).getPassword());
        backup.delete();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
