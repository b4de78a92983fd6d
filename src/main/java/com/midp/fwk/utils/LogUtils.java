package com.midp.fwk.utils;

import android.util.Log;

/**
 * The framework logger. Verbose, debug and info lines are written only while logging is enabled
 * (debug switch "log"); warnings and errors are always written. Every message part is joined with
 * no separator. {@link Logger} and {@link LogUtil} are the same logger under other names.
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    /**
     * Reads the system property on every call, so logging can be switched at run time.
     */
    public static boolean isEnabled() {
        return DebugSwitch.isOn("log");
    }

    public static boolean isDebug() {
        return isEnabled();
    }

    public static void print(Object... msg) {
        // Uses the tag LogUtils and prints only while enabled.
        debug(DEFAULT_TAG, msg);
    }

    public static void v(String tag, Object... msg) {
        if (isEnabled()) {
            Log.v(tag, join(msg));
        }
    }

    public static void d(String tag, Object... msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, Object... msg) {
        if (isEnabled()) {
            Log.d(tag, join(msg));
        }
    }

    public static void i(String tag, Object... msg) {
        info(tag, msg);
    }

    public static void info(String tag, Object... msg) {
        if (isEnabled()) {
            Log.i(tag, join(msg));
        }
    }

    public static void w(String tag, Object... msg) {
        warn(tag, msg);
    }

    public static void warn(String tag, Object... msg) {
        // Warnings and errors skip the isEnabled check.
        Log.w(tag, join(msg));
    }

    public static void e(String tag, Object... msg) {
        error(tag, msg);
    }

    public static void error(String tag, Object... msg) {
        Log.e(tag, join(msg));
    }

    /**
     * Parts are appended with no separator; a null part prints as "null" and a null array as
     * nothing.
     */
    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        if (msg != null) {
            for (Object o : msg) {
                sb.append(o);
            }
        }
        return sb.toString();
    }
}
