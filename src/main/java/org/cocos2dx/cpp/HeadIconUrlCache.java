/*
 * Eagerly created singleton that loads a stored head-icon url from the BitmapDownloader
 * preferences on first use.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.midp.fwk.utils.LogUtils;

public class HeadIconUrlCache {
    static final HeadIconUrlCache instance = new HeadIconUrlCache();
    private String headIconUrl;
    private boolean initialized;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    public interface HeadIconCallback {
    }

    public static HeadIconUrlCache getInstance() {
        return instance;
    }

    void init(Activity activity) {
        // The initialized flag makes only the first call open preferences, so later activities
        // reuse the first one's store.
        if (!this.initialized) {
            this.initialized = true;
            this.prefs = activity.getSharedPreferences("BitmapDownloader", Context.MODE_PRIVATE);
            this.prefsEditor = this.prefs.edit();
            loadHeadIconUrl();
        }
    }

    void loadHeadIconUrl() {
        // A missing key gives an empty string, so headIconUrl is not null after init.
        this.headIconUrl = this.prefs.getString("WXHeadIconUrl", "");
    }

    public void requestHeadIcon(Activity activity, String openId, HeadIconCallback callback) {
        // Calling init here makes this usable as the first entry point; the body then only logs
        // when logging is on, and exceptions are printed, not thrown.
        init(activity);
        try {
            String url = null;
            if (LogUtils.isEnabled()) {
                LogUtils.info("BitmapDownloader", "get url:" + url);
                return;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
