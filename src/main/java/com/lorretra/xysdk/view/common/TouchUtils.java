/*
 * Gives a view press feedback: alpha drops to 0.7 on ACTION_DOWN and returns to 1 on release or
 * cancel. Returning false leaves the event unconsumed, so the view's own click handling still
 * runs.
 */
package com.lorretra.xysdk.view.common;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 按钮按下效果：按下时半透明并收起输入法，不影响点击
 */
public class TouchUtils {

    public static void setOnTouch(final Activity activity, View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.7f);
                        // The keyboard is hidden from whichever view holds focus, since
                        // hideSoftInputFromWindow needs that view's window token; with no focused
                        // view there is nothing to hide.
                        View focus = activity.getCurrentFocus();
                        if (focus != null) {
                            InputMethodManager imm = (InputMethodManager) activity
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    // Cancel also restores alpha, so a gesture taken over by a parent does not
                    // leave the view dimmed.
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }
}
