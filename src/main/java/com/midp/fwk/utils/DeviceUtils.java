package com.midp.fwk.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id: ANDROID_ID, or a random id kept in preferences when the system has none.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // The fallback id is made once and stored, so later calls return the same id.
        PrefStore store = Prefs.open(context, Prefs.DEFAULT_NAME);
        id = store.getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            // A random UUID with the dashes removed is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            store.putString("device_id", id);
        }
        return id;
    }
}
