// Stand-in for the Vungle SDK: a load answers on the main thread (loaded, or NO_SERVE for an
// empty id); playing a loaded ad starts it and ends it completed. Nothing reaches a network.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();

    public static void loadAd(String placementId, LoadAdCallback callback) {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
            } else {
                loaded.add(placementId);
                callback.onAdLoad(placementId);
            }
        });
    }

    /**
     * This stub ignores config; Vungle applies its play settings.
     */
    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        handler.post(() -> {
            if (!loaded.remove(placementId)) {
                callback.onError(placementId, new VungleException(VungleException.AD_UNABLE_TO_PLAY));
                return;
            }
            callback.onAdStart(placementId);
            callback.onAdEnd(placementId, true, false);
        });
    }
}
