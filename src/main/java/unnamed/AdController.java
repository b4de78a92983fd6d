/*
 * Ad-slot operations keyed by an int ad slot id. They cover loading and releasing, showing banners
 * and interstitials at a placement, hiding, and enabling or disabling a slot. They also cover
 * managing event listeners, forwarding activity pause and resume, binding views, and asking
 * whether a slot has a cache, is ready, is visible or can be shown now.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.midp.ads.AdEventListener;

public interface AdController {
    /**
     * @param adId 广告位id
     */
    void release(int adId);
    void load(int adId, Activity activity);

    void showInBanner(int adId, Activity activity, ViewGroup viewGroup, int level, AdListener listener);

    /**
     * @see #showInBanner(int, Activity, ViewGroup, int, AdListener)
     */
    void showBanner(int adId, Activity activity, ViewGroup viewGroup, AdListener listener);

    void showInterstitial(int adId, Activity activity, AdPlacement position);

    void showInterstitialWith(int adId, Activity activity, AdPlacement position, AdListener listener);

    void hide(int adId, ViewGroup viewGroup);

    /**
     * @param adId 广告位id
     * @param enabled 是否开启
     */
    void setEnabled(int adId, boolean enabled);
    void addListener(int adId, @NonNull AdEventListener listener);
    void setListener(int adId, @NonNull AdEventListener listener);
    void removeListener(int adId,  @NonNull AdEventListener listener);

    void onPause(Activity activity);
    void onResume(Activity activity);

    void bindView(int adId, ViewGroup viewGroup);
    void unbindView(int adId, ViewGroup viewGroup);
    boolean hasCache(int adId);

    boolean isReady(int adId, Activity activity, AdListener listener);
    boolean isVisible(View adView, int adId);
    boolean tryShow(int adId, Activity activity, AdPlacement position, AdListener listener);
}
