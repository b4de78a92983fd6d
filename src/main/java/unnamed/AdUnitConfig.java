/*
 * Reads a module's "response_data" with opt getters and its own defaults, so a partial answer
 * still gives a usable config. A missing config_key becomes the module id as text, interval_count
 * becomes -1, concurrency becomes 1 and load_mode becomes "serial". Other numbers read 0 and
 * resort reads false. For example, module 7 with only {"units":[]} gives key "7", interval count
 * -1, concurrency 1 and load mode "serial".
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * A placement's config as the ad server sends it for its module ("response_data"): show rules,
 * resorting, the ad units and how to load them.
 */
public class AdUnitConfig {
    private String configKey;
    private int dailyLimit;
    private int intervalCount;
    private int intervalSeconds;
    private boolean resortEnabled;
    private int adMode;
    private int concurrency;
    private String loadMode;
    /**
     * Holds whatever AdItem.parseList returns for the units array; getAdUnits hands out this list
     * itself.
     */
    private List<AdItem> adUnits;

    public String getConfigKey() {
        return configKey;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    /**
     * @return the interval count, or -1 when the server sent none
     */
    public int getIntervalCount() {
        return intervalCount;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    public boolean isResortEnabled() {
        return resortEnabled;
    }

    public int getAdMode() {
        return adMode;
    }

    public int getConcurrency() {
        return concurrency;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public List<AdItem> getAdUnits() {
        return adUnits;
    }

    static AdUnitConfig parse(int moduleId, JSONObject data) {
        AdUnitConfig config = new AdUnitConfig();
        config.configKey = data.optString("config_key", String.valueOf(moduleId));
        config.dailyLimit = data.optInt("daily_limit");
        // The -1 default marks an absent value, so a count the server sends as 0 stays
        // distinguishable from none.
        config.intervalCount = data.optInt("interval_count", -1);
        config.intervalSeconds = data.optInt("interval_seconds");
        config.resortEnabled = data.optBoolean("resort");
        config.adMode = data.optInt("ad_mode");
        config.concurrency = data.optInt("concurrency", 1);
        config.loadMode = data.optString("load_mode", "serial");
        config.adUnits = AdItem.parseList(data.optJSONArray("units"));
        return config;
    }
}
