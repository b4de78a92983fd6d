/*
 * Stand-in for the OMID library's renamed ad session type com.iab.omid.library.ironsrc.adsession.g,
 * which measures one ad view.
 */
package com.iab.omid.library.ironsrc.adsession;

import android.view.View;

/**
 * An ad session and the ad view it measures.
 */
public class g {
    private final View adView;

    public g(View adView) {
        this.adView = adView;
    }

    /** The ad view this session measures, or null when it has none. */
    public View e() {
        return adView;
    }
}
