/*
 * Bridges Unity Ads callbacks to an AdEventListener. A single static listener is shared by all
 * instances, and initAndLoad points it at the calling instance's listener, so events go to
 * whichever instance called last. On first use, the wrapper initializes Unity Ads with the game
 * id. After that, it reports ready at once, requests a placement load, or reports an error,
 * depending on readiness and the listener's placement-load mode.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.midp.ads.AdLog;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

public class UnityAdsWrapper {
    AdEventListener ads;
    /**
     * Registered with UnityAds once per initAndLoad call and never replaced; only its target
     * listener changes.
     */
    public static UnityAdsListener sharedListener = new UnityAdsListener();
    /**
     * Each callback is dropped while no target listener is set and is forwarded unchanged
     * otherwise.
     */
    public static class UnityAdsListener implements IUnityAdsExtendedListener {
        AdEventListener ads;
        
        public void setListener(AdEventListener listener) {
            this.ads = listener;
        }
        
        @Override
        public void onUnityAdsClick(String unitId) {
            AdLog.debug("onUnityAdsClick unitId:" + unitId);
            if(this.ads == null) {
                return;
            }
            this.ads.onAdClick(unitId);
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            AdLog.debug("onUnityAdsError:" + message);
            if(this.ads == null) {
                return;
            }
            this.ads.onAdError(error, message);
        }

        @Override
        public void onUnityAdsFinish(String unitId, UnityAds.FinishState state) {
            AdLog.debug("onUnityAdsFinish:" + unitId);
            if(this.ads == null) {
                return;
            }
            this.ads.onAdFinish(unitId, state);
        }

        @Override
        public void onUnityAdsPlacementStateChanged(String unitId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
            if(this.ads == null) {
                return;
            }
            this.ads.onPlacementStateChanged(unitId, oldState, newState);
        }

        @Override
        public void onUnityAdsReady(String unitId) {
            AdLog.debug("onUnityAdsReady:" + unitId);
            if(this.ads == null) {
                return;
            }
            this.ads.onAdReady(unitId);
        }

        @Override
        public void onUnityAdsStart(String unitId) {
            AdLog.debug("onUnityAdsStart:" + unitId);
            if(this.ads == null) {
                return;
            }
            this.ads.onAdStart(unitId);
        }
    }
    
    UnityAdsWrapper(AdEventListener ads) {
        this.ads = ads;
    }


    /**
     * An empty game id without prior initialization produces an error callback rather than an
     * initialize call.
     */
    protected void initAndLoad(Activity activity, String unityGameID, String unitId) {
        UnityAdsWrapper.sharedListener.setListener(ads);
        if (!UnityAds.isInitialized()) {
            if(!TextUtils.isEmpty(unityGameID)){
                UnityAds.addListener(sharedListener);
                UnityAds.initialize(activity, unityGameID, UnityAdsWrapper.sharedListener, false);
            }else{
                // The error enum is null because this error comes from the wrapper, not from Unity
                // Ads.
                sharedListener.onUnityAdsError(null, "Unity init error, unityGameID is empty.");
            }
        }
        else {
            UnityAds.addListener(sharedListener);
            // An ad that is already ready is reported synchronously through the shared listener
            // instead of being loaded again.
            if(this.isReady(unitId)) {
                UnityAdsWrapper.sharedListener.onUnityAdsReady(unitId);
            }
            else {
                if (ads.usePlacementLoad()) {
                    UnityAds.load(unitId);
                }
                else {
                    UnityAdsWrapper.sharedListener.onUnityAdsError(null, "Unity not ready any ad");
                }
            }
        }
    }
    
    /**
     * In placement-load mode, readiness is checked for this placement; otherwise it is checked for
     * any ad.
     */
    boolean isReady(String placeId) {
        if(ads.usePlacementLoad()) {
            return UnityAds.isReady(placeId);
        }
        return UnityAds.isReady();
    }
}
