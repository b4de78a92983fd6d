package unnamed;

import android.app.Activity;
import android.content.Context;

import com.midp.ads.AdEventListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one AdEntrance per placement id, and starts the ad layer (AdManager) the first time an
 * activity is known.
 */
public class AdEntranceManager {
    private static final AdEntranceManager instance = new AdEntranceManager();

    /**
     * Entries are never removed, so an entrance lives as long as this manager.
     */
    private final Map<Integer, AdEntrance> entrances = new HashMap<>();
    /**
     * Weak, so the fallback does not keep a finished activity alive.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static AdEntranceManager getInstance() {
        return instance;
    }

    public synchronized AdEntrance getEntrance(int id) {
        AdEntrance entrance = entrances.get(id);
        if (entrance == null) {
            entrance = new AdEntrance(id);
            entrances.put(id, entrance);
        }
        return entrance;
    }

    /**
     * Creates the entrance if the id has none yet.
     */
    public void removeCallback(int id, AdEventListener callback) {
        getEntrance(id).removeCallback(callback);
    }

    void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
        start(activity);
    }

    /**
     * The resumed activity, else the one last given to any entrance.
     */
    Activity getActivity() {
        Activity resumed = AdAdapterFactory.getInstance().getCurrentActivity();
        return resumed != null ? resumed : activity.get();
    }

    /**
     * Inits AdManager unless the ad layer was started already for this application.
     */
    synchronized void start(Context context) {
        // A null context does nothing. If the factory already holds this application context, the
        // layer counts as started and init is skipped.
        if (context != null && AdAdapterFactory.getInstance().getContext() != context.getApplicationContext()) {
            AdManager.getInstance().init(context.getApplicationContext());
        }
    }
}
