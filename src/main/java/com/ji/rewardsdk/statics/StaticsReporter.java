package com.ji.rewardsdk.statics;

import unnamed.AdListener;
import unnamed.StatisticsEvent;

/**
 * Reports which entrance led to an ad placement ("c_ad_entrance", value the placement id).
 */
public class StaticsReporter {

    public static void report(int placementId, AdListener entrance) {
        StatisticsEvent event = StatisticsAgent.newEvent("c_ad_entrance");
        event.setValue(placementId);
        // A null listener still sends the event, with an empty entrance.
        event.put("entrance", StaticsHelper.toStaticsInfo(entrance));
        event.send();
    }
}
