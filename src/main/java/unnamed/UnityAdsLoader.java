/*
 * load starts the wrapper's init and load, and Unity's callbacks come back through the listener
 * methods, each filtered to this adUnitId. The first ready or error settles the load through the
 * loaded flag, and later ones are ignored.
 */
package unnamed;

import com.unity3d.ads.UnityAds;

/**
 * Loads a Unity Ads placement through UnityAdsWrapper (game id from the ad config); a finished
 * show rewards when completed.
 */
public class UnityAdsLoader extends InterstitialAdLoader implements AdEventListener {
    private boolean loaded;

    @Override
    protected void load() {
        // Read before the wrapper call, so an explicit placement load is issued only if Unity Ads
        // became initialized during that call.
        boolean initialized = UnityAds.isInitialized();
        new UnityAdsWrapper(this).initAndLoad(getActivity(), platform.getAppId(), adUnitId);
        if (!initialized && UnityAds.isInitialized()) {
            UnityAds.load(adUnitId);
        }
    }

    @Override
    public boolean usePlacementLoad() {
        return true;
    }

    @Override
    public void onAdReady(String unitId) {
        if (loaded || !adUnitId.equals(unitId)) {
            return;
        }
        loaded = true;
        AdAdapter<String> adapter = new AdAdapter<String>(unitId) {
            @Override
            public void present() {
                // The listener is shared, so it is pointed at this loader at show time to route
                // start, finish and click events here.
                UnityAdsWrapper.sharedListener.setListener(UnityAdsLoader.this);
                UnityAds.show(activity, adInstance);
            }
        };
        adapter.setAdUnitId(adUnitId);
        adapter.setAdInfo(adInfo);
        notifyLoaded(adapter);
    }

    @Override
    public void onAdError(UnityAds.UnityAdsError error, String message) {
        if (!loaded) {
            loaded = true;
            notifyFailed("unity error " + error + ": " + message);
        }
    }

    @Override
    public void onAdStart(String unitId) {
        if (adUnitId.equals(unitId)) {
            notifyImpression();
        }
    }

    @Override
    public void onAdFinish(String unitId, UnityAds.FinishState state) {
        if (adUnitId.equals(unitId)) {
            // Only COMPLETED rewards; any other finish state reports false, and close always
            // follows.
            notifyRewarded(state == UnityAds.FinishState.COMPLETED);
            notifyClosed();
        }
    }

    @Override
    public void onAdClick(String unitId) {
        if (adUnitId.equals(unitId)) {
            notifyClicked();
        }
    }

    @Override
    public void onPlacementStateChanged(String unitId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
    }
}
