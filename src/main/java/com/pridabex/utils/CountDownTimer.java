/*
 * Runs a countdown that calls onTick about once per interval and onFinish once the duration has
 * passed, driven by a Handler that reposts a single message to itself. The no-argument Handler
 * binds to the Looper of the thread that constructs the timer, and the callbacks run on that
 * thread.
 */
package com.pridabex.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountDownTimer {
    private static final int MSG = 1;
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;
    private Handler mHandler = new CounterHandler();

    /**
     * @param millisInFuture    total duration
     * @param countDownInterval interval for counting down
     */
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public final void cancel() {
        mHandler.removeMessages(MSG);
        mCancelled = true;
    }

    public synchronized final CountDownTimer start() {
        mCancelled = false;
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        // elapsedRealtime is monotonic, so wall-clock changes do not move the stop time. The
        // immediate message gives a first tick at nearly the full duration.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    protected boolean isCancelled() {
        return mCancelled;
    }

    private class CounterHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer.this) {
                long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    mCancelled = false;
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // With less than one interval left there is no further tick; this final
                    // message waits out the remainder, and then onFinish runs.
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    onSetHandleMessage(millisLeft);
                }
            }
        }

        private void onSetHandleMessage(long millisLeft) {
            long lastTickStart = SystemClock.elapsedRealtime();
            onTick(millisLeft);
            long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
            while (delay < 0) delay += mCountdownInterval;
            // A cancel() call made inside onTick stops the rescheduling here.
            if (!mCancelled) {
                sendMessageDelayed(obtainMessage(MSG), delay);
            }
        }
    }
}
