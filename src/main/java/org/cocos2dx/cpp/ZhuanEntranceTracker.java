package org.cocos2dx.cpp;

import unnamed.EventTracker;
import unnamed.TrackEvent;

/**
 * Reports each opening of the earning page from the game's head icon or money counter, numbered
 * within this run.
 */
public class ZhuanEntranceTracker {
    private static final ZhuanEntranceTracker instance = new ZhuanEntranceTracker();
    /**
     * Kept in memory only, so numbering restarts in each process.
     */
    private int openCount;

    public static ZhuanEntranceTracker getInstance() {
        return instance;
    }

    public void onEntranceOpened() {
        // Incremented first, so the first opening reports 1.
        openCount++;
        TrackEvent event = EventTracker.getInstance().createEvent("c_zhuan_entrance");
        event.put("eb_key1", Integer.valueOf(openCount));
        event.send();
    }
}
