package org.cocos2dx.cpp;

import android.app.Activity;

import com.midp.fwk.utils.PrefsStore;
import com.midp.fwk.utils.PrefsUtils;

/**
 * The loading screen's side of the app start: counts the opens of this install and starts the
 * startup switch, whose readiness lets the game skip the rest of its loading bar.
 */
public class LoadingManager {
    private static final LoadingManager instance = new LoadingManager();
    private static final String OPEN_COUNT_KEY = "app_open_count";
    private PrefsStore prefs;

    public static LoadingManager getInstance() {
        return instance;
    }

    public void init(int configId, Activity activity) {
        // init must run before any count method, since prefs is null until here.
        prefs = PrefsUtils.getDefault(activity);
        BuySwitchManager.getInstance().start(configId, activity);
    }

    /**
     * Counts this open; before it runs on the first open, isFirstOpen is true.
     */
    public void onAppStart(Activity activity) {
        // Example: the count goes from 0 to 1 on the first open, so isFirstOpen is false from then
        // on.
        prefs.putInt(OPEN_COUNT_KEY, getOpenCount() + 1);
        BuySwitchManager.getInstance().showNoNetworkDialogIfNeeded(activity);
    }

    public boolean isFirstOpen() {
        return getOpenCount() == 0;
    }

    public int getOpenCount() {
        return prefs.getInt(OPEN_COUNT_KEY, 0);
    }

    public boolean allowSkipLoading() {
        return BuySwitchManager.getInstance().getReady();
    }
}
