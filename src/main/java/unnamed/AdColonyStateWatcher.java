package unnamed;

import android.content.Context;

import com.adcolony.sdk.AdColony;

/**
 * Starts the AdColony SDK with the app id from the ad config and keeps whether that worked.
 */
public class AdColonyStateWatcher {
    private static final AdColonyStateWatcher instance = new AdColonyStateWatcher();
    private boolean configured;

    public static AdColonyStateWatcher getInstance() {
        return instance;
    }

    void init(Context context) {
        // The app id comes from AdPlatform's "adcolony" entry, registered by AdAdapterFactory.init
        // from ads_sdk.
        configured = AdColony.configure(context, AdPlatform.get("adcolony").getAppId());
    }
}
