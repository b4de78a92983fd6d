package unnamed;

import com.unity3d.ads.UnityAds;

/**
 * Unity Ads events as UnityAdsWrapper hands them on, and whether placements are loaded one by
 * one.
 */
public interface AdEventListener {
    void onAdClick(String unitId);

    void onAdError(UnityAds.UnityAdsError error, String message);

    void onAdFinish(String unitId, UnityAds.FinishState state);

    void onPlacementStateChanged(String unitId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState);

    void onAdReady(String unitId);

    void onAdStart(String unitId);

    /**
     * Asked by UnityAdsWrapper; the answer decides whether placements are loaded one at a time.
     */
    boolean usePlacementLoad();
}
