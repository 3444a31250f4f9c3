/*
 * Static facade that passes each game call to the N7277SDK singleton. The three role methods
 * differ only in the dataType they pass: create role, enter game, or level up. init has to run
 * first, since login, logout, exit, pay and role calls use the adapters it creates.
 */
package com.n7277p.sdk.open;

import android.app.Activity;

/**
 * 游戏调用的接口
 */
public class N7277Game {

    public static void init(Activity activity, N7277SDKListener listener) {
        N7277SDK.getInstance().init(activity, listener);
    }

    public static void login() {
        N7277SDK.getInstance().login();
    }

    public static void logout() {
        N7277SDK.getInstance().logout();
    }

    public static void exit() {
        N7277SDK.getInstance().exit();
    }

    public static void orderAndPay(N7277OrderInfo orderInfo) {
        // If the order has no orderID, the SDK copies cpOrderId into it before paying.
        N7277SDK.getInstance().pay(orderInfo);
    }

    public static void roleCreateSumbitInfor(N7277RoleInfo roleInfo) {
        N7277SDK.getInstance().submitExtraData(N7277RoleInfo.TYPE_CREATE_ROLE, roleInfo);
    }

    public static void roleEnterGameSumbitInfor(N7277RoleInfo roleInfo) {
        N7277SDK.getInstance().submitExtraData(N7277RoleInfo.TYPE_ENTER_GAME, roleInfo);
    }

    public static void roleUpdateSumbitInfor(N7277RoleInfo roleInfo) {
        N7277SDK.getInstance().submitExtraData(N7277RoleInfo.TYPE_LEVEL_UP, roleInfo);
    }

    public static void onResume(Activity activity) {
        N7277SDK.getInstance().onResume(activity);
    }

    public static void onPause(Activity activity) {
        N7277SDK.getInstance().onPause(activity);
    }
}
