/*
 * Runs a fixed SDK chain before showing the page: onCreate calls init, the init callback calls
 * login, and each login result hides the splash and loads the page. A logout callback asks for
 * login again, so the next login result loads the page afresh, and the exit callback closes the
 * activity. Resume and pause are forwarded to N7277Game.
 */
package com.n7277p.minigame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.n7277p.minigame.tools.MiniGameLog;
import com.n7277p.minigame.tools.ParamsTools;
import com.n7277p.sdk.ChannelConfig;
import com.n7277p.sdk.open.InitResult;
import com.n7277p.sdk.open.LoginResult;
import com.n7277p.sdk.open.N7277Game;
import com.n7277p.sdk.open.N7277SDKListener;

/**
 * The mini-game page (layout n7277p_activity_game_splash): inits and logs in through N7277Game
 * behind the splash, then opens the page (channel config game_url) with the login parameters; the
 * page calls the SDK through the MiniGameJs object.
 */
public class MiniGameActivity extends Activity {
    private static final String TAG = "MiniGameActivity";
    public static final String JS_NAME = "MiniGameJs";
    private WebView mWebView;
    private View mSplash;

    private final N7277SDKListener mListener = new N7277SDKListener() {
        @Override
        public void onResult(int code, String msg) {
            MiniGameLog.d(TAG, "onResult " + code + " " + msg);
        }

        @Override
        public void onInitResult(InitResult result) {
            N7277Game.login();
        }

        @Override
        public void onLoginResult(final LoginResult result) {
            // Views may only be changed on the UI thread; runOnUiThread runs this at once when
            // already there and posts it otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSplash.setVisibility(View.GONE);
                    // The query string is whatever ParamsTools.getParams builds from this activity
                    // and the login result, joined to game_url with a single '?'.
                    mWebView.loadUrl(ChannelConfig.params.getString("game_url") + "?" + ParamsTools.getParams(MiniGameActivity.this, result));
                }
            });
        }

        @Override
        public void onLogout() {
            N7277Game.login();
        }

        @Override
        public void onExitResult() {
            finish();
        }
    };

    /**
     * Ids are resolved by name at runtime; getIdentifier returns 0 when no such name exists in
     * this package.
     */
    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("n7277p_activity_game_splash", "layout", getPackageName()));
        mSplash = findViewById(id("iv_game_splash"));
        mWebView = findViewById(id("webview"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new MiniGameJs(), JS_NAME);
        // init comes last because the callback chain it starts ends in onLoginResult, which uses
        // both views bound above.
        N7277Game.init(this, mListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        N7277Game.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On pause the SDK flushes the API calls it has recorded.
        N7277Game.onPause(this);
    }
}
