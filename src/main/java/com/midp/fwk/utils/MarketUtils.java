package com.midp.fwk.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a store page. With {@code googlePlay} the Play Store app is asked first; when it is
 * not there the link opens in whatever app takes it.
 */
public class MarketUtils {

    private static final String GOOGLE_PLAY = "com.android.vending";

    public static boolean openMarket(Context context, String uri, boolean googlePlay) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Needed to start an activity from a context that is not itself an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (googlePlay) {
            // Restricts the intent to the Play Store; if that fails, the catch clears the package
            // so any app can take the link.
            intent.setPackage(GOOGLE_PLAY);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                intent.setPackage(null);
            }
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // False only when no app at all can open the link.
            return false;
        }
    }
}
