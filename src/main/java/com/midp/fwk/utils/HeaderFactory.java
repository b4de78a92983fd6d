package com.midp.fwk.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds what every back-end request carries: the "basic" block of common device and product
 * fields, the headers, and the form-encoded body.
 */
public class HeaderFactory {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * The common fields: product id, package, version, device id, language, country, OS, model,
     * channel and the client time.
     */
    public static JSONObject createParams(Context context) {
        JSONObject basic = new JSONObject();
        String pkg = context.getPackageName();
        try {
            // A missing main config gives an empty product id, not an error.
            basic.put("product_id", AppConfig.getMainConfig(context).optString("productId"));
            basic.put("pkg", pkg);
            basic.put("vc", PackageUtils.getVersionCode(context, pkg));
            basic.put("vn", PackageUtils.getVersionName(context, pkg));
            basic.put("did", DeviceUtils.getDeviceId(context));
            basic.put("lang", Locale.getDefault().getLanguage());
            basic.put("country", Locale.getDefault().getCountry());
            basic.put("os", "android");
            basic.put("os_ver", Build.VERSION.RELEASE);
            basic.put("model", Build.MODEL);
            // The stored attribution channel; without one it is the source type's name, organic
            // when nothing is stored.
            basic.put("channel", InstallSource.get(context).getFromBean().channel);
            // Client time in ms, taken on each call.
            basic.put("ts", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return basic;
    }

    /**
     * Same result as createParams.
     */
    public static JSONObject buildBasic(Context context) {
        return createParams(context);
    }

    /**
     * @param encoded whether the body is encoded; told to the server in the "encrypt" header
     */
    public static Headers createHeaders(String body, boolean encoded) {
        return new Headers.Builder()
                .add("Content-Type", FORM.toString())
                .add("encrypt", encoded ? "1" : "0")
                .build();
    }

    public static Headers buildHeaders(String body, boolean encoded) {
        return createHeaders(body, encoded);
    }

    public static RequestBody createBody(String body) {
        // A null body is sent as an empty one.
        return RequestBody.create(FORM, body == null ? "" : body);
    }

    public static RequestBody buildBody(String body) {
        return createBody(body);
    }
}
