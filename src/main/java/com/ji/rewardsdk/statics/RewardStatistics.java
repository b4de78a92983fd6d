package com.ji.rewardsdk.statics;

import unnamed.StatisticsEvent;

/**
 * Events of the rewards the SDK pays (mail, Facebook follow).
 */
public class RewardStatistics {

    public static StatisticsEvent event(String name) {
        // Only creates the event; the caller sets its fields and sends it.
        return StatisticsAgent.newEvent(name);
    }
}
