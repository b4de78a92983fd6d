/*
 * Requests one AppLovin interstitial and reports the result through the InterstitialAdLoader
 * notify methods. load creates the dialog before the request, so the same dialog is wrapped by the
 * adapter on success and carries the listeners that report impressions, closes and clicks.
 */
package unnamed;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialLoader extends InterstitialAdLoader {

    /**
     * The first load callback sets this flag and every later one returns at once, so notifyLoaded
     * or notifyFailed runs at most once for each loader.
     */
    private boolean settled;

    @Override
    protected void load() {
        final AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(getContext()), getContext());
        AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {


            @Override
            public void adReceived(final AppLovinAd ad) {
                if (settled) {
                    return;
                }
                settled = true;

                // The adapter wraps the dialog created above, so the display and click listeners
                // set on it are active when the ad is shown.
                AppLovinInterstitialAdapter adapter = new AppLovinInterstitialAdapter(dialog);
                adapter.ad = ad;
                adapter.setAdUnitId(adUnitId);
                adapter.setAdInfo(adInfo);
                notifyLoaded(adapter);
            }


            @Override
            public void failedToReceiveAd(final int errorCode) {
                if (settled) {
                    return;
                }
                settled = true;
                notifyFailed("applovin_error_code is "+errorCode);

            }

        };

        // An id longer than three characters is used as a zone id. Shorter ones, such as "" or
        // "abc", fall back to a generic interstitial request.
        if(adUnitId.length()>3){//zoneId
            AppLovinSdk.getInstance(getContext()).getAdService().loadNextAdForZoneId(adUnitId, adLoadListener);
        }else {//size
            AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, adLoadListener);
        }
        // These listeners only fire once the dialog is shown, so attaching them after the request
        // has started is enough.
        dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {

            @Override
            public void adDisplayed(AppLovinAd ad) {
                notifyImpression();
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                notifyClosed();
            }

        });
        dialog.setAdClickListener((ad -> {
            onAdClick(ad);

        }));
    }

    private void onAdClick(AppLovinAd ad) {
        notifyClicked();
    }

}
