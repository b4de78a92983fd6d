package com.midp.fwk.utils;

import android.content.Context;

/**
 * Opens a named store as an {@link SpStore}.
 */
public class SpUtil {

    /**
     * A new wrapper per call; stores with the same name share one file.
     */
    public static SpStore get(Context context, String name) {
        return new SpStore(context, name);
    }
}
