/*
 * Turns a millisecond epoch time into "yyyy-MM-dd HH:mm:ss" text in the device's default time
 * zone.
 */
package com.ji.rewardsdk.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for the SDK's logs.
 */
public class DateUtils {

    public static String format(long time) {
        // Locale.US keeps the digits ASCII; a new formatter per call avoids sharing a
        // non-thread-safe SimpleDateFormat.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }
}
