package com.midp.fwk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds as local "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {

    public static String format(long timeMs) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the zone is the
        // device default.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMs));
    }
}
