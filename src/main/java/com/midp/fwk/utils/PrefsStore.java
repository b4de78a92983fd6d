package com.midp.fwk.utils;

import android.content.Context;

/**
 * {@link PrefStore} under the name some callers use.
 */
public class PrefsStore extends PrefStore {

    /**
     * Adds nothing; it shares values with any store opened on the same name.
     */
    public PrefsStore(Context context, String name) {
        super(context, name);
    }
}
