/*
 * Shows a form for changing the current user's password and sends the change to the server.
 * onCreate reads the "parent" tracking code, creates the loading dialog and calls init, which
 * binds the views and decides between normal mode and quick mode. Quick mode applies when a quick
 * password is stored for the user; it hides the old-password row. The complete button checks the
 * input locally before calling ServerApi.changePassword with resultHandler. The handler turns the
 * result code into a timed dialog, saves or clears stored credentials, and on success leaves
 * through back(), which reports a click statistic before finishing.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretra.xysdk.config.ServerApi;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.tools.AccountStore;
import com.lorretra.xysdk.tools.StatisticsHelper;
import com.lorretra.xysdk.tools.FunctionHelper;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.view.SDKEditView;
import com.lorretra.xysdk.utils.AppNavigator;

import java.util.regex.Pattern;

import com.lorretra.xysdk.config.ApiCallbacks.TipsFinishedListener;

public class ChangePassWordActivity extends Activity {

    private SDKEditView oldPasswordEdit; //旧密码
    private SDKEditView newPasswordEdit; //新密码
    private SDKEditView confirmPasswordEdit; //确认密码
    private RelativeLayout oldPasswordLayout;

    private LinearLayout completeLayout; //完成
    private LinearLayout outLayout; //取消退出

    private LinearLayout changePasswordSplit; //分割线

    private HintDialog loadingDialog;
    private HintDialog errorDialog;
    /**
     * Quick password stored for XySdkConfig.userName, read in init; it is passed to
     * ServerApi.changePassword together with isQuickPassword.
     */
    private String quickPassword;
    /**
     * True while the screen runs in quick mode (old-password row hidden). It is cleared again when
     * the server rejects the old password.
     */
    private boolean isQuickPassword = false;


    private TextView forgetPasswordView; //忘记密码


    private String parent; //上报用的代码

    /**
     * Every user exit (cancel button, back key, forget-password link, success dialog) goes through
     * here, so the "98" click is reported before finishing.
     */
    private void back(){
        StatisticsHelper.clickStatistics(this, parent+"-changepassword", "98", "");
        finish();
    }
    /**
     * Reads the fields at call time. The result arrives later as a Message on resultHandler, not
     * as a return value.
     */
    private void changePassword(){
        String oldPassword = oldPasswordEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();

        ServerApi.changePassword(resultHandler, oldPassword, newPassword, isQuickPassword, quickPassword);
    }

    private void showErrorDialog(String error){
        errorDialog = new HintDialog(ChangePassWordActivity.this, "XYSDKHintDialog");
        errorDialog.showDialogTimeout(3, error, 1500, new TipsFinishedListener() {
            @Override
            public void onTipsFinished() {

            }
        });
    }
    /**
     * Created without a Looper argument, so it runs on the thread that built the activity.
     * msg.what carries the server result code: 0 success, -4 wrong old password, -100 unknown
     * error, 404 network failure.
     */
    private Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(final Message msg) {
            // loadingDialog is created in onCreate before any request can be sent, so it exists
            // here.
            loadingDialog.dismiss();
            final int what = msg.what;
            String showMessage = "";
            switch (msg.what){
                case 0:
                    HintDialog successDialog = new HintDialog(ChangePassWordActivity.this, "XYSDKHintDialog");
                    showMessage = "密码修改成功";
                    // Saves the 32-character MD5 of the new password. The text is read again from
                    // the field, so it must not change between submitting and the reply.
                    AccountStore.setAccountOrder(XySdkConfig.userName, FunctionHelper.get32MD5Str(newPasswordEdit.getText().toString()));
                    if(isQuickPassword){
                        AccountStore.setQuickPassword(XySdkConfig.userName, "");
                    }
                    successDialog.showDialogTimeout(2, showMessage, 1500, new TipsFinishedListener() {
                        @Override
                        public void onTipsFinished() {
                            back();
                        }
                    });
                    // Returning skips the shared error dialog below; success has its own dialog,
                    // which calls back() when it finishes.
                    return;
                case -100: //未知错误
                    showMessage = "未知错误";
                    break;
                case -4: //原密码输入错误
                    showMessage = "原密码输入错误";
                    // Clears the stored quick password after a wrong-old-password reply, so init
                    // will not start in quick mode next time.
                    if(isQuickPassword){
                        AccountStore.setQuickPassword(XySdkConfig.userName, "");
                    }
                    break;
                case 404: //网络连接失败
                    showMessage = "网络连接失败";
                    break;

            }
            // A code not handled above leaves showMessage as the empty string, and the dialog is
            // still shown.
            errorDialog = new HintDialog(ChangePassWordActivity.this, "XYSDKHintDialog");
            errorDialog.showDialogTimeout(3, showMessage, 1500, new TipsFinishedListener() {
                @Override
                public void onTipsFinished() {
                    // Only after a -4 reply in quick mode is the UI switched back to normal mode,
                    // so the user can type the old password on the next try.
                    if(what == -4){
                        if(isQuickPassword){
                            isQuickPassword = false;
                            oldPasswordLayout.setVisibility(View.VISIBLE);
                            changePasswordSplit.setVisibility(View.VISIBLE);
                            forgetPasswordView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    };

    public void init(){
        oldPasswordEdit = (SDKEditView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_password_old")); //旧密码
        newPasswordEdit = (SDKEditView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_password_new")); //新密码
        confirmPasswordEdit = (SDKEditView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_password_confirm")); //确认密码
        completeLayout = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_complete")); //完成
        outLayout = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_user_register_out")); //取消退出
        changePasswordSplit = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_change_password_split")); //分割线
        oldPasswordLayout = (RelativeLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_old_password_layout")); //旧密码布局

        LinearLayout changePasswordLayout = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_change_password_layout"));

        forgetPasswordView = (TextView) findViewById(ResourceUtils.getIdByName(getApplicationContext(), "id", "xysdk_tv_forget_password")); //忘记密码



        // A non-empty stored quick password switches to quick mode: the old-password row, its
        // divider and the forget-password link are hidden.
        quickPassword = AccountStore.getQuickPassword(XySdkConfig.userName);
        if(!quickPassword.equals("")){
            oldPasswordLayout.setVisibility(View.GONE);
            changePasswordSplit.setVisibility(View.GONE);
            isQuickPassword = true;
            forgetPasswordView.setVisibility(View.GONE);
        }
        forgetPasswordView.setOnClickListener(new View. OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = XySdkConfig.phoneNumber;
                if(phone == null || phone.equals("")){
                    Toast.makeText(ChangePassWordActivity.this, "请先绑定时手机号哟~", Toast.LENGTH_SHORT).show();
                    AppNavigator.showBindPhoneDialog(ChangePassWordActivity.this, "Account", parent + "-changepassword");
                }else {
                    Intent intent = new Intent(ChangePassWordActivity.this, ForgetPassWordActivity.class);
                    intent.putExtra("parent", parent + "-changepassword");
                    startActivity(intent);
                }
                // Runs in both branches, so this screen finishes whether the bind-phone dialog or
                // ForgetPassWordActivity was opened.
                back();
            }
        });
        //完成
        completeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.clickStatistics(ChangePassWordActivity.this, parent+"-changepassword", "20", "");
                //判断信息是否填写完整
                if ((TextUtils.isEmpty(oldPasswordEdit.getText()) || TextUtils.isEmpty(newPasswordEdit.getText()) || TextUtils.isEmpty(confirmPasswordEdit.getText())) && !isQuickPassword){
                    showErrorDialog("请填写完整");
                    return;
                }
                if((TextUtils.isEmpty(newPasswordEdit.getText()) || TextUtils.isEmpty(confirmPasswordEdit.getText())) && isQuickPassword){
                    showErrorDialog("请填写完整");
                    return;
                }
                //两次新密码是否一致
                if(!newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())){
                    showErrorDialog("新密码两次输入不一致");
                    return;
                }
                //判断密码字符类型
                Pattern passwordPattern= Pattern.compile("^[a-zA-Z0-9_/.]{6,18}$");//验证密码的正则
                if (!passwordPattern.matcher(newPasswordEdit.getText().toString()).matches())
                {
                    showErrorDialog("密码必须由6~18位字母、数字组成");
                    return;
                }

                // The loading dialog stays up until resultHandler dismisses it.
                loadingDialog.showDialog(1, 4, "正在提交中");
                changePassword();
            }
        });
        //取消退出
        outLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate; touches outside the window do not close it, so exits still
        // report through back().
        this.setFinishOnTouchOutside(false);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        parent = intent.getStringExtra("parent");
        String currentPage = "changepassword";
        StatisticsHelper.detailStatistics(this, currentPage, parent);

        loadingDialog = new HintDialog(ChangePassWordActivity.this, "XYSDKHintDialog");

        // The layout and all view ids are looked up by resource name through ResourceUtils, not
        // through R constants.
        setContentView(ResourceUtils.getIdByName(getApplicationContext(), "layout", "xysdk_changepassword_dialog"));
        this.init();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing so it does not outlive this activity's window.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        if(errorDialog!=null){
            errorDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event goes through back(); repeats from a held key fall through
        // to super.
        if (event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
