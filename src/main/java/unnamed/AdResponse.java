package unnamed;

import org.json.JSONObject;

/**
 * The ad server's answer for one module: the module's placement config and whether it came from a
 * cache.
 */
public class AdResponse {
    private final int moduleId;
    private final AdUnitConfig config;
    /**
     * False until setCached is called.
     */
    private boolean cached;

    AdResponse(int moduleId, AdUnitConfig config) {
        this.moduleId = moduleId;
        this.config = config;
    }

    /**
     * Reads the "response_data" object of the server's answer.
     */
    static AdResponse parse(int moduleId, JSONObject resp) {
        // A missing "response_data" parses as an empty object, so the config takes its defaults,
        // e.g. the module id as config key and concurrency 1.
        JSONObject data = resp.optJSONObject("response_data");
        return new AdResponse(moduleId, AdUnitConfig.parse(moduleId, data == null ? new JSONObject() : data));
    }

    public AdUnitConfig getConfig() {
        return config;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }
}
