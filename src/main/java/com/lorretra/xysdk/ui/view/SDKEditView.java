/*
 * EditText subclass with no added behaviour; its three constructors pass straight through, so it
 * inflates from XML like a plain EditText.
 */
package com.lorretra.xysdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * SDK 登录、注册、绑定等页面的输入框
 */
public class SDKEditView extends EditText {

    public SDKEditView(Context context) {
        super(context);
    }

    public SDKEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDKEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
