/*
 * Shows a quick-play account's user name and password, a "don't remind again" box and two exits.
 * Binding a phone saves the box, opens the bind-phone screen in "Demo" mode with the same json,
 * user name and password, and closes. Entering the game, including via the back key, saves the box
 * and then either opens IDActivity with type 3 when XySdkConfig.needVerifyId() is true or reports
 * login code 200. Both exits call finish() right after starting the next step.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.utils.AppNavigator;
import com.lorretra.xysdk.utils.BindTipsUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键试玩账号提示界面：显示账号和密码，提示绑定手机
 * 登录后账号未绑定手机时由 LoginDialog 打开；进入游戏时完成登录（实名认证或通知游戏），
 * 绑定手机转到 BindPhoneActivity（"Demo"），返回时回到本界面。
 */
public class QuickPlayActivity extends Activity {
    /**
     * Shown as-is and forwarded to the bind-phone screen; null is displayed as an empty string.
     */
    private String password;
    private String json;
    private String parent;
    private String userName;
    private CheckBox noTipsCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        password = intent.getStringExtra("password");
        json = intent.getStringExtra("json");
        parent = intent.getStringExtra("parent");
        setContentView(ResourceUtils.getIdByName(this, "layout", "xysdk_quickplay_dialog"));
        StatisticsHelper.detailStatistics(this, "quickplay", parent);

        // Falls back to the SDK's stored user name. A "username" key in the json overrides it,
        // while unparsable json keeps the fallback.
        userName = XySdkConfig.userName;
        if (!TextUtils.isEmpty(json)) {
            try {
                userName = new JSONObject(json).optString("username", userName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ((TextView) findViewById(ResourceUtils.getWidgetId(this, "xysdk_demo_username"))).setText(userName);
        ((TextView) findViewById(ResourceUtils.getWidgetId(this, "xysdk_demo_password")))
                .setText(password == null ? "" : password);
        noTipsCheck = (CheckBox) findViewById(ResourceUtils.getWidgetId(this, "xysdk_notips_again"));

        findViewById(ResourceUtils.getWidgetId(this, "xysdk_bangdings_phone")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before leaving, so the choice holds even if binding is abandoned.
                saveTips();
                AppNavigator.showBindPhoneDialog(QuickPlayActivity.this, "Demo", "quickplay", json, userName, password);
                finish();
            }
        });
        findViewById(ResourceUtils.getWidgetId(this, "xysdk_enter_game_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterGame();
            }
        });
    }

    /**
     * 勾选“不再提示”后，登录时不再打开本界面
     */
    private void saveTips() {
        // An unchecked box writes nothing, so an earlier opt-out is never switched back on here.
        if (noTipsCheck.isChecked()) {
            BindTipsUtils.setBindTips(this, false);
        }
    }

    /**
     * 进入游戏：需要实名认证时先认证，否则通知游戏登录成功
     */
    private void enterGame() {
        saveTips();
        if (XySdkConfig.needVerifyId()) {
            Intent intent = new Intent(this, IDActivity.class);
            intent.putExtra("parent", "quickplay-ID");
            intent.putExtra("type", 3);
            startActivity(intent);
        } else {
            XySdkConfig.onLoginCallback(200);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Back is treated as entering the game, so leaving this screen goes through the same
            // verify-or-login step.
            enterGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
