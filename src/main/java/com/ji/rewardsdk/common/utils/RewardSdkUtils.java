package com.ji.rewardsdk.common.utils;

import android.content.Context;

/**
 * Entry point of the reward SDK in the main process: keeps the application context the SDK parts
 * read, and re-applies the chosen language when the configuration changes.
 */
public class RewardSdkUtils {

    private static volatile RewardSdkUtils instance;

    private final Context context;

    private RewardSdkUtils(Context context) {
        // Holding the application context keeps no activity alive; a context with no application
        // context is kept as given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Binds the SDK to the application of context; a new application replaces the old one.
     */
    public static synchronized void init(Context context) {
        // A repeated init from the same application keeps the existing instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new RewardSdkUtils(context);
        }
        // Runs on every call, also when the instance is kept.
        LanguageManager.getInstance().restoreLanguage(instance.context);
    }

    public static RewardSdkUtils getInstance() {
        // Null until init has run.
        return instance;
    }

    public static boolean isInited() {
        return instance != null;
    }

    public Context getContext() {
        return context;
    }

    /**
     * A configuration change brings back the system locale, so the chosen language is applied
     * again.
     */
    public void onConfigurationChanged(Context context) {
        LanguageManager.getInstance().restoreLanguage(context);
    }
}
