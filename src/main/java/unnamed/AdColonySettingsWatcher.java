/*
 * Reads the cached ad config on each init and sets AdColony's consent from it.
 */
package unnamed;

import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.midp.ads.AdsConfigCache;

import org.json.JSONObject;

/**
 * Passes the ad config's consent setting for AdColony ("ads_sdk.adcolonyConsent") to the SDK.
 */
public class AdColonySettingsWatcher {
    private static final AdColonySettingsWatcher instance = new AdColonySettingsWatcher();

    public static AdColonySettingsWatcher getInstance() {
        return instance;
    }

    void init(Context context) {
        JSONObject config = AdsConfigCache.getConfig(context);
        JSONObject adsSdk = config == null ? null : config.optJSONObject("ads_sdk");
        // A missing config, a missing ads_sdk object or an absent or non-boolean key all give
        // false, so consent is granted only when the flag is true.
        AdColony.setConsent(adsSdk != null && adsSdk.optBoolean("adcolonyConsent"));
    }
}
