package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * Counts the rewarded videos earned in this session; the count restarts with each activity.
 */
public class SessionRewards {
    private static final SessionRewards instance = new SessionRewards();
    private int rewardCount;

    public static SessionRewards getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        // The activity is unused; each call starts a new count at 0.
        rewardCount = 0;
    }

    public void addReward() {
        rewardCount++;
    }

    public int getRewardCount() {
        return rewardCount;
    }
}
