package com.midp.fwk.utils;

import android.content.Context;

/**
 * Opens preference stores by file name. {@link PrefsUtils} and {@link SpUtil} are the same
 * opener under other names.
 */
public class Prefs {

    /** File name of the framework's default store. */
    public static final String DEFAULT_NAME = "midp_fwk";

    /**
     * Each call makes a new wrapper; stores of the same name share one file.
     */
    public static PrefStore open(Context context, String name) {
        return new PrefStore(context, name);
    }
}
