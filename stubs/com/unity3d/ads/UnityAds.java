// Stand-in for the Unity Ads SDK: initialize with a game id, load a placement (ready on the main
// thread, an error for an empty id), show it (started, then finished completed). Events go to
// every added listener. Nothing reaches a network.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT, SHOW_ERROR }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum PlacementState { READY, NOT_AVAILABLE, DISABLED, WAITING, NO_FILL }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    /**
     * This stub ignores the activity and testMode arguments, while Unity Ads uses testMode to
     * serve test ads.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        listeners.add(listener);
        initialized = !TextUtils.isEmpty(gameId);
    }

    /**
     * True when any placement is loaded, unlike Unity Ads, where this checks the default placement
     * only.
     */
    public static boolean isReady() {
        return !ready.isEmpty();
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void load(String placementId) {
        handler.post(() -> {
            if (!initialized) {
                error(UnityAdsError.NOT_INITIALIZED, "not initialized");
            } else if (TextUtils.isEmpty(placementId)) {
                error(UnityAdsError.INVALID_ARGUMENT, "no placement id");
            } else {
                ready.add(placementId);
                for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                    l.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        handler.post(() -> {
            if (!ready.remove(placementId)) {
                error(UnityAdsError.SHOW_ERROR, "placement not ready: " + placementId);
                return;
            }
            for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                l.onUnityAdsStart(placementId);
            }
            for (IUnityAdsListener l : new ArrayList<>(listeners)) {
                // This stub always finishes COMPLETED, while Unity Ads reports SKIPPED when the
                // viewer skips.
                l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }

    private static void error(UnityAdsError error, String message) {
        for (IUnityAdsListener l : new ArrayList<>(listeners)) {
            l.onUnityAdsError(error, message);
        }
    }
}
