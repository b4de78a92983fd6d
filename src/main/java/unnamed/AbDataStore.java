package unnamed;

import android.content.Context;

import com.midp.fwk.utils.PrefStore;
import com.midp.fwk.utils.Prefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The configs of the business ids as last answered by the A/B back-end, kept in memory and in the
 * "midp_ab" preferences. Each ab_list entry is {"business_id": id, "config": {...}}; storing one
 * that differs from the stored copy tells the config centre's listeners of that id.
 */
public class AbDataStore {

    private static final AbDataStore instance = new AbDataStore();

    /**
     * Filled lazily by get() from the preferences; init() empties it so the opened store is read
     * afresh.
     */
    private final Map<Integer, JSONObject> configs = new HashMap<>();
    private PrefStore store;

    public static AbDataStore getInstance() {
        return instance;
    }

    synchronized void init(Context context) {
        store = Prefs.open(context, "midp_ab");
        configs.clear();
    }

    public void update(JSONObject responseData, boolean isTrigger) {
        JSONArray list = responseData.optJSONArray("ab_list");
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // A missing business_id reads as -1, so it is skipped by the id check below.
            int id = item.optInt("business_id", -1);
            JSONObject config = item.optJSONObject("config");
            // An answer that repeats the stored config is no change and tells nobody.
            if (id <= 0 || config == null || config.toString().equals(String.valueOf(get(id)))) {
                continue;
            }
            put(id, config);
            // Listeners are told after put(), so a listener that calls get(id) already sees the
            // new config.
            ConfigCenter.getInstance().notifyChanged(id, false);
        }
    }

    private synchronized void put(int id, JSONObject config) {
        configs.put(id, config);
        // Before init() there is no store, so the config lives in memory only.
        if (store != null) {
            store.putString("ab_" + id, config.toString());
        }
    }

    /**
     * @return the stored config of a business id, or null when none was answered yet
     */
    public synchronized JSONObject get(int id) {
        JSONObject config = configs.get(id);
        // A miss reads the "ab_<id>" preference, e.g. "ab_12" for id 12, and keeps what it parses
        // in memory.
        if (config == null && store != null) {
            String text = store.getString("ab_" + id, null);
            if (text != null) {
                try {
                    config = new JSONObject(text);
                    configs.put(id, config);
                } catch (JSONException e) {
                    // Unparseable stored text leaves config null, as if nothing had been stored.
                    e.printStackTrace();
                }
            }
        }
        return config;
    }
}
