package unnamed;

import android.content.Context;

import com.midp.ads.AdLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The placement configs the ad server sent, by config key (the module id); each module is asked
 * for through AdsConfigRequest.
 */
public class AdConfigLoader {
    private static final AdConfigLoader instance = new AdConfigLoader();

    /**
     * Keys are module ids as text, e.g. module 12 is kept under "12".
     */
    private final Map<String, AdUnitConfig> configs = new ConcurrentHashMap<>();

    public static AdConfigLoader getInstance() {
        return instance;
    }

    /**
     * @return the server's config for the key, or null while none has arrived
     */
    public AdUnitConfig getConfig(String configKey) {
        return configKey == null ? null : configs.get(configKey);
    }

    /**
     * Asks the ad server for the module's config; on success it is kept under the module id.
     */
    void request(Context context, final int moduleId, final AdsConfigRequest.ResultListener listener) {
        new AdsConfigRequest(context).setModuleId(moduleId).setListener((resp, error) -> {
            // A failed answer keeps any config an earlier request stored for the module.
            if (resp != null) {
                configs.put(String.valueOf(moduleId), resp.getConfig());
            } else {
                AdLog.log("ad config of module " + moduleId + " failed: " + error);
            }
            // The caller's listener hears both outcomes, after any config is stored.
            if (listener != null) {
                listener.onResult(resp, error);
            }
        }).send();
    }
}
