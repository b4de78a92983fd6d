package unnamed;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad network with the app id (or app key) its SDK is started with, as the ad config's "ads_sdk"
 * block gives it.
 */
public class AdPlatform {
    private static final Map<String, AdPlatform> platforms = new HashMap<>();
    /**
     * Each pair is a network name and the "ads_sdk" key that holds its app id.
     */
    private static final String[][] KEYS = {{"unity", "unityGameID"}, {"applovin", "applovinKey"},
            {"vungle", "vungleID"}, {"ironsource", "ironSourceKey"}, {"adcolony", "adcolonyID"}};

    private final String name;
    private final String appId;

    AdPlatform(String name, String appId) {
        this.name = name;
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Registers every network whose id the config's "ads_sdk" block gives (Mintegral's in "mtg_config").
     */
    static synchronized void register(JSONObject adsSdk) {
        // A null block leaves the networks registered so far untouched.
        if (adsSdk == null) {
            return;
        }
        // Missing keys register with an empty app id, so every listed network is present after
        // this; a later call replaces earlier entries.
        for (String[] key : KEYS) {
            platforms.put(key[0], new AdPlatform(key[0], adsSdk.optString(key[1], "")));
        }
        JSONObject mtg = adsSdk.optJSONObject("mtg_config");
        platforms.put("mintegral", new AdPlatform("mintegral", mtg == null ? "" : mtg.optString("mtgID", "")));
    }

    /**
     * @return the registered network, or one without app id when the config does not name it
     */
    static synchronized AdPlatform get(String name) {
        AdPlatform platform = platforms.get(name);
        // An unknown name gets a new instance on every call, and it is not stored.
        return platform != null ? platform : new AdPlatform(name, "");
    }
}
