package com.midp.fwk.utils;

import android.content.Context;

/**
 * {@link InstallSource} under the name some callers use.
 */
public class AttributionInfo {

    public static InstallSource getInstance(Context context) {
        // Rereads the preferences on every call; nothing is cached.
        return InstallSource.get(context);
    }
}
