/*
 * Builds one placement's settings from a position object of the ad config using org.json's opt
 * getters, so a missing key never throws. Missing numbers read as 0, booleans as false, strings as
 * "" and extras as null. The config key is not read from the object: it is the module id as text,
 * e.g. moduleId 7 gives "7" and a missing moduleId gives "0". The server config for the same
 * module (AdUnitConfig) falls back to that same text when it sends no config_key.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * A placement's local settings, one entry of the ad config's "adc_sdk" positions: id, name, ad type, the
 * module whose server config may override them, the show rules and the ad units in order.
 */
public class AdSettings {
    public int positionId;
    public String positionName;
    public String adType;
    public String configKey;
    public int moduleId;
    public int adMode;
    public long requestTimeout;
    public long cacheTime;
    public boolean preloadEnabled;
    public int maxRetry;
    public JSONObject extras;
    public int dailyLimit;
    public int intervalCount;
    public int intervalSeconds;
    private boolean resortEnabled;
    /**
     * Set only by parse; getAdUnits hands out this list itself.
     */
    private List<AdItem> adUnits;

    public List<AdItem> getAdUnits() {
        return adUnits;
    }

    public boolean isResortEnabled() {
        return resortEnabled;
    }

    static AdSettings parse(JSONObject position) {
        AdSettings settings = new AdSettings();
        settings.positionId = position.optInt("positionId");
        settings.positionName = position.optString("positionName");
        settings.adType = position.optString("type");
        settings.moduleId = position.optInt("moduleId");
        settings.configKey = String.valueOf(settings.moduleId);
        settings.adMode = position.optInt("ad_mode");
        settings.requestTimeout = position.optLong("request_timeout");
        settings.cacheTime = position.optLong("cache_time");
        settings.preloadEnabled = position.optBoolean("preload");
        settings.maxRetry = position.optInt("max_retry");
        settings.extras = position.optJSONObject("extras");
        settings.dailyLimit = position.optInt("daily_limit");
        // Unlike the server config, a missing interval_count here reads as 0, not -1.
        settings.intervalCount = position.optInt("interval_count");
        settings.intervalSeconds = position.optInt("interval_seconds");
        settings.resortEnabled = position.optBoolean("resort");
        settings.adUnits = AdItem.parseList(position.optJSONArray("units"));
        return settings;
    }
}
