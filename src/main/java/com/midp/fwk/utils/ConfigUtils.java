package com.midp.fwk.utils;

import android.content.Context;

import org.json.JSONObject;

/**
 * Module config lookup under the name some callers use; reads through {@link AppConfig}.
 */
public class ConfigUtils {

    public static JSONObject getJson(Context context, String module) {
        // Null when the module file is missing or is not valid JSON.
        return AppConfig.getModuleConfig(context, module);
    }
}
