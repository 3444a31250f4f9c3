/*
 * Handles the server reply to an automatic third-party account login and posts both outcomes to
 * the given activity's UI thread. On success the returned user data is stored. Then either a
 * bind-phone dialog opens and login stays invalid, or login is marked valid and code 200 is
 * reported. On failure, login is only marked invalid.
 */
package com.lorretra.xysdk;

import android.app.Activity;

import com.lorretra.xysdk.config.ApiCallbacks;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.utils.AppNavigator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方账号（QQ / 微信）自动登录的回调
 */
public class ThirdPartyLoginCallback extends ApiCallbacks.ResultCallback<String> {
    private final Activity activity;
    private final String loginType;

    public ThirdPartyLoginCallback(Activity activity, String loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void onSuccess(final String result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //登陆成功回调返回的数据，用于更新信息
                try {
                    // A reply that is not valid JSON is only printed, and the branch below still
                    // runs with whatever was stored before.
                    XySdkConfig.syncBaseInfo(new JSONObject(result));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (XySdkConfig.isShowBindPhoneDialog()) {
                    AppNavigator.showBindPhoneDialog(activity, "Account", "login", loginType, true);
                    XYSDK.setLoginInvalid();
                } else {
                    XYSDK.setLoginValid();
                    XySdkConfig.onLoginCallback(200);
                }
            }
        });
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                XYSDK.setLoginInvalid();
            }
        });
    }
}
