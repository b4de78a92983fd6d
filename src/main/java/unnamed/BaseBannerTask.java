package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.midp.ads.Style;

import java.util.ArrayList;
import java.util.List;

/**
 * A loader of banners that bring their own view: the subclass requests the banner in onLoad()
 * and hands the loaded one to notifyLoaded(LoadedAd); showing puts its view in the placement's
 * container.
 */
public abstract class BaseBannerTask extends AdLoader {
    /**
     * Tasks with a loaded banner; every access holds the class lock.
     */
    private static final List<BaseBannerTask> live = new ArrayList<>();

    protected String placementId;
    protected String position;
    protected AdPlatform platformConfig;
    protected AdRequestParams adRequest;
    private LoadedAd<? extends AdProvider> loaded;

    @Override
    protected void load() {
        // Copies the base fields into these names before onLoad(), which reads them.
        placementId = adUnitId;
        position = request.positionName;
        platformConfig = platform;
        adRequest = request;
        onLoad();
    }

    protected abstract void onLoad();

    protected Style getStyle() {
        return Style.from(getContext());
    }

    /**
     * The tasks whose banner is loaded and not released.
     */
    static synchronized List<BaseBannerTask> liveTasks() {
        // A copy, so callers can iterate while other threads add tasks.
        return new ArrayList<>(live);
    }

    protected void notifyLoaded(LoadedAd<? extends AdProvider> ad) {
        // Set before the adapter is built so resume() and pause() can reach the view.
        loaded = ad;
        synchronized (BaseBannerTask.class) {
            // Added on every call, so a task notified twice appears twice.
            live.add(this);
        }
        AdItem unit = new AdItem(platform, adUnitId);
        AdAdapter<LoadedAd<? extends AdProvider>> adapter = new AdAdapter<LoadedAd<? extends AdProvider>>(ad) {
            @Override
            public void present() {
                View view = adInstance.getAd().getView();
                // A view can have only one parent; adding it to a new container while it is still
                // attached throws IllegalStateException.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // Without an activity there is no root container, and the display has only the
                // container.
                ViewGroup root = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
                AdViewDisplay display = new AdViewDisplay();
                display.bind(unit, view, container, root);
                display.show();
                // The impression is reported right after show().
                notifyImpression();
            }
        };
        adapter.setAdUnitId(adUnitId);
        adapter.setAdInfo(adInfo);
        // The argument is an AdAdapter, so this goes to the base notifyLoaded, not to this
        // overload.
        notifyLoaded(adapter);
    }

    /**
     * Shows the loaded banner's view again.
     */
    protected void resume() {
        if (loaded != null && loaded.getAd() != null) {
            loaded.getAd().getView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the loaded banner's view.
     */
    protected void pause() {
        if (loaded != null && loaded.getAd() != null) {
            // INVISIBLE keeps the view's layout space, so the surrounding layout does not shift.
            loaded.getAd().getView().setVisibility(View.INVISIBLE);
        }
    }
}
