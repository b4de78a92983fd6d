/*
 * Each init reads the cached ad config and reduces it to one consent flag for the IronSource SDK.
 */
package unnamed;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.midp.ads.AdsConfigCache;

import org.json.JSONObject;

/**
 * Passes the ad config's consent setting for IronSource ("ads_sdk.ironSourceConsent") to the
 * SDK.
 */
public class IronSourceSettingsWatcher {
    private static final IronSourceSettingsWatcher instance = new IronSourceSettingsWatcher();

    public static IronSourceSettingsWatcher getInstance() {
        return instance;
    }

    void init(Context context) {
        JSONObject config = AdsConfigCache.getConfig(context);
        // A missing config, a missing ads_sdk block or a missing key all give consent false,
        // because optBoolean returns false for an absent key.
        JSONObject adsSdk = config == null ? null : config.optJSONObject("ads_sdk");
        IronSource.setConsent(adsSdk != null && adsSdk.optBoolean("ironSourceConsent"));
    }
}
