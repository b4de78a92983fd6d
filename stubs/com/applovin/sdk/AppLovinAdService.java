// Stand-in for AppLovin's ad service: a load answers on the main thread through the listener, a
// fill for a zone id (or a size), a no-fill (204) for an empty zone id. Nothing reaches a network.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AppLovinAdService {
    public static final int NO_FILL = 204;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(zoneId)) {
                listener.failedToReceiveAd(NO_FILL);
            } else {
                listener.adReceived(new AppLovinAd(zoneId, AppLovinAdSize.INTERSTITIAL));
            }
        });
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        handler.post(() -> listener.adReceived(new AppLovinAd(null, size)));
    }
}
