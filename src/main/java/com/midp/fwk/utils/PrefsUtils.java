package com.midp.fwk.utils;

import android.content.Context;

/**
 * Opens the framework's default store as a {@link PrefsStore}.
 */
public class PrefsUtils {

    /**
     * Same file as Prefs.open(context, Prefs.DEFAULT_NAME), so both see the same values.
     */
    public static PrefsStore getDefault(Context context) {
        return new PrefsStore(context, Prefs.DEFAULT_NAME);
    }
}
