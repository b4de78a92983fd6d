package org.cocos2dx.cpp;

import android.content.Context;

import org.json.JSONObject;

/**
 * The app's config names: the config-centre keys it requests and the keys it reads from the client
 * config shipped in assets.
 */
public class AppConfig {

    /**
     * Config-centre keys, each requested once and answered by the back-end.
     */
    public static class ConfigKey {
        /** Intercept switches and the mail and Facebook guide switches. */
        public static final String REMOTE_ENDPOINT = RemoteConfigs.AbTestKeys.gateAbKey;
        /** The startup switch config with its load_time. */
        public static final String LOADING_ENDPOINT = RemoteConfigs.AbTestKeys.buySwitchAbKey;
        public static final String FEATURE_ENDPOINT = "feature_ab";
    }

    /**
     * Keys of the client config.
     */
    public static class Key {
        public static final String FB_PAGE_URL = "fb_page_url";
        public static final String STORE_URL = "store_url";
        public static final String MAINTAIN_URL = "maintain_url";
        /**
         * Shares the mail key with RemoteConfigs, so both read the same entry.
         */
        public static final String FEEDBACK_EMAIL = RemoteConfigs.ConfigKeys.mailKey;
    }

    /**
     * @return the client config, or an empty object when the app ships none
     */
    public static JSONObject getConfig(Context context) {
        // A missing config gives an empty object, so callers can use opt getters without a null
        // check.
        JSONObject config = RemoteConfigs.getClientConfig(context);
        return config == null ? new JSONObject() : config;
    }
}
