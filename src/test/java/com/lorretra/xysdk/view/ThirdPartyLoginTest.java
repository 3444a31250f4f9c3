/*
 * Drives login through outside accounts: WeChat QR login for a WeChat id with no account, which
 * must bind a phone and set a password; QQ login in XYWebActivity, then QQ auto-login; and login
 * through the XY market app, installed or not. LoginDialog starts these screens for a result, so
 * each test takes the started intent from Robolectric, builds the screen itself and hands its
 * result back with receiveResult. scan and get act as the player's phone.
 */
package com.lorretra.xysdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.XyTestSupport.click;
import static testsupport.XyTestSupport.md5;
import static testsupport.XyTestSupport.tip;
import static testsupport.XyTestSupport.type;
import static testsupport.XyTestSupport.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.xy.AccountRequests;

/** Job 4: WeChat QR login of a new account that binds a phone and sets a password; QQ web login; the XY market app. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends LoginTestBase {

    private static String get(String url) throws Exception {
        // Reads the whole response body as UTF-8; try-with-resources closes the stream even when
        // reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What a phone reads from the QR on screen. */
    private static String scan(ImageView qr) throws Exception {
        // Expects the QR view to hold a BitmapDrawable; any other drawable fails the cast.
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // One ARGB int per pixel, read row by row with the bitmap's width as the stride, the
        // layout RGBLuminanceSource takes.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    @Test
    public void wechatQrLoginOfANewAccountBindsAPhoneAndSetsAPassword() throws Exception {
        // The WeChat switch must be on before init(), which reads the app's switches.
        app.ft.put("wxlogin", 1);
        init();
        XySdkConfig.deviceModel = "1";
        LoginDialog login = openLogin();
        click(login, "chk_agree");
        click(login, "btn_wechat_login");
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // 9 is the request code LoginDialog uses for the WeChat screen.
        assertEquals(9, request.requestCode);
        shadowOf(login).getNextStartedActivity();
        WechatLoginDialog qrScreen = Robolectric.buildActivity(WechatLoginDialog.class, request.intent).setup().get();
        ImageView qr = (ImageView) view(qrScreen, "iv_qr");
        waitFor(() -> qr.getDrawable() != null);
        get(scan(qr) + "&user=wx-openid-1");
        waitFor(qrScreen::isFinishing);
        // Robolectric does not pass results between activities, so the QR screen's result is
        // handed to the login screen here.
        shadowOf(login).receiveResult(request.intent, shadowOf(qrScreen).getResultCode(),
                shadowOf(qrScreen).getResultIntent());

        // the WeChat id has no account yet: bind a phone and set a password to finish
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        // For an account made from a WeChat id, the bind screen also shows the password row.
        assertEquals(View.VISIBLE, view(bind, "xysdk_pwd_rl").getVisibility());
        type(bind, "xysdk_user_register_phone", "13700000001");
        click(bind, "xysdk_resend_btn");
        // Picks 1 or 0 so as to differ from the real code; 5 is the SMS type for this bind.
        type(bind, "xysdk_user_register_code", "000000".equals(code("13700000001", "5")) ? "1" : "0");
        type(bind, "xysdk_set_pwd_se", "wxpass12");
        click(bind, "xysdk_user_next");
        waitFor(() -> "未知错误".equals(tip())); // the code error (rc -8), which this request reports as unknown
        type(bind, "xysdk_user_register_code", accounts.smsCode("13700000001", "5"));
        click(bind, "xysdk_user_next");
        waitFor(() -> !logins.isEmpty());

        AccountRequests.Account a = accounts.byThirdParty("wx_qr", "wx-openid-1");
        assertEquals("13700000001", a.phone);
        assertEquals(md5("wxpass12"), a.password);
        assertEquals(Arrays.asList(200), logins);
        assertEquals(a.userName, user.getUsername());
        // The saved auto-login type is 2 after WeChat; the QQ login below saves 1.
        assertEquals(2, AccountStore.getAutoLoginType());
        assertTrue(sdkLoggedIn());
    }

    @Test
    public void qqWebLoginThenQqAutoLogin() throws Exception {
        // qquser has no password and is linked to the QQ id qq-openid-1.
        accounts.addAccount("qquser", "", "13700000002").thirdParty.put("qq", "qq-openid-1");
        app.ft.put("qqlogin", 1);
        init();
        LoginDialog login = openLogin();
        click(login, "chk_agree");
        click(login, "btn_qq_login");
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(8, request.requestCode);
        XYWebActivity web = Robolectric.buildActivity(XYWebActivity.class, request.intent).setup().get();
        // the player logs in on the QQ page, which redirects to a URL with the code
        String page = get(request.intent.getStringExtra("url") + "&user=qq-openid-1");
        // Cuts out the text between url= and the closing "></head> of the returned page, which is
        // the redirect URL with the code.
        String redirect = page.substring(page.indexOf("url=") + 4, page.indexOf("\"></head>"));
        WebView webView = (WebView) view(web, "xysdk_common_webview");
        // Hands the redirect to the WebView's client as if the page had navigated; that is what
        // finishes the web screen.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
        assertTrue(web.isFinishing());
        shadowOf(login).receiveResult(request.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        waitFor(() -> !logins.isEmpty());
        assertEquals("qquser", user.getUsername());
        assertEquals(1, AccountStore.getAutoLoginType());

        // next start: QQ auto-login with the saved token, on the login screen and by checkLoginToken
        openLogin();
        // Opening the login screen with the saved QQ token logs in without any typing.
        waitFor(() -> logins.size() == 2);
        XYSDK.checkLoginToken(game);
        waitFor(() -> logins.size() == 3);
        assertEquals(Arrays.asList(200, 200, 200), logins);
    }

    @Test
    public void xyMarketLoginKeepsTheMarketsAccountWhateverTheNameBoxHolds() throws Exception {
        accounts.addAccount("alice", "secret12", "");
        init();
        PackageInfo market = new PackageInfo();
        market.packageName = "com.lorretra.xymarket";
        // Installs a package under the market app's name and grants the query permission so the
        // login screen can see it.
        shadowOf(game.getPackageManager()).installPackage(market);
        shadowOf(game.getApplication()).grantPermissions("android.permission.QUERY_ALL_PACKAGES");
        AccountStore.setAutoLogin(false);
        LoginDialog login = openLogin();
        // The name box holds bob, but the login must use the name the market returns.
        type(login, "et_user_name", "bob");
        click(login, "chk_agree");
        click(login, "btn_xy_login");
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // 1503 is the request code for the market app; its result carries the name and the
        // password hash.
        assertEquals(1503, request.requestCode);
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("name", "alice").putExtra("pwd", md5("secret12")));
        waitFor(() -> "登录成功，欢迎 alice".equals(tip()));
        assertEquals("alice", AccountStore.getFirstName());
        assertEquals(md5("secret12"), AccountStore.getFirstPassword());
    }

    @Test
    public void xyMarketLoginWhenTheMarketAppIsNotInstalled() throws Exception {
        init();
        // With this device model the WeChat button is hidden, as checked below.
        XySdkConfig.deviceModel = "123";
        LoginDialog login = openLogin();
        String permission = "android.permission.QUERY_ALL_PACKAGES";
        // Opening the login screen asks for the package-query permission with request code 1001;
        // the grant is then delivered by calling onRequestPermissionsResult directly.
        assertEquals(1001, shadowOf(login).getLastRequestedPermission().requestCode);
        shadowOf(login.getApplication()).grantPermissions(permission);
        login.onRequestPermissionsResult(1001, new String[]{permission},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The market app is not installed, so its login row is invisible.
        assertEquals(View.INVISIBLE, view(login, "rl_xy_login").getVisibility());
        assertEquals(View.GONE, view(login, "btn_wechat_login").getVisibility());
        click(login, "chk_agree");
        shadowOf(login).clearNextStartedActivities();
        click(login, "btn_xy_login");
        // With the queue cleared, null shows the XY button started nothing.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }
}
