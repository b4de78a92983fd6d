package com.ji.rewardsdk.common.utils;

import android.os.SystemClock;

/**
 * Drops a second tap that comes too soon after the first.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL_MS = 500L;
    private static long lastClickTime;

    /**
     * True when the previous accepted click was less than 500 ms ago.
     */
    public static synchronized boolean isFastClick() {
        // elapsedRealtime is used because changing the wall clock does not move it.
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        // Only accepted clicks reset the timer, so rejected taps do not extend the 500 ms window.
        lastClickTime = now;
        return false;
    }
}
