/*
 * Turns a placement's ordered unit list into a waterfall. Load takes the units in turn, asks the
 * factory for each network's loader, and runs one loader at a time with this adapter as its
 * callback. A fill stores the network's adapter as adInstance, a failure moves on to the next
 * unit, and an exhausted list reports no fill. Shows pass the controller's daily, count and time
 * rules. Each event goes to the base adListener, then the single set listener, then the added
 * listeners.
 */
package unnamed;

import com.midp.ads.AdError;
import com.midp.ads.AdEventListener;
import com.midp.ads.AdInfo;
import com.midp.ads.AdLog;
import com.midp.ads.AdStats;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The adapter of one placement: it loads the placement's units one after another through their
 * networks' loaders until one fills, keeps that ad, and shows it when PositionController's rules
 * allow, telling its listeners each event.
 */
class PositionAdapter extends AdAdapter<AdAdapter<?>> implements AdLoader.Callback {
    private final AdSettings settings;
    final PositionController controller;
    private final AdTimingTracker tracker;
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();
    private AdEventListener listener;
    /**
     * Units not yet tried in the current load; loadNext takes them from the front.
     */
    private List<AdItem> pendingUnits = new ArrayList<>();
    /**
     * Only this loader's callbacks count; results from an earlier loader are ignored.
     */
    private AdLoader currentLoader;
    private boolean loading;
    /**
     * Set when show finds no ad held, so the next fill presents at once.
     */
    private boolean showPending;

    PositionAdapter(AdSettings settings) {
        super(null);
        this.settings = settings;
        this.controller = new PositionController(settings);
        this.tracker = new AdTimingTracker(this);
    }

    @Override
    public void prepare() {
        controller.reset();
    }

    /**
     * Starts loading the units in the configured order unless a load runs or an ad is held.
     */
    @Override
    public void load() {
        // A held ad or a running load makes the call a no-op, so repeated show calls do not start
        // parallel waterfalls.
        if (loading || adInstance != null) {
            return;
        }
        controller.setContext(context != null ? context : AdAdapterFactory.getInstance().getContext());
        controller.setActivity(activity);
        controller.loadConfig();
        pendingUnits = controller.requestParams.getOrderedUnits();
        loading = true;
        // An empty unit list is still reported, then goes through loadNext and ends as no fill.
        tracker.reportRequest(!pendingUnits.isEmpty());
        loadNext();
    }

    private void loadNext() {
        while (!pendingUnits.isEmpty()) {
            AdItem unit = pendingUnits.remove(0);
            AdLoader loader = AdAdapterFactory.getInstance().createLoader(unit);
            // A network without a loader is skipped: for units A (no loader) and B, A is logged
            // and B is started.
            if (loader == null) {
                AdLog.log("no loader for network " + unit.network.getName());
                continue;
            }
            currentLoader = loader;
            loader.start(unit, new AdInfo(settings.positionId, settings.adType, unit.network.getName(), unit.getUnitId()),
                    controller.requestParams, this);
            return;
        }
        loading = false;
        // Cleared so that a fill from a later load started by showIfReady does not present for an
        // old show call.
        showPending = false;
        AdError error = new AdError(settings.positionId, AdError.NO_FILL, "no fill");
        tracker.reportLoadError(error);
        for (AdEventListener l : targets()) {
            l.onAdFailed(error);
        }
    }

    @Override
    public void onLoaded(AdLoader loader, AdAdapter<?> adapter) {
        if (loader != currentLoader) {
            return;
        }
        loading = false;
        adInstance = adapter;
        setAdInfo(loader.adInfo);
        tracker.reportLoad();
        for (AdEventListener l : targets()) {
            l.onAdLoaded(loader.adInfo);
        }
        // A show that arrived during loading is completed here, still subject to the rules in
        // presentIfAllowed.
        if (showPending) {
            showPending = false;
            present();
        }
    }

    @Override
    public void onFailed(AdLoader loader, String error) {
        if (loader != currentLoader) {
            return;
        }
        AdLog.log("[" + settings.positionId + "] " + loader.platform.getName() + " failed: " + error);
        loadNext();
    }

    @Override
    public void onImpression(AdLoader loader) {
        // Updates the placement's play record: today's count goes up, the time and unit are
        // stored, and requests since the show reset to 1.
        controller.playRecord.recordShow(loader.adUnitId);
        AdStats.getInstance().onAdShown(settings.adType);
        tracker.reportShowSuccess(loader.adInfo);
        for (AdEventListener l : targets()) {
            l.onAdShown(loader.adInfo);
        }
    }

    @Override
    public void onClicked(AdLoader loader) {
        for (AdEventListener l : targets()) {
            l.onAdClicked(loader.adInfo);
        }
    }

    /**
     * Only a video placement rewards; a network that serves both (Unity) finishes interstitials too.
     */
    @Override
    public void onRewarded(AdLoader loader, boolean success) {
        if (!"video".equals(settings.adType)) {
            return;
        }
        for (AdEventListener l : targets()) {
            l.onRewarded(loader.adInfo, new RewardResult(success));
        }
    }

    /**
     * A closed full-screen ad is used up; a banner stays held.
     */
    @Override
    public void onClosed(AdLoader loader) {
        tracker.recordClose();
        // Comparing with currentLoader keeps a close from an older ad from dropping a newer one;
        // once adInstance is null, the next load starts a new waterfall.
        if (!"banner".equals(settings.adType) && adInstance != null && loader == currentLoader) {
            adInstance = null;
        }
        for (AdEventListener l : targets()) {
            l.onAdClosed(loader.adInfo);
        }
    }

    /**
     * Shows the held ad, or loads one and shows it once it fills.
     */
    @Override
    public void show(String staticsInfo) {
        if (!enabled) {
            return;
        }
        // If a load is already running, load returns at once, and the pending flag alone makes the
        // coming fill present.
        if (adInstance == null) {
            showPending = true;
            load();
            return;
        }
        present();
    }

    @Override
    public boolean showIfReady(String staticsInfo) {
        if (!enabled) {
            return false;
        }
        // Unlike show, this only starts a load and leaves showPending as it is, so the fill is not
        // shown unless a show was already pending.
        if (adInstance == null) {
            load();
            return false;
        }
        return presentIfAllowed();
    }

    @Override
    public void present() {
        presentIfAllowed();
    }

    /**
     * Checks the daily limit, the interval count and the interval time, counts the request, and
     * shows the held ad in this placement's activity and container when all three allow it.
     */
    private boolean presentIfAllowed() {
        controller.setActivity(activity);
        controller.loadConfig();
        // The checks stop at the first refusal: a hit daily limit skips both interval checks.
        boolean allowed = controller.checkDailyLimit() && controller.checkIntervalCount() && controller.checkIntervalTime();
        // Refused requests are counted too, so they also advance the count since the last show.
        controller.playRecord.recordRequest();
        if (!allowed) {
            AdError error = new AdError(settings.positionId, AdError.NOT_ALLOWED, "not allowed by the show rules");
            tracker.reportShowError(error);
            for (AdEventListener l : targets()) {
                l.onAdFailed(error);
            }
            return false;
        }
        AdAdapter<?> ad = adInstance;
        ad.setContext(context);
        ad.setActivity(activity);
        ad.setContainer(container, adLayout);
        ad.setPlacement(placement);
        ad.present();
        return true;
    }

    @Override
    public void bindView() {
        // Binding a container while an ad is held shows it at once, under the same rules.
        if (adInstance != null && container != null) {
            present();
        }
    }

    @Override
    public void addListener(AdEventListener listener) {
        // Duplicates are ignored; the list is copy-on-write, so adding or removing during a
        // fan-out does not disturb it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeListener(AdEventListener listener) {
        listeners.remove(listener);
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    private List<AdEventListener> targets() {
        // A fresh list is built for each event; one object registered in two ways receives the
        // event twice.
        List<AdEventListener> all = new ArrayList<>();
        if (adListener != null) {
            all.add(adListener);
        }
        if (listener != null) {
            all.add(listener);
        }
        all.addAll(listeners);
        return all;
    }
}
