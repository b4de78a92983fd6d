/*
 * Singleton front end that routes each ad call for a placement id to the adapter that
 * AdAdapterFactory returns for that id. It keeps one AdListenerWrapper per placement in a map and
 * reuses it on every show or readiness call, putting the caller's listener into it each time. init
 * must run first, because that map is null until then. The show paths give the adapter its
 * listener, prepare it, then set the placement and activity before showing. Activity resume and
 * pause are forwarded to IronSource, and any Throwable it raises is swallowed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.IronSource;
import com.ji.rewardsdk.R;
import com.ji.rewardsdk.statics.StaticsHelper;
import com.midp.ads.AdEventListener;

import java.util.HashMap;

public class AdManager implements AdController {

    /**
     * Keyed by placement id, each wrapper is created on first use and is never removed except when
     * init replaces the whole map.
     */
    private HashMap<Integer, AdListenerWrapper> listenerWrappers;

    private AdManager() {
    }

    /**
     * volatile lets a thread that skips the lock in getInstance still see a fully built instance.
     */
    private static volatile AdManager instance = null;


    public static AdManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any show or isReady call, because listenerWrappers stays null until then and
     * those calls would throw NullPointerException. Calling it again discards every existing wrapper.
     */
    public void init(Context context) {
        listenerWrappers = new HashMap<>();
        // The adapter factory gets the same context, so adapters looked up later come from an
        // initialised factory.
        AdAdapterFactory.getInstance().init(context);
    }

    @Override
    public void load(int placementId, Activity activity) {
        // A null or finishing activity makes load a silent no-op; no adapter is looked up.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdAdapter adapter = AdAdapterFactory.getInstance().getAdapter(placementId);
        adapter.setActivity(activity);
        adapter.load();
    }

    @Override
    public boolean isReady(int placementId, Activity activity, AdListener listener) {
        // Reusing one wrapper per placement means the adapter always holds the same wrapper
        // object, and only its inner listener changes to the latest caller's.
        AdListenerWrapper wrapper = listenerWrappers.get(placementId);
        if (wrapper == null) {
            wrapper = new AdListenerWrapper();
            listenerWrappers.put(placementId, wrapper);
        }
        wrapper.setListener(listener);
        AdAdapter adapter = AdAdapterFactory.getInstance().getAdapter(placementId);
        // A null activity is passed straight through because this method has no finishing check.
        adapter.setContext(activity);
        adapter.setActivity(activity);
        adapter.setAdListener(wrapper);
        // Only asks whether an ad is held; nothing is shown.
        return adapter.hasCache();
    }

    @Override
    public void showInterstitial(int placementId, Activity activity, AdPlacement placement) {
        // With a null listener, StaticsHelper.toStaticsInfo also receives null when the
        // interstitial is shown.
        showInterstitialWith(placementId, activity, placement, null);
    }

    @Override
    public boolean tryShow(int placementId, Activity activity, AdPlacement placement, AdListener listener) {
        // Returns false before any wrapper or adapter is touched, so a finishing activity never
        // changes the placement's listener.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        AdListenerWrapper wrapper = listenerWrappers.get(placementId);
        if (wrapper == null) {
            wrapper = new AdListenerWrapper();
            listenerWrappers.put(placementId, wrapper);
        }
        wrapper.setListener(listener);
        AdAdapter adapter = AdAdapterFactory.getInstance().getAdapter(placementId);
        adapter.setAdListener(wrapper);
        // The listener is set before prepare, while the placement and activity are set after it
        // and just before the show call.
        adapter.prepare();
        adapter.setPlacement(placement);
        adapter.setActivity(activity);
        // Unlike showInterstitialWith, which calls show and returns nothing, this reports
        // showIfReady's result to the caller.
        return adapter.showIfReady(StaticsHelper.toStaticsInfo(listener));
    }

    @Override
    public void showInterstitialWith(int placementId, Activity activity, AdPlacement placement, AdListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdListenerWrapper wrapper = listenerWrappers.get(placementId);
        if (wrapper == null) {
            wrapper = new AdListenerWrapper();
            listenerWrappers.put(placementId, wrapper);
        }
        wrapper.setListener(listener);
        AdAdapter adapter = AdAdapterFactory.getInstance().getAdapter(placementId);
        adapter.setAdListener(wrapper);
        adapter.prepare();
        adapter.setPlacement(placement);
        adapter.setActivity(activity);
        adapter.show(StaticsHelper.toStaticsInfo(listener));
    }

    @Override
    public void showBanner(int placementId, Activity activity, ViewGroup container, AdListener listener) {
        // Uses the fixed big-banner layout resource as the ad layout.
        showInBanner(placementId, activity, container, R.layout.ad_big_banner_layout, listener);
    }

    @Override
    public void showInBanner(int placementId, Activity activity, ViewGroup container, int adLayout, AdListener listener) {
        // Only the container is checked; unlike the interstitial paths, a null or finishing
        // activity still reaches the adapter.
        if (container == null) {
            return;
        }
        AdListenerWrapper wrapper = listenerWrappers.get(placementId);
        if (wrapper == null) {
            wrapper = new AdListenerWrapper();
            listenerWrappers.put(placementId, wrapper);
        }
        wrapper.setListener(listener);
        AdAdapter adapter = AdAdapterFactory.getInstance().getAdapter(placementId);
        adapter.setContext(activity);
        adapter.setActivity(activity);
        adapter.setContainer(container, adLayout);
        adapter.setAdListener(wrapper);
        adapter.show(StaticsHelper.toStaticsInfo(listener));
    }

    @Override
    public void hide(int placementId, ViewGroup container) {

    }

    @Override
    public boolean isVisible(View container, int placementId) {
        return false;
    }

    @Override
    public void bindView(int placementId, ViewGroup container) {
        // Any Exception from the adapter lookup or bindView is printed and not rethrown, so
        // callers never see it.
        try {
            AdAdapterFactory.getInstance().getAdapter(placementId).bindView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unbindView(int placementId, ViewGroup container) {

    }

    @Override
    public void release(int placementId) {
        AdAdapterFactory.getInstance().getAdapter(placementId).load();
    }

    @Override
    public void setEnabled(int placementId, boolean enabled) {
        AdAdapterFactory.getInstance().getAdapter(placementId).setEnabled(enabled);
    }

    /**
     * These listener methods go straight to the adapter and do not touch the wrapper map that the
     * show methods fill.
     */
    @Override
    public void addListener(int placementId, @NonNull AdEventListener listener) {
        AdAdapterFactory.getInstance().getAdapter(placementId).addListener(listener);
    }

    @Override
    public void setListener(int placementId, @NonNull AdEventListener listener) {
        AdAdapterFactory.getInstance().getAdapter(placementId).setListener(listener);
    }

    @Override
    public void removeListener(int placementId, @NonNull AdEventListener listener) {
        AdAdapterFactory.getInstance().getAdapter(placementId).removeListener(listener);
    }

    @Override
    public boolean hasCache(int placementId) {
        // Unlike isReady, this sets no context, activity or listener on the adapter before asking.
        return AdAdapterFactory.getInstance().getAdapter(placementId).hasCache();
    }

    @Override
    public void onResume(Activity activity) {
        try {
            // Catching Throwable also swallows Errors, so nothing IronSource throws reaches the
            // activity's lifecycle callback.
            IronSource.onResume(activity);
        } catch (Throwable e) {
            //ignore
        }
    }

    @Override
    public void onPause(Activity activity) {
        try {
            IronSource.onPause(activity);
        } catch (Throwable e) {
            //ignore
        }
    }
}
