package unnamed;

import android.app.Activity;
import android.content.Context;

import com.midp.ads.AdInfo;
import com.midp.ads.AdLog;

/**
 * Loads one ad unit through its network's SDK and reports what happens to the ad (loaded or
 * failed, then shown, clicked, rewarded, closed) to the placement that started it.
 */
public abstract class AdLoader {
    protected String adUnitId;
    protected AdInfo adInfo;
    protected AdPlatform platform;
    protected AdRequestParams request;
    private Callback callback;

    /**
     * Where a loader's events go.
     */
    interface Callback {
        void onLoaded(AdLoader loader, AdAdapter<?> adapter);

        void onFailed(AdLoader loader, String error);

        void onImpression(AdLoader loader);

        void onClicked(AdLoader loader);

        void onRewarded(AdLoader loader, boolean success);

        void onClosed(AdLoader loader);
    }

    /**
     * Loads the unit for the request; the outcome goes to the callback.
     */
    void start(AdItem unit, AdInfo info, AdRequestParams request, Callback callback) {
        // All fields are set before the availability check because notifyFailed and the subclass's
        // load() read them; the callback in particular must be set before any notify call.
        this.adUnitId = unit.getUnitId();
        this.platform = unit.network;
        this.adInfo = info;
        this.request = request;
        this.callback = callback;
        // Without the SDK, load() never runs and the failure reaches the callback within start()
        // itself.
        if (!isAvailable()) {
            notifyFailed(platform.getName() + " sdk not found");
            return;
        }
        load();
    }

    protected abstract void load();

    /**
     * Whether the network's SDK is there to load with.
     */
    boolean isAvailable() {
        return true;
    }

    protected Context getContext() {
        // Prefers the activity and falls back to the request's context; it needs start() to have
        // set the request.
        return request.activity != null ? request.activity : request.context;
    }

    protected Activity getActivity() {
        return request.activity;
    }

    protected void log(String msg) {
        AdLog.debug(getClass().getSimpleName() + ": " + msg);
    }

    /**
     * Every notify method goes to the callback set in start(); before start() the callback is
     * null.
     */
    protected void notifyLoaded(AdAdapter<?> adapter) {
        callback.onLoaded(this, adapter);
    }

    protected void notifyFailed(String error) {
        callback.onFailed(this, error);
    }

    protected void notifyImpression() {
        callback.onImpression(this);
    }

    protected void notifyClicked() {
        callback.onClicked(this);
    }

    protected void notifyRewarded(boolean success) {
        callback.onRewarded(this, success);
    }

    protected void notifyClosed() {
        callback.onClosed(this);
    }
}
