package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * The name the controller loads head icons under; hands each request on to HeadIconUrlCache.
 */
public class HeadIconLoader {
    /**
     * Made eagerly and holds no state; every request goes straight to HeadIconUrlCache.
     */
    private static final HeadIconLoader instance = new HeadIconLoader();

    public static HeadIconLoader getInstance() {
        return instance;
    }

    public void load(Activity activity, String openId, HeadIconUrlCache.HeadIconCallback callback) {
        HeadIconUrlCache.getInstance().requestHeadIcon(activity, openId, callback);
    }
}
