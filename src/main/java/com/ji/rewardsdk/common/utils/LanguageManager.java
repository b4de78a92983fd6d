package com.ji.rewardsdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the SDK and game show: the system language by default, or the one last applied,
 * which is kept in preferences.
 */
public class LanguageManager {

    private static final String SP_NAME = "ji_reward_language";
    private static final String KEY_LANGUAGE = "key_language";

    private static final LanguageManager instance = new LanguageManager();

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        return instance;
    }

    /**
     * The system's language code, e.g. "en".
     */
    public static String getDefaultLanguage(Context context) {
        // Resources.getSystem is not changed by applyLanguage, so this stays the device language.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }

    /**
     * The language last applied, or null when none was.
     */
    public LanguageItem getSelectedLanguage() {
        RewardSdkUtils utils = RewardSdkUtils.getInstance();
        if (utils == null) {
            return null;
        }
        // Holds whatever code applyLanguage last stored.
        String code = prefs(utils.getContext()).getString(KEY_LANGUAGE, null);
        if (code == null) {
            return null;
        }
        // followSystem is true when the stored code equals the device language, e.g. "en" stored
        // on an English device.
        return new LanguageItem(new Locale(code), code.equals(getDefaultLanguage(utils.getContext())));
    }

    /**
     * Shows the app in language code from now on and remembers the choice.
     */
    public void applyLanguage(Context context, String code) {
        // Null or empty codes are ignored, so nothing blank is stored.
        if (context == null || code == null || code.isEmpty()) {
            return;
        }
        // Stored before the locale changes so that restoreLanguage can apply it again later.
        prefs(context).edit().putString(KEY_LANGUAGE, code).apply();
        updateLocale(context, new Locale(code));
        // The application context has its own Resources, so it is updated too. It is skipped when
        // it is the same object.
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            updateLocale(context.getApplicationContext(), new Locale(code));
        }
    }

    void restoreLanguage(Context context) {
        // With no stored code, the system locale stays in effect.
        String code = prefs(context).getString(KEY_LANGUAGE, null);
        if (code != null) {
            updateLocale(context, new Locale(code));
        }
    }

    private static void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        // Works on a copy, so the live configuration only changes through updateConfiguration.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        // Only resources loaded after this call use the new locale; views already shown keep their
        // text.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A chosen language; it follows the system when it is the system's own language.
     */
    public static class LanguageItem {
        private final Locale locale;
        private final boolean followSystem;

        public LanguageItem(Locale locale, boolean followSystem) {
            this.locale = locale;
            this.followSystem = followSystem;
        }

        public Locale getLocale() {
            return locale;
        }

        public boolean isFollowSystem() {
            return followSystem;
        }
    }
}
