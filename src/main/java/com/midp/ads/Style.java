package com.midp.ads;

import android.content.Context;
import android.text.TextUtils;

import com.adcolony.sdk.AdColonyAdSize;

import org.json.JSONObject;

/**
 * Banner styles from the ad config's "style" block: a size such as "320x50" per position name.
 */
public class Style {
    private final JSONObject styles;

    public Style(JSONObject styles) {
        // A missing style block acts as empty, so getString returns null for every position.
        this.styles = styles == null ? new JSONObject() : styles;
    }

    public static Style from(Context context) {
        JSONObject config = AdsConfigCache.getConfig(context);
        return new Style(config == null ? null : config.optJSONObject("style"));
    }

    /**
     * @return the style of the position, or null when it has none
     */
    public String getString(String position) {
        // has() separates a missing position from one whose value is an empty string.
        if (position == null || !styles.has(position)) {
            return null;
        }
        return styles.optString(position);
    }

    /**
     * Reads "WIDTHxHEIGHT" in dp; null for a missing or malformed size.
     */
    public static AdColonyAdSize parseAdColonyBannerSize(String size) {
        if (TextUtils.isEmpty(size)) {
            return null;
        }
        // Lower-casing accepts "320X50"; "320x50" gives width 320 and height 50. Three parts, as
        // in "1x2x3", return null.
        String[] parts = size.toLowerCase().split("x");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new AdColonyAdSize(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
