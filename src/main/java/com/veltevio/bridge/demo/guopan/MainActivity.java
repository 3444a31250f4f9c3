/*
 * Demo screen whose buttons drive the SDK and whose log view shows each action and callback.
 * Pressing init starts a chain: the init callback asks for login, and every login result reports
 * the role as created the first time, then as entering the game. Other buttons show the cached
 * login result, report a level-up, log out, exit, or pay one of six prices.
 */
package com.veltevio.bridge.demo.guopan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.n7277p.sdk.open.InitResult;
import com.n7277p.sdk.open.LoginResult;
import com.n7277p.sdk.open.N7277Game;
import com.n7277p.sdk.open.N7277OrderInfo;
import com.n7277p.sdk.open.N7277RoleInfo;
import com.n7277p.sdk.open.N7277SDK;
import com.n7277p.sdk.open.N7277SDKListener;

/**
 * Demo game: inits and logs in through N7277Game, reports its role, pays, logs out and exits, and
 * shows every callback the game gets.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Price tiers in button order: pay_item_N pays PRICES[N-1], e.g. pay_item_3 pays 68.
     */
    private static final int[] PRICES = {6, 30, 68, 128, 328, 648};
    private TextView mLog;
    /**
     * Set on the first login result and never cleared, so later logins in this activity report
     * enter-game only.
     */
    private boolean mRoleCreated;
    /**
     * Level sent by role(); rises by one per btn_submit press.
     */
    private int mRoleLevel = 1;

    private final N7277SDKListener mListener = new N7277SDKListener() {
        @Override
        public void onResult(int code, String msg) {
            log("onResult " + code + " " + msg);
        }

        @Override
        public void onInitResult(InitResult result) {
            log("onInitResult " + result);
            N7277Game.login();
        }

        @Override
        public void onLoginResult(LoginResult result) {
            log("onLoginResult " + result);
            if (!mRoleCreated) {
                mRoleCreated = true;
                N7277Game.roleCreateSumbitInfor(role());
            }
            N7277Game.roleEnterGameSumbitInfor(role());
        }

        @Override
        public void onLogout() {
            // Logout is only logged; no new login is requested here.
            log("onLogout");
        }

        @Override
        public void onExitResult() {
            log("onExitResult");
            finish();
        }
    };

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResources().getIdentifier("activity_main", "layout", getPackageName()));
        mLog = (TextView) findViewById(id("gp_tv_log"));
        // Every button, pay items included, uses this activity as click listener; onClick tells
        // them apart by id.
        for (String name : new String[]{"gp_btn_invoke_init_and_login", "gp_btn_invoke_login_info", "btn_submit",
                "gp_btn_logout", "gp_btn_invoke_exit", "pay_item_1", "pay_item_2", "pay_item_3", "pay_item_4",
                "pay_item_5", "pay_item_6"}) {
            findViewById(id(name)).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        N7277Game.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        N7277Game.onPause(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == id("gp_btn_invoke_init_and_login")) {
            log("init");
            N7277Game.init(this, mListener);
        } else if (viewId == id("gp_btn_invoke_login_info")) {
            // Reads the SDK's cached result, which is null before the first login and after a
            // logout.
            log("login info: " + N7277SDK.getInstance().getLoginResult());
        } else if (viewId == id("btn_submit")) {
            // Raised before the report, so the first press sends level 2.
            mRoleLevel++;
            N7277Game.roleUpdateSumbitInfor(role());
        } else if (viewId == id("gp_btn_logout")) {
            N7277Game.logout();
        } else if (viewId == id("gp_btn_invoke_exit")) {
            N7277Game.exit();
        } else {
            // Other views are matched against pay_item_1 to pay_item_6; a view matching none does
            // nothing.
            for (int i = 0; i < PRICES.length; i++) {
                if (viewId == id("pay_item_" + (i + 1))) {
                    pay(PRICES[i]);
                }
            }
        }
    }

    private void pay(int price) {
        N7277OrderInfo order = new N7277OrderInfo();
        // orderID stays unset, so the SDK copies this "demo"-plus-milliseconds number into it.
        order.setCpOrderId("demo" + System.currentTimeMillis());
        order.setProductId("gem_" + price);
        // Product amount is price × 10 to match ratio "10": price 30 gives "300 gems" and "300
        // gems for 30 yuan".
        order.setProductName(price * 10 + " gems");
        order.setProductDesc(price * 10 + " gems for " + price + " yuan");
        order.setPrice(String.valueOf(price));
        order.setBuyNum("1");
        order.setRatio("10");
        order.setServerId("1");
        order.setServerName("Server 1");
        order.setRoleId("10001");
        order.setRoleName("DemoHero");
        log("orderAndPay " + order.getCpOrderId() + " " + price);
        N7277Game.orderAndPay(order);
    }

    /**
     * A new role on each call with fixed server, id and name; level and power follow mRoleLevel,
     * power being level × 100.
     */
    private N7277RoleInfo role() {
        N7277RoleInfo role = new N7277RoleInfo();
        role.setServerID("1");
        role.setServerName("Server 1");
        role.setRoleID("10001");
        role.setRoleName("DemoHero");
        role.setRoleLevel(String.valueOf(mRoleLevel));
        role.setVipLv("0");
        role.setBalance("0");
        role.setPower(String.valueOf(mRoleLevel * 100));
        role.setPartyName("Demo Guild");
        return role;
    }

    /** Callbacks may come from worker threads. */
    private void log(final String line) {
        // runOnUiThread appends at once on the UI thread and queues the append otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLog.append(line + "\n");
            }
        });
    }
}
