/*
 * Holds the paused activity only weakly, so it can still be collected. Destroying that same
 * activity empties the slot, while destroying any other activity leaves it as it is.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the app's last paused activity while it lives.
 */
public class ActivityStack {

    private WeakReference<Activity> lastPaused = new WeakReference<>(null);

    public void onPaused(Activity activity) {
        lastPaused = new WeakReference<>(activity);
    }

    public void onDestroyed(Activity activity) {
        if (lastPaused.get() == activity) {
            lastPaused = new WeakReference<>(null);
        }
    }
}
