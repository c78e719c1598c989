/*
 * Reports the time left until an end time as hours, minutes and seconds once per second through a
 * listener. It uses a main-thread Handler that keeps reposting a single Runnable. startCounting
 * sets the end and starts ticking, onPause removes the pending tick, and onResume restarts from
 * the clock. After a pause the display therefore jumps to the real time left instead of resuming
 * where it stopped.
 */
package com.dorrotor.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down to an end time (epoch ms) once a second on the main thread; paused between
 * onPause and onResume.
 */
public class CountDownHelper {

    private final CountDownListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the pending tick.
     */
    private final Runnable tick = this::tick;
    /**
     * Stays 0 until startCounting, and onResume treats 0 as not started.
     */
    private long endTime;

    public CountDownHelper(CountDownListener listener) {
        this.listener = listener;
    }

    public void startCounting(long endTime) {
        this.endTime = endTime;
        // Cancels any pending tick first, so calling this twice does not run two tick chains.
        handler.removeCallbacks(tick);
        tick();
    }

    public void onPause() {
        handler.removeCallbacks(tick);
    }

    public void onResume() {
        // Once the end has passed, each resume calls countFinished again without scheduling
        // further ticks.
        if (endTime > 0) {
            handler.removeCallbacks(tick);
            tick();
        }
    }

    private void tick() {
        // Integer division truncates, so with 900 ms left seconds is 0 and the count finishes.
        long seconds = (endTime - System.currentTimeMillis()) / 1000;
        if (seconds <= 0) {
            listener.countFinished();
            return;
        }
        // With 3,725,400 ms left, seconds is 3725, which gives 3725 / 3600 = 1 hour, 125 / 60 = 2
        // minutes and 3725 % 60 = 5 seconds.
        listener.onTicking(seconds / 3600, seconds % 3600 / 60, seconds % 60);
        // Each tick reads the clock afresh, so the shown time follows the real clock even if a
        // post runs late.
        handler.postDelayed(tick, 1000);
    }

    public interface CountDownListener {
        void countFinished();

        void onTicking(long hour, long min, long sec);
    }
}
