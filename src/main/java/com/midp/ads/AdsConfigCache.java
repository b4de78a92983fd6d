package com.midp.ads;

import android.content.Context;

import com.midp.fwk.utils.AppConfig;

import org.json.JSONObject;

/**
 * The ad module's config from assets ({@code midp/ad.json}: server url, networks, styles and
 * positions), its back-end address as the current setting gives it.
 */
public class AdsConfigCache {

    /**
     * @return the ad config, or null when the asset is missing or unreadable
     */
    public static JSONObject getConfig(Context context) {
        // Each call rereads the asset and reapplies the backend setting; nothing is cached here.
        return AppConfig.getModuleConfig(context, "ad");
    }
}
