package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.midp.ads.AdError;
import com.midp.ads.AdEventListener;

/**
 * One placement as the app opens it: a banner into a container, or a full-screen ad, with the
 * caller's callback hearing its events through AdManager.
 */
public class AdEntrance {
    private final int id;
    private Activity activity;
    private ViewGroup container;
    private int layout;
    private AdEventListener callback;

    AdEntrance(int id) {
        this.id = id;
    }

    public void setCallback(AdEventListener callback) {
        this.callback = callback;
    }

    public void removeCallback(AdEventListener callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    /**
     * @param layout the banner layout, 0 for the default one
     */
    public void setContainer(ViewGroup container, int layout) {
        this.container = container;
        this.layout = layout;
    }

    /**
     * Also hands the activity to AdEntranceManager, which starts the ad layer if needed and keeps
     * the activity as a fallback for other entrances.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        AdEntranceManager.getInstance().setActivity(activity);
    }

    /**
     * A banner when a container is set, else a full-screen ad.
     */
    public void show() {
        if (container != null) {
            showBanner();
        } else {
            showAd();
        }
    }

    public void showAd() {
        Activity current = activity();
        if (current == null) {
            return;
        }
        // The placement and listener carry "entrance_<id>", e.g. "entrance_5", for statistics.
        AdManager.getInstance().showInterstitialWith(id, current, new AdPlacement("entrance_" + id), listener());
    }

    public void showBanner() {
        Activity current = activity();
        // Without a container nothing is shown and the callback is not told.
        if (current == null || container == null) {
            return;
        }
        // Layout 0 means AdManager's default banner; any other layout goes to showInBanner.
        if (layout == 0) {
            AdManager.getInstance().showBanner(id, current, container, listener());
        } else {
            AdManager.getInstance().showInBanner(id, current, container, layout, listener());
        }
    }

    /**
     * Takes the banner off its container and forgets the container, activity and callback.
     */
    public void destroy() {
        // removeAllViews takes every child off the container, not only the banner.
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        activity = null;
        callback = null;
    }

    /**
     * @return the activity to show in, or null after telling the callback there is none
     */
    private Activity activity() {
        // The entrance's own activity comes first, then the resumed or last-known one from
        // AdEntranceManager.
        Activity current = activity != null ? activity : AdEntranceManager.getInstance().getActivity();
        if (current == null) {
            if (callback != null) {
                callback.onAdFailed(new AdError(id, AdError.NO_ACTIVITY, "no activity"));
            }
            return null;
        }
        // Starting here ensures the ad layer is initialized before any show request.
        AdEntranceManager.getInstance().start(current);
        return current;
    }

    /**
     * A new AdListener is made per show, so a callback set later is not heard by a show already
     * made.
     */
    private AdListener listener() {
        return new AdListener("entrance_" + id, callback);
    }
}
