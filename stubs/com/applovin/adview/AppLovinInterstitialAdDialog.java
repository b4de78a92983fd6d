// Stand-in for AppLovin's interstitial dialog: a show displays the ad and then hides it, both on
// the main thread through the display listener.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;

public class AppLovinInterstitialAdDialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        this.clickListener = listener;
    }

    public void show() {
        showAndRender(new AppLovinAd(null, AppLovinAdSize.INTERSTITIAL));
    }

    public void showAndRender(AppLovinAd ad) {
        handler.post(() -> {
            if (displayListener != null) {
                displayListener.adDisplayed(ad);
                // Hides at once here, unlike AppLovin, where the user closes it.
                displayListener.adHidden(ad);
            }
        });
    }
}
