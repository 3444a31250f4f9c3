/*
 * Counts down on the main looper. start fixes an end time, and tick reports the remaining
 * milliseconds and reposts itself until that time passes.
 */
package com.lorretra.xysdk.view.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时（验证码重发等），在主线程回调 onTick / onFinish
 */
public abstract class SmsCountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;
    private boolean cancelled = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A cancel made inside onTick is followed by the repost below; this flag makes that
            // next run stop.
            if (cancelled) {
                return;
            }
            // Measured against elapsedRealtime, so late posts do not add drift. For example, 60000
            // and 1000 give ticks near 60000, 59000 and so on.
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
            } else {
                onTick(left);
                // The last wait is cut to what remains, so onFinish runs close to the end time.
                handler.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized final SmsCountDownTimer start() {
        cancelled = false;
        // Restarting drops any pending tick, so two loops never run at once.
        handler.removeCallbacks(tick);
        // A zero or negative duration calls onFinish immediately on the calling thread.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public synchronized final void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
