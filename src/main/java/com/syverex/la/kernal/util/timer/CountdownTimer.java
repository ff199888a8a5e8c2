package com.syverex.la.kernal.util.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down whole seconds on the main thread from the moment it is created: onTick(seconds) at
 * once and then each second with the seconds left, onFinish when none are left.
 */
public class CountdownTimer {

    public interface Listener {
        void onTick(int seconds);

        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private int left;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            if (left <= 0) {
                listener.onFinish();
                return;
            }
            listener.onTick(left--);
            handler.postDelayed(this, 1000);
        }
    };

    public CountdownTimer(int seconds, Listener listener) {
        this.left = seconds;
        this.listener = listener;
        handler.post(tick);
    }

    /**
     * No more ticks and no onFinish.
     */
    public void stop() {
        handler.removeCallbacks(tick);
    }

    /**
     * Drops the listener, so the timer holds no reference to its screen.
     */
    public void release() {
        stop();
        listener = null;
    }
}
