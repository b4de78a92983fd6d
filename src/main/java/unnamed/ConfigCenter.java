package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The config centre: configs are named in the main config ("ab_sdk" → "business") and fetched per
 * business id from the A/B back-end. Callers ask for a config by name or id, listen for its
 * arrival ({@link ConfigCallback}) and read it as JSON or as a typed {@link AbConfig}.
 * {@link #init(Context)} runs once at app start (AppInitializer).
 */
public class ConfigCenter {

    private static final ConfigCenter instance = new ConfigCenter();

    private final Map<Integer, List<ConfigCallback>> listeners = new HashMap<>();
    private Context context;
    private AbConfig abConfig = new AbConfig();

    public static ConfigCenter getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context so the singleton holds no activity.
        this.context = context.getApplicationContext();
        // Replaces the empty default, so names resolve to business ids only after init.
        abConfig = AbConfig.get(this.context);
        AbDataStore.getInstance().init(this.context);
    }

    /**
     * Asks the back-end for the named config.
     *
     * @return its business id, or -1 when the name is not configured
     */
    public int requestConfig(String key) {
        // -1 for an unknown name; send ignores it, so no request goes out.
        int id = abConfig.getBusinessId(key);
        send(id);
        return id;
    }

    /**
     * Listens for a business id's config and asks the back-end for it.
     */
    public void request(int id, ConfigCallback callback, boolean notifyStored) {
        addListener(id, callback, notifyStored);
        send(id);
    }

    /**
     * Listens for the named config and asks the back-end for it.
     */
    public void register(String key, ConfigCallback callback, boolean notifyStored) {
        request(abConfig.getBusinessId(key), callback, notifyStored);
    }

    /**
     * @param notifyStored when the id already has a stored config, tell the listener at once
     *                     (fromCache true) on the UI thread
     */
    public void addListener(int id, ConfigCallback callback, boolean notifyStored) {
        if (callback == null) {
            return;
        }
        // The map is guarded by its own lock; callbacks always run outside it, on the UI thread.
        synchronized (listeners) {
            List<ConfigCallback> list = listeners.get(id);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(id, list);
            }
            // A callback registered twice for the same id is kept once.
            if (!list.contains(callback)) {
                list.add(callback);
            }
        }
        // Replays only when a stored config exists; otherwise the first call comes from
        // notifyChanged.
        if (notifyStored && getConfig(id) != null) {
            UiThreads.post(() -> callback.onConfigChanged(id, true));
        }
    }

    public void removeListener(int id, ConfigCallback callback) {
        synchronized (listeners) {
            List<ConfigCallback> list = listeners.get(id);
            if (list != null) {
                list.remove(callback);
            }
        }
    }

    public JSONObject getConfig(int id) {
        return AbDataStore.getInstance().get(id);
    }

    /**
     * @return the stored config parsed into a new {@code type}, or null when there is none
     */
    public <T extends AbConfig> T getConfig(int id, Class<T> type) {
        JSONObject json = getConfig(id);
        if (json == null) {
            return null;
        }
        try {
            // A new instance per call, so callers never share a parsed config.
            T config = type.getDeclaredConstructor().newInstance();
            config.parse(id, json);
            return config;
        } catch (ReflectiveOperationException e) {
            // Config types are built reflectively, so each needs a no-argument constructor.
            throw new IllegalArgumentException("config type " + type.getName() + " needs a no-argument constructor", e);
        }
    }

    public <T extends AbConfig> T getConfig(String key, Class<T> type) {
        return getConfig(abConfig.getBusinessId(key), type);
    }

    /**
     * Tells the id's listeners, on the UI thread, that its config arrived.
     */
    void notifyChanged(int id, boolean fromCache) {
        List<ConfigCallback> copy;
        synchronized (listeners) {
            List<ConfigCallback> list = listeners.get(id);
            if (list == null || list.isEmpty()) {
                return;
            }
            // Copied under the lock so listeners can add or remove themselves during the callbacks
            // without changing this round.
            copy = new ArrayList<>(list);
        }
        UiThreads.post(() -> {
            for (ConfigCallback callback : copy) {
                callback.onConfigChanged(id, fromCache);
            }
        });
    }

    private void send(int id) {
        // Ids of 0 or less, such as -1 for an unknown name, and calls before init send nothing.
        if (id <= 0 || context == null) {
            return;
        }
        AbRequest request = new AbRequest(context);
        // One business id per request.
        request.setIds(new int[]{id});
        request.setTrigger(false);
        request.setCallback(AbTestManager.instance);
        request.send();
    }
}
