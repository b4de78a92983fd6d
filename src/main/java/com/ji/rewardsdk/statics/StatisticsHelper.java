package com.ji.rewardsdk.statics;

import unnamed.AdListener;
import unnamed.StatisticsEvent;

/**
 * Events of the reward dialogs, each tagged with the entrance the dialog was opened from.
 */
public class StatisticsHelper {

    /**
     * A reward dialog offering ad adId was shown ("s_ad_show", value adId).
     */
    public static void trackShow(int adId, AdListener entrance) {
        StatisticsEvent event = StatisticsAgent.newEvent("s_ad_show");
        event.setValue(adId);
        event.put("entrance", StaticsHelper.toStaticsInfo(entrance));
        event.send();
    }

    /**
     * Like trackShow but with no value set; the entrance is "" when entrance is null.
     */
    public static void trackEvent(String name, AdListener entrance) {
        StatisticsEvent event = StatisticsAgent.newEvent(name);
        event.put("entrance", StaticsHelper.toStaticsInfo(entrance));
        event.send();
    }
}
