/*
 * Collects a name and an 18-character ID number, submits them with ServerApi.saveIdInfo, and
 * handles the reply in saveHandler on the main thread. The intent's type extra (default 3) decides
 * both exits. After a confirmed match, type 1 opens SdkUserCenterActivity with type 1, while any
 * other value reports login code 200. On back, type 1 reports pay code 204 and any other value
 * reports login code 201. save must pass its local checks before any request is sent, and a
 * confirmed match stores the birthday in XySdkConfig.gameUserInfo before the screen closes.
 */
package com.lorretra.xysdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lorretra.xysdk.activity.SdkUserCenterActivity;
import com.lorretra.xysdk.config.ApiCallbacks.TipsFinishedListener;
import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.tools.StatisticsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * 实名认证界面
 * type 3：登录后认证；type 1：支付前认证
 */
public class IDActivity extends Activity {
    /**
     * Previous screen name from the intent, passed only to the "realname" statistics call.
     */
    private String parent;
    /**
     * Read in onCreate with default 3; only the value 1 is tested, in afterVerify and onKeyDown.
     */
    private int type;

    private EditText nameEdit;
    private EditText idEdit;
    /**
     * Shown by save when the name is empty or the ID fails the pattern; both error views are
     * hidden again at the start of every save.
     */
    private View formatErrorView;
    private View matchErrorView;
    private HintDialog loadingDialog;
    private HintDialog tipsDialog;

    private final Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading dialog opened by save is closed first, whatever the reply.
            loadingDialog.dismiss();
            switch (msg.what) {
                case 3036:
                    // Stays -100 when the reply is not JSON or lacks rc, so such replies also take
                    // the mismatch branch below.
                    int rc = -100;
                    try {
                        rc = new JSONObject(msg.obj.toString()).optInt("rc", -100);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A non-zero rc shows the mismatch hint and keeps the form open. On 0 the
                    // birthday is cut from the field, e.g. 123456200001011234 gives 20000101.
                    if (rc != 0) {
                        // 姓名与身份证号不匹配
                        matchErrorView.setVisibility(View.VISIBLE);
                        return;
                    }
                    // 身份证号第 7~14 位为出生日期：有了出生日期即不再需要实名认证
                    XySdkConfig.gameUserInfo.setBirthday(idEdit.getText().toString().trim().substring(6, 14));
                    tipsDialog = new HintDialog(IDActivity.this, "XYSDKHintDialog");
                    // The success tip stays 1500 ms, and only its finish callback moves on, so
                    // afterVerify and finish() run after the tip closes.
                    tipsDialog.showDialogTimeout(2, "实名认证成功", 1500, new TipsFinishedListener() {
                        @Override
                        public void onTipsFinished() {
                            afterVerify();
                        }
                    });
                    break;
                case 3035:
                    showError("实名认证失败");
                    break;
                default:
                    // Any what value other than 3036 and 3035 shows the network-failure tip.
                    showError("网络连接失败");
                    break;
            }
        }
    };

    /**
     * Each call replaces tipsDialog with a new dialog, so onDestroy can dismiss only the latest
     * one.
     */
    private void showError(String text) {
        tipsDialog = new HintDialog(this, "XYSDKHintDialog");
        tipsDialog.showDialogTimeout(3, text, 1500, null);
    }

    /**
     * 认证完成：登录时通知游戏登录成功，支付前继续打开支付界面
     */
    private void afterVerify() {
        // The pay-before flow continues into the user center with type 1; finish() below closes
        // this screen in both branches.
        if (type == 1) {
            Intent intent = new Intent(this, SdkUserCenterActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            XySdkConfig.onLoginCallback(200);
        }
        finish();
    }

    private void save() {
        String name = nameEdit.getText().toString().trim();
        String idNumber = idEdit.getText().toString().trim();
        formatErrorView.setVisibility(View.GONE);
        matchErrorView.setVisibility(View.GONE);
        // Accepts exactly 17 digits followed by a digit or X/x, e.g. 12345620000101123X. A blank
        // name or a 17-digit ID shows the format error and sends nothing.
        if (TextUtils.isEmpty(name) || !Pattern.compile("^\\d{17}[\\dXx]$").matcher(idNumber).matches()) {
            formatErrorView.setVisibility(View.VISIBLE);
            return;
        }
        // Stays on screen until saveHandler dismisses it.
        loadingDialog.showDialog(1, 4, "正在提交中");
        ServerApi.saveIdInfo(saveHandler, name, idNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        parent = intent.getStringExtra("parent");
        type = intent.getIntExtra("type", 3);
        // Logs the visit with the previous screen name before the layout is set.
        StatisticsHelper.detailStatistics(this, "realname", parent);
        loadingDialog = new HintDialog(this, "XYSDKHintDialog");
        setContentView(ResourceUtils.getIdByName(this, "layout", "xysdk_id_activity"));
        nameEdit = (EditText) findViewById(ResourceUtils.getWidgetId(this, "xysdk_id_name"));
        idEdit = (EditText) findViewById(ResourceUtils.getWidgetId(this, "xysdk_id_card"));
        formatErrorView = findViewById(ResourceUtils.getWidgetId(this, "xysdk_format_error"));
        matchErrorView = findViewById(ResourceUtils.getWidgetId(this, "xysdk_match_error"));
        findViewById(ResourceUtils.getWidgetId(this, "xysdk_info_save")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing when the activity closes are dismissed here; tipsDialog is null
        // until the first reply or error.
        loadingDialog.dismiss();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    /**
     * Acts only on a fresh back press, so the cancel code is reported once per press rather than
     * on key repeats.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 不认证而返回：登录时通知游戏取消登录，支付前通知取消支付
        if (event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1) {
                XySdkConfig.payListener.onPayFinished(204);
            } else {
                XySdkConfig.onLoginCallback(201);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
