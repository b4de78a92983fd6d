package com.midp.fwk.utils;

import android.content.Context;

import java.util.Calendar;

/**
 * Day index of a moment counted in local calendar days since the app was first installed
 * (the install day is day 0).
 */
public class DayUtils {

    public static int getDayIndex(Context context, long timeMs) {
        long install = PackageUtils.getFirstInstallTime(context);
        return (int) (dayNumber(timeMs) - dayNumber(install));
    }

    private static long dayNumber(long timeMs) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMs);
        long local = timeMs + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        // floorDiv keeps times before 1970 on the right day. E.g. 23:00 on the install day and
        // 01:00 the next day give index 1.
        return Math.floorDiv(local, 86400000L);
    }
}
