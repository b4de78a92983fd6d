/*
 * Wraps an AppLovin interstitial dialog and shows it, rendering the ad the loader attached when
 * there is one.
 */
package unnamed;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.midp.fwk.utils.LogUtils;

public class AppLovinInterstitialAdapter extends AdAdapter<AppLovinInterstitialAdDialog> {

    public AppLovinAd ad;

    public AppLovinInterstitialAdapter(AppLovinInterstitialAdDialog dialog) {
        super(dialog);
    }

    @Override
    public void present() {
        // The loader sets ad when a load succeeds. If it is still null, the dialog's plain show()
        // is called instead.
        if (ad != null) {
            adInstance.showAndRender(ad);
            LogUtils.debug("AdsAPI","AppLovinInterstitialAdDialog showAndRender(AppLovinAd)");
        } else {
            adInstance.show();
            LogUtils.debug("AdsAPI","AppLovinInterstitialAdDialog show()");
        }
    }

}
