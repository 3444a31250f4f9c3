/*
 * Bridges page JavaScript to the game SDK. Once the object is added to a WebView, scripts can call
 * each annotated method, which logs the call (with its raw argument when it has one) and forwards
 * to a static N7277Game method. Payment and role calls take a JSON string that ParamsTools turns
 * into an order or role object first.
 */
package com.n7277p.minigame;

import android.webkit.JavascriptInterface;

import com.n7277p.minigame.tools.MiniGameLog;
import com.n7277p.minigame.tools.ParamsTools;
import com.n7277p.sdk.open.N7277Game;

public class MiniGameJs {
    private static final String TAG = "MiniGameJs";

    @JavascriptInterface
    public void exit() {
        MiniGameLog.d(TAG, "exit();");
        N7277Game.exit();
    }

    @JavascriptInterface
    public void logout() {
        MiniGameLog.d(TAG, "logout();");
        N7277Game.logout();
    }

    @JavascriptInterface
    public void orderAndPay(String payParams) {
        MiniGameLog.d(TAG, "orderAndPay(); payParams=" + payParams);
        // Invalid JSON is not rejected here: the parse error is printed and an order with no
        // fields set is still passed on.
        N7277Game.orderAndPay(ParamsTools.jsonToOrderInfo(payParams));
    }

    @JavascriptInterface
    public void roleCreate(String roleParams) {
        MiniGameLog.d(TAG, "roleCreate(); roleParams=" + roleParams);
        N7277Game.roleCreateSumbitInfor(ParamsTools.jsonToRoleInfo(roleParams));
    }

    @JavascriptInterface
    public void roleEnterGame(String roleParams) {
        MiniGameLog.d(TAG, "roleEnterGame(); roleParams=" + roleParams);
        N7277Game.roleEnterGameSumbitInfor(ParamsTools.jsonToRoleInfo(roleParams));
    }

    @JavascriptInterface
    public void roleUpgrade(String roleParams) {
        MiniGameLog.d(TAG, "roleUpgrade(); roleParams=" + roleParams);
        N7277Game.roleUpdateSumbitInfor(ParamsTools.jsonToRoleInfo(roleParams));
    }

}
