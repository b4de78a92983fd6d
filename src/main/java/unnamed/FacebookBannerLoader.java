/*
 * Loads a Facebook native banner for adUnitId and forwards its lifecycle to the NativeAdLoader
 * notify methods. A loaded ad is wrapped in a FacebookBannerAdapter, errors become a single
 * failure message, and clicks and impressions pass straight through.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

public class FacebookBannerLoader extends NativeAdLoader {

    @Override
    String getAdClassName() {
        return "com.facebook.ads.NativeAd";
    }

    @Override
    protected void load() {
        Context context = getContext();
        final NativeBannerAd banner = new NativeBannerAd(context, adUnitId);
        banner.setAdListener(new NativeAdListener() {

            // Keeps repeated onError calls from reporting the failure more than once.
            private boolean errorReported = false;

            @Override
            public void onMediaDownloaded(Ad ad) {
                log("onMediaDownloaded:" + ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (!errorReported) {
                    errorReported = true;
                    // The message joins the code and the text, so code 5 with message "x" gives
                    // "onError-code:5,mgs:x".
                    notifyFailed("onError-code:" + adError.getErrorCode() + ",mgs:" + adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdAdapter<NativeBannerAd> adapter = new FacebookBannerAdapter(banner);
                adapter.setAdUnitId(adUnitId);
                adapter.setAdInfo(adInfo);
                notifyLoaded(adapter);
            }

            @Override
            public void onAdClicked(Ad ad) {
                notifyClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                notifyImpression();
            }

        });
        try {
            // An exception thrown by loadAd itself is reported as a failure with its message,
            // separately from errors that arrive later through onError.
            banner.loadAd();
        } catch (Exception e) {
            notifyFailed(e.getMessage());
        }
    }

}
