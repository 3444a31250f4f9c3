/*
 * A selectable pay-method row. A click calls setChecked(true), and the checked flag is mirrored
 * into the view's selected state so child views can style themselves. Becoming checked reports the
 * row's position to the ActionCheckListener. Position and payMode are plain values set by the
 * owner.
 */
package com.lorretra.xysdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 支付方式选项：点击选中，选中状态通过selected传给子控件
 * payMode: 0 逍遥币, 6 扫码, 1 支付宝, 3 微信H5
 */
public class PayActionItemView extends RelativeLayout {
    /**
     * Index reported to the listener; it is whatever setPosition stored, 0 by default.
     */
    private int position;
    private int payMode;
    private boolean checked = false;
    private ActionCheckListener listener;

    public PayActionItemView(Context context) {
        this(context, null);
    }

    public PayActionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayActionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(true);
            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setListener(ActionCheckListener listener) {
        this.listener = listener;
    }

    /**
     * 变为选中时通知listener，由其取消其它选项
     */
    public void setChecked(boolean checked) {
        // Repeated clicks on an already checked row return here, so the listener is notified once
        // per change.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // A ViewGroup passes setSelected on to its children, so their state selectors follow the
        // check.
        setSelected(checked);
        if (checked && listener != null) {
            listener.onActionChecked(position);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public interface ActionCheckListener {
        void onActionChecked(int position);
    }
}
