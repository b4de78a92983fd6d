package unnamed;

import android.content.Context;

import com.midp.fwk.utils.AppConfig;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base of the typed configs: the config centre makes one from the stored JSON of a business id
 * through {@link #parse(int, JSONObject)}, which each config overrides. The base itself reads the
 * A/B module's own section ("ab_sdk" of the main config): its "business" map of config names to
 * business ids, which the A/B requests ask for.
 */
public class AbConfig {

    public int[] businessIds = new int[0];
    /**
     * Keeps the JSON's key order, so businessIds follows the names in the order they were read.
     */
    private final Map<String, Integer> keys = new LinkedHashMap<>();

    /**
     * The base ignores id. Example: {"business":{"a":3,"b":7}} gives businessIds [3, 7], and an
     * unknown name gives -1.
     */
    public void parse(int id, JSONObject content) {
        // A missing section or business map leaves businessIds as it was and names unknown.
        JSONObject business = content == null ? null : content.optJSONObject("business");
        if (business == null) {
            return;
        }
        Iterator<String> it = business.keys();
        while (it.hasNext()) {
            String key = it.next();
            // optInt gives 0 for a value that is not a number.
            keys.put(key, business.optInt(key));
        }
        // Built from every name read so far; a second parse adds to the names of the first.
        businessIds = new int[keys.size()];
        int i = 0;
        for (int value : keys.values()) {
            businessIds[i++] = value;
        }
    }

    /**
     * @return the business id configured for a config name, or -1 when there is none
     */
    public int getBusinessId(String key) {
        Integer id = keys.get(key);
        return id == null ? -1 : id;
    }

    public static AbConfig get(Context context) {
        AbConfig config = new AbConfig();
        config.parse(0, AppConfig.getMainConfig(context).optJSONObject("ab_sdk"));
        return config;
    }

    @Override
    public String toString() {
        return Arrays.toString(businessIds);
    }
}
