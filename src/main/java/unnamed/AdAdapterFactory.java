package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.midp.ads.AdsConfigCache;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds and keeps one adapter per placement id from the ad config's "adc_sdk" positions, and makes the
 * loader of each ad unit's network.
 */
public class AdAdapterFactory {
    private static final AdAdapterFactory instance = new AdAdapterFactory();

    /**
     * Adapters are made on first request and kept for the factory's life. One made earlier keeps
     * its settings even after init() reads new positions.
     */
    private final Map<Integer, AdAdapter> adapters = new HashMap<>();
    private final Map<Integer, AdSettings> positions = new HashMap<>();
    private final AdColonyManager adColonyManager = new AdColonyManager();
    private final IronSourceManager ironSourceManager = new IronSourceManager();
    private Context context;
    private Activity currentActivity;

    public static AdAdapterFactory getInstance() {
        return instance;
    }

    /**
     * Reads the ad config's networks and positions and asks the ad server for each position's
     * module config.
     */
    synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        // Registers the tracker only when the application context changes, so a repeated init()
        // with the same app adds no second callback.
        if (app != this.context && app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new ActivityTracker());
            currentActivity = null;
        }
        this.context = app;
        // Without an ad config nothing is registered, but the context is already kept, so
        // AdEntranceManager.start counts the layer as started.
        JSONObject config = AdsConfigCache.getConfig(context);
        if (config == null) {
            return;
        }
        AdPlatform.register(config.optJSONObject("ads_sdk"));
        JSONObject adc = config.optJSONObject("adc_sdk");
        JSONArray list = adc == null ? null : adc.optJSONArray("positions");
        // A missing adc_sdk or positions list leaves the known positions as they were.
        for (int i = 0; list != null && i < list.length(); i++) {
            AdSettings settings = AdSettings.parse(list.optJSONObject(i));
            // A later entry with the same position id replaces the earlier one.
            positions.put(settings.positionId, settings);
            // Module configs are fetched only when the config also has ads_sdk; AdConfigLoader
            // keeps each one under its module id.
            if (settings.moduleId > 0 && config.has("ads_sdk")) {
                AdConfigLoader.getInstance().request(this.context, settings.moduleId, null);
            }
        }
    }

    Context getContext() {
        return context;
    }

    /**
     * The activity resumed last and not yet destroyed, or null.
     */
    Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * @return the placement's adapter; a placement the config does not name has no units
     */
    public synchronized AdAdapter getAdapter(int placementId) {
        AdAdapter adapter = adapters.get(placementId);
        if (adapter == null) {
            AdSettings settings = positions.get(placementId);
            if (settings == null) {
                settings = AdSettings.parse(new JSONObject());
                settings.positionId = placementId;
            }
            adapter = new PositionAdapter(settings);
            adapters.put(placementId, adapter);
        }
        return adapter;
    }

    /**
     * @return the loader of the unit's network, or null for a network this build has none for
     */
    AdLoader createLoader(AdItem unit) {
        // Matched on the exact network name, e.g. "adcolony". AdColony and ironSource are
        // initialized through their managers before their loader is made.
        switch (unit.network.getName()) {
            case "applovin":
                return new AppLovinInterstitialLoader();
            case "facebook":
                return new FacebookBannerLoader();
            case "adcolony":
                adColonyManager.initialize(context);
                return new AdColonyBannerTask();
            case "ironsource":
                ironSourceManager.initialize(context);
                return new IronSourceRewardLoader();
            case "unity":
                return new UnityAdsLoader();
            case "vungle":
                return new VungleLoader();
            case "mintegral":
                return new MintegralRewardLoader();
            default:
                return null;
        }
    }

    private class ActivityTracker extends ActivityCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the remembered activity's destruction clears it; pausing leaves it current.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
