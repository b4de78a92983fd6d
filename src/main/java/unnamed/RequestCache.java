package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory answers of the requests, per request class and cache key, and the common params every
 * request adds to its "basic" block.
 */
public class RequestCache {

    private final Map<String, String> values = new HashMap<>();
    private final Bundle params = new Bundle();

    public synchronized String get(Class<?> owner, String key) {
        // The key is the class name, '/' and the key, so equal keys of two request classes stay
        // apart.
        return values.get(owner.getName() + "/" + key);
    }

    public synchronized void put(Class<?> owner, String key, String value) {
        values.put(owner.getName() + "/" + key, value);
    }

    /**
     * Not synchronized; callers change this Bundle itself.
     */
    public Bundle getParams() {
        return params;
    }
}
