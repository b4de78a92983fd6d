package com.ji.rewardsdk.common.utils;

import android.content.Context;

/**
 * Shared helpers of the reward SDK: the time the SDK counts days by, and clearing a preferences
 * file.
 */
public class CommonUtils {

    /**
     * The time used for day and hour changes, in milliseconds.
     */
    public static long getServerTime() {
        // Uses the device clock, so a user changing the clock moves the SDK's day and hour
        // changes.
        return System.currentTimeMillis();
    }

    public static void clearSharedPreferences(Context context, String name) {
        if (context == null) {
            return;
        }
        // commit writes synchronously, so the file is empty when this returns. A null context does
        // nothing.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
