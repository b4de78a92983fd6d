package com.midp.fwk.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The product's config files shipped in assets: the main config {@code midp/main.json}
 * (productId, ab_sdk, analy_sdk, from_sdk) and one file per module {@code midp/<module>.json}
 * (ad, client, ...). URLs in them name the back-end as {@value #BACKEND_PLACEHOLDER}, replaced on
 * reading by the setting {@value #BACKEND_PROPERTY} (host:port, default {@value #DEFAULT_BACKEND}),
 * so every run points at this machine and a test can point it at its own server's port.
 */
public class AppConfig {

    public static final String BACKEND_PROPERTY = "midp.backend";
    public static final String BACKEND_PLACEHOLDER = "{backend}";
    public static final String DEFAULT_BACKEND = "127.0.0.1:18080";
    private static final String DIR = "midp/";

    public static JSONObject getMainConfig(Context context) {
        JSONObject json = getModuleConfig(context, "main");
        // Never null: a missing or bad main config reads as empty, so optString lookups return
        // their defaults.
        return json == null ? new JSONObject() : json;
    }

    /**
     * @return the module's config, or null when the module has no readable file
     */
    public static JSONObject getModuleConfig(Context context, String module) {
        String text = readAsset(context, DIR + module + ".json");
        if (text == null) {
            return null;
        }
        // Every occurrence is replaced before parsing, so the placeholder may sit inside any
        // string value, and the setting is read again on each call.
        text = text.replace(BACKEND_PLACEHOLDER, System.getProperty(BACKEND_PROPERTY, DEFAULT_BACKEND));
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            LogUtils.error("AppConfig", "bad config ", module, ": ", e.getMessage());
            return null;
        }
    }

    private static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at end of stream; the > 0 test also ends the loop on a zero-length
            // read.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
