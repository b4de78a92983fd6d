package unnamed;

import android.content.Context;

/**
 * Shared state of the framework's requests: the application context and the request cache.
 */
public class RequestManager {

    private static final RequestManager instance = new RequestManager();

    Context context;
    private RequestCache cache = new RequestCache();

    /**
     * Keeps the application context; another application (a new process) starts a new cache.
     */
    public static void init(Context context) {
        // Compares application contexts, so calling init again from any activity of the same app
        // keeps the cache. A null context changes nothing.
        if (context != null && instance.context != context.getApplicationContext()) {
            instance.context = context.getApplicationContext();
            instance.cache = new RequestCache();
        }
    }

    public static RequestManager getInstance() {
        return instance;
    }

    public RequestCache getCache() {
        return cache;
    }
}
