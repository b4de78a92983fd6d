// Stand-in for the AdColony SDK: configure with an app id, then a banner request answers on the
// main thread with a view (a fill) or the zone (a no-fill: empty zone id or not configured).
package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AdColony {
    private static Context context;
    private static String appId;
    private static String userId;
    private static boolean consent;

    public static boolean configure(Context ctx, String id) {
        if (ctx == null || TextUtils.isEmpty(id)) {
            return false;
        }
        context = ctx.getApplicationContext();
        appId = id;
        return true;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setConsent(boolean given) {
        consent = given;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        boolean configured = context != null && appId != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!configured || TextUtils.isEmpty(zoneId)) {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            } else {
                listener.onRequestFilled(new AdColonyAdView(context, zoneId, size));
            }
        });
        return configured;
    }
}
