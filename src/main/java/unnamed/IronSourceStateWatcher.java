package unnamed;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

/**
 * Starts the IronSource SDK with the app key from the ad config.
 */
public class IronSourceStateWatcher {
    private static final IronSourceStateWatcher instance = new IronSourceStateWatcher();

    public static IronSourceStateWatcher getInstance() {
        return instance;
    }

    void init(Context context) {
        // The "ironsource" entry of AdPlatform must exist before this runs, because its app id is
        // read directly.
        IronSource.init(context, AdPlatform.get("ironsource").getAppId());
    }
}
