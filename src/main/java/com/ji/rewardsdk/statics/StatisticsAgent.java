package com.ji.rewardsdk.statics;

import unnamed.EventTracker;
import unnamed.StatisticsEvent;
import unnamed.TrackEvent;

/**
 * Makes the reward SDK's analytics events; they are sent through the framework's event tracker.
 */
public class StatisticsAgent {

    /**
     * An ordinary (512) event named name; before the tracker exists the event is made directly,
     * and sending it then does nothing.
     */
    public static StatisticsEvent newEvent(String name) {
        // Looked up on every call, so events made after the tracker exists go through it.
        EventTracker tracker = EventTracker.getInstance();
        return tracker != null ? tracker.createEvent(name) : new TrackEvent(512, name);
    }
}
