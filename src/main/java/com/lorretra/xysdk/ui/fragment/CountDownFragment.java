/*
 * Wraps an android.os.CountDownTimer with one-second ticks for subclasses and keeps at most one
 * alive. startTimer cancels any running timer before creating a new one. When the timer finishes,
 * the field is cleared, so a later cancelTimer does nothing.
 */
package com.lorretra.xysdk.ui.fragment;

import android.os.CountDownTimer;

/**
 * 带倒计时的页面（弹窗活动页等），倒计时每秒回调一次 onTimerTick，结束时回调 onTimerFinish。
 */
public abstract class CountDownFragment extends BaseFragment2 {

    private CountDownTimer timer;

    /**
     * 开始倒计时，已有的倒计时先取消
     *
     * @param millis 倒计时总时长（毫秒）
     */
    protected void startTimer(long millis) {
        cancelTimer();
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                onTimerTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Cleared before onTimerFinish, so a timer started inside that callback is not
                // wiped out afterwards.
                timer = null;
                onTimerFinish();
            }
        };
        timer.start();
    }

    /**
     * 取消倒计时，之后不再回调
     */
    protected void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    protected abstract void onTimerTick(long millisUntilFinished);

    protected abstract void onTimerFinish();
}
