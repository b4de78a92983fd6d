package com.ji.rewardsdk.statics;

import unnamed.AdListener;

/**
 * Turns a show request's listener into the statistics info the ad events carry: its entrance
 * name.
 */
public class StaticsHelper {

    /**
     * The listener's entrance, e.g. "app_6", or "" without a listener.
     */
    public static String toStaticsInfo(AdListener listener) {
        // A missing listener or entrance gives "", so the result is never null.
        if (listener == null || listener.getEntrance() == null) {
            return "";
        }
        return listener.getEntrance();
    }
}
