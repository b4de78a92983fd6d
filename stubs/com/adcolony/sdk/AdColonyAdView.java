// Stand-in for AdColony's banner view: a plain view of the zone's size.
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {
    private final String zoneId;
    private final AdColonyAdSize adSize;

    AdColonyAdView(Context context, String zoneId, AdColonyAdSize adSize) {
        super(context);
        this.zoneId = zoneId;
        this.adSize = adSize;
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.getWidth() * density));
        setMinimumHeight((int) (adSize.getHeight() * density));
    }

    public String getZoneId() {
        return zoneId;
    }

    public AdColonyAdSize getAdSize() {
        return adSize;
    }

    public boolean destroy() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        return true;
    }
}
