/*
 * Builds an account settings screen inside the SDK's fragment flow: initView binds the row views
 * and the toggle by resource name, and initData fills them and wires their clicks. The password,
 * auth and phone rows each lazily create a child fragment once, give it the shared
 * fragmentChangeListener, and ask that listener to show it. The logout row and the floating-window
 * toggle both go through a confirmation dialog held in the single ensureDialog field. The toggle
 * reads and writes the static FloatWindowManager.smallWindowEnabled flag, so its state outlives
 * this fragment.
 */
package com.lorretra.xysdk.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorretra.xysdk.XYSDK;
import com.lorretra.xysdk.config.XySdkConfig;
import com.lorretra.xysdk.model.XyToggleSwitchView;
import com.lorretra.xysdk.tools.ResourceUtils;
import com.lorretra.xysdk.ui.view.CommonEnsureDialog;
import com.lorretra.xysdk.view.FloatWindowManager;

public class SettingsFragment extends BaseFragment2 {

    private ChangePasswordFragment2 changePwdFragment;
    private ChangePasswordFragment authFragment;
    private AuthFragment changePhoneFragment;
    private CommonEnsureDialog ensureDialog;

    /**
     * True only after the close dialog's confirm button runs; the dismiss listener reads it to
     * tell confirming apart from backing out.
     */
    private boolean floatWindowClosed = false;

    View changePhoneLayout;
    View changePwdLayout;
    View authLayout;
    View logoutLayout;
    TextView phoneText;

    XyToggleSwitchView toggleSwitch;

    /**
     * Attaches an empty argument Bundle, and getParameter reads nothing from it.
     */
    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestData() {

    }

    @Override
    protected void getParameter(Bundle arguments) {

    }

    @Override
    protected void initData() {
        // Show the phone number with its middle digits masked
        if (XySdkConfig.phoneNumber != null && !XySdkConfig.phoneNumber.isEmpty()) {
            // Keeps the first three and the last characters from index 7 on, so "12345678901"
            // becomes "123" + "****" + "8901".
            phoneText.setText(
                    XySdkConfig.phoneNumber.substring(0, 3) + "****" + XySdkConfig.phoneNumber.substring(7));
        }

        changePwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Created on the first click only, then reused, so repeated taps show the same
                // instance rather than stacking new ones.
                if (changePwdFragment == null) {
                    changePwdFragment = new ChangePasswordFragment2();
                    changePwdFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(changePwdFragment);
            }
        });

        authLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (authFragment == null) {
                    authFragment = new ChangePasswordFragment();
                    authFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(authFragment);
            }
        });

        changePhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (changePhoneFragment == null) {
                    changePhoneFragment = new AuthFragment();
                    changePhoneFragment.setFragmentChangeListener(fragmentChangeListener);
                }
                fragmentChangeListener.onFragmentShow(changePhoneFragment);
            }
        });

        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap and replaces whatever ensureDialog held
                // before.
                ensureDialog = new CommonEnsureDialog(getContext());
                ensureDialog.show();
                ensureDialog.getContentView().setText("是否退出登录");
                ensureDialog.getEnsureBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logs out through the SDK, then finishes the hosting activity, which
                        // closes this settings screen with it.
                        XYSDK.logoutAccount(getContext(),"SDK_LOGOUT_ACCOUNT");

                        getActivity().finish();
                    }
                });
            }
        });

        // Set before the listener is attached, so loading the saved state does not fire the create
        // or remove logic.
        toggleSwitch.setChecked(FloatWindowManager.smallWindowEnabled);
        toggleSwitch.setOnCheckedChangeListener(new XyToggleSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XyToggleSwitchView toggleableView, boolean isOn) {
                // Turning on takes effect at once; only turning off asks for confirmation.
                if (isOn) {
                    FloatWindowManager.smallWindowEnabled = isOn;
                    FloatWindowManager.createSmallWindow(XySdkConfig.currentActivity);
                } else {
                    ensureDialog = new CommonEnsureDialog(getContext());
                    ensureDialog.show();
                    // Cleared before each prompt so that a confirm left over from an earlier
                    // prompt cannot suppress the switch-back below.
                    floatWindowClosed = false;
                    ensureDialog.getContentView().setText("是否关闭悬浮窗？下次启动游戏时，悬浮窗图标会重新启动");
                    ensureDialog.getEnsureBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Must be set before dismiss() runs, because dismissing fires the
                            // dismiss listener, which would otherwise flip the switch back on.
                            floatWindowClosed = true;
                            FloatWindowManager.smallWindowEnabled = false;
                            FloatWindowManager.removeSmallWindow(XySdkConfig.currentActivity);
                            ensureDialog.dismiss();
                        }
                    });

                    ensureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Dialog dismissed without confirming: switch back on without notifying the listener
                            if (!floatWindowClosed) {
                                // With broadcasting on, restoring the switch would re-enter the
                                // isOn branch and create a second window, though the existing one
                                // was never removed and smallWindowEnabled is still true.
                                toggleSwitch.setBroadcastChange(false);
                                toggleSwitch.setCheckedImmediately(true);
                                toggleSwitch.setBroadcastChange(true);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initView(View fragmentRootView) {
        // IDs are looked up by name at runtime through ResourceUtils, and initData dereferences
        // all of these views, so they must be bound before it runs.
        changePhoneLayout = fragmentRootView
                .findViewById(ResourceUtils.getWidgetId(context, "ll_change_phone"));
        changePwdLayout = fragmentRootView
                .findViewById(ResourceUtils.getWidgetId(context, "ll_change_pwd"));
        authLayout = fragmentRootView
                .findViewById(ResourceUtils.getWidgetId(context, "ll_auth"));
        logoutLayout = fragmentRootView
                .findViewById(ResourceUtils.getWidgetId(context, "ll_logout"));
        phoneText = (TextView) fragmentRootView.findViewById(ResourceUtils.getWidgetId(context, "tv_phone"));

        toggleSwitch = (XyToggleSwitchView) fragmentRootView.findViewById(ResourceUtils.getWidgetId(context, "toggle_switch"));
    }

    @Override
    protected int layoutId() {
        // Resolves the layout by name in the same way as the widget IDs.
        return ResourceUtils.getLayId(context, "xy_fragment_settings");
    }

    @Override
    protected void loadData() {
        // initialized and canLoad come from the base fragment; both must be true for anything to
        // run.
        if (!initialized || !canLoad) {
            return;
        }
        requestData();
        // Cleared after the request, so requestData runs at most once until canLoad is set true
        // again.
        canLoad = false;
    }

    @Override
    protected String logTag() {
        return SettingsFragment.class.getName();
    }


    @Override
    public void updateData() {

    }
}
