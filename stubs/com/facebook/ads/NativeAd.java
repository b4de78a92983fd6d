// Stand-in for Facebook Audience Network's native ad; its presence tells the SDK is bundled.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
