// Stand-in for the IronSource mediation SDK's rewarded video: init with an app key makes a video
// available (told on the main thread); a show opens it, rewards under the placement
// ("DefaultRewardedVideo" when none is named) and closes it, after which a new video is
// available again. Nothing reaches a network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static RewardedVideoListener listener;
    private static boolean initialized;
    private static boolean available;
    private static String userId;
    private static boolean consent;

    public static void init(Context context, String appKey) {
        if (initialized || TextUtils.isEmpty(appKey)) {
            return;
        }
        initialized = true;
        setAvailable(true);
    }

    public static void setRewardedVideoListener(RewardedVideoListener l) {
        listener = l;
    }

    public static boolean isRewardedVideoAvailable() {
        return available;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setConsent(boolean given) {
        consent = given;
    }

    /**
     * Empty here, unlike the SDK, which tracks the activity's lifecycle through these calls.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void showRewardedVideo() {
        showRewardedVideo("DefaultRewardedVideo");
    }

    public static void showRewardedVideo(String placementName) {
        // With no video available this does nothing; the SDK reports it through
        // onRewardedVideoAdShowFailed.
        if (!available) {
            return;
        }
        available = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdRewarded(new Placement(placementName));
                listener.onRewardedVideoAdClosed();
            }
            setAvailable(true);
        });
    }

    private static void setAvailable(boolean value) {
        handler.post(() -> {
            available = value;
            if (listener != null) {
                listener.onRewardedVideoAvailabilityChanged(value);
            }
        });
    }
}
