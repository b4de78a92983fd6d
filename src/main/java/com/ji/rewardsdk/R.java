package com.ji.rewardsdk;

/**
 * Resource ids of the reward SDK's resources in the app, by type.
 */
public final class R {

    private R() {
    }

    public static final class layout {
        public static final int ad_big_banner_layout = com.dog.condo.merge.idle.android.R.layout.ad_big_banner_layout;

        private layout() {
        }
    }
}
