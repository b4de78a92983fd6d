package unnamed;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;
import com.midp.ads.Style;
import com.midp.fwk.utils.Logger;

public class AdColonyBannerTask extends BaseBannerTask {
    @Override
    protected void onLoad() {
        if (TextUtils.isEmpty(platformConfig.getAppId())) {
            notifyFailed("adcolony id not config");
            return;
        }
        // The listener keeps its own answered flag, so only the first fill or no-fill callback is
        // reported and any later one is ignored.
        AdColonyAdViewListener adColonyAdViewListener = new AdColonyAdViewListener() {

            boolean answered=false;
            /** Ad passed back in request filled callback, ad can now be shown */
            @Override
            public void onRequestFilled(AdColonyAdView ad) {

                if(answered)
                    return;
                answered=true;
                LoadedAd<AdColonyBanner> loadedAd = new BannerAd(new AdColonyBanner(AdColonyBannerTask.this, ad));
                loadedAd.setPlacementId(placementId);
                loadedAd.setSize(ad.getAdSize());
                loadedAd.setPosition(position);
                notifyLoaded(loadedAd);
            }

            /** Ad request was not filled */
            @Override
            public void onRequestNotFilled(AdColonyZone zone) {

                if(answered)
                    return;
                answered=true;
                notifyFailed("Not Fill");
            }

            /** Ad opened, reset controls to pause your content */
            @Override
            public void onOpened(AdColonyAdView ad) {
                Logger.i("AdsAPI","onOpened==");
            }

            /** Ad closed, reset controls to resume your content */
            @Override
            public void onClosed(AdColonyAdView ad) {
                Logger.i("AdsAPI","onClosed==");
            }

            /** Ad attempted to open an external application */
            @Override
            public void onLeftApplication(AdColonyAdView ad) {
                Logger.i("AdsAPI","onLeftApplication==");
            }

            /** Ad clicked, do you want to pause your video? */
            @Override
            public void onClicked(AdColonyAdView ad) {
                Logger.i("AdsAPI","onClicked==");
                notifyClicked();
            }
        };

        // Size priority: style config for this position first, then the requested size, then the
        // fixed BANNER size as the last fallback.
        AdColonyAdSize adSize = AdColonyAdSize.BANNER;
        AdColonyAdSize colonyByConfig = Style.parseAdColonyBannerSize(getStyle().getString(position));
        AdColonyAdSize colonyByWxh = Style.parseAdColonyBannerSize(adRequest.getSize());
        if(colonyByConfig!=null)
            adSize = colonyByConfig;
        else if(colonyByWxh!= null)
            adSize = colonyByWxh;

        // When the listener reports a fill, the ad view is wrapped together with this task's
        // placement, size and position.
        AdColony.requestAdView(placementId, adColonyAdViewListener,adSize);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void resumeBanner() {
        resume();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void pauseBanner() {
        pause();
    }


}
