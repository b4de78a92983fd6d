/*
 * Constants naming remote config and A/B keys, plus a reader for the client JSON.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import com.midp.fwk.utils.ConfigUtils;

import org.json.JSONObject;

public class RemoteConfigs {
    
    public static class ClientKeys {
        /**
         * These keys are public non-final statics, so any code can reassign them at runtime.
         */
        public static String clientKey = "client";
    }

    public static class ConfigKeys {
        public static String mailKey = "mail";
        public static String facebookIdKey = "facebook_id";
        public static String privacyUrlKey = "privacy_url";
        public static String termsUrlKey = "trems_url";
    }

    public static class AbTestKeys {
        public static String jiAbKey = "ji_ab";
        public static String gateAbKey = "gate_ab";
        public static String buySwitchAbKey = "buy_switch_ab";
    }

    /**
     * Looks up the JSON stored under ClientKeys.clientKey, reading the field's value at call time.
     */
    public static JSONObject getClientConfig(Context context) {
        return ConfigUtils.getJson(context, ClientKeys.clientKey);
    }
}
