package com.midp.ads;

import com.midp.fwk.utils.LogUtils;

/**
 * The ad layer's log, under the tag "AdsAPI"; it prints only while the framework log is enabled.
 */
public class AdLog {
    private static final String TAG = "AdsAPI";

    public static void log(String msg) {
        LogUtils.info(TAG, msg);
    }

    public static void debug(String msg) {
        LogUtils.debug(TAG, msg);
    }

    /**
     * Joins the parts into one line under the given tag.
     */
    public static void logTagged(String tag, String... parts) {
        // Parts are joined with no separator, so callers supply their own spaces.
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        // Like log(), this prints only while the framework log is enabled.
        LogUtils.info(tag, sb.toString());
    }
}
