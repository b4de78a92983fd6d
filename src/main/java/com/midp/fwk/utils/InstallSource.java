package com.midp.fwk.utils;

import android.content.Context;

/**
 * This install's attribution as stored in the "midp_install" preferences by the attribution
 * SDKs when they are bundled: source type, channel, media source and campaign. Without a stored
 * answer the install counts as organic.
 */
public class InstallSource {

    static final String SP_NAME = "midp_install";

    private final FromBean fromBean;
    private final String mediaSource;
    private final String campaign;

    private InstallSource(FromBean fromBean, String mediaSource, String campaign) {
        this.fromBean = fromBean;
        this.mediaSource = mediaSource;
        this.campaign = campaign;
    }

    /**
     * Preferences are read again on each call, and each call returns a new object.
     */
    public static InstallSource get(Context context) {
        PrefStore store = Prefs.open(context, SP_NAME);
        FromBean.Type type;
        try {
            // No stored type means organic; a stored name that matches no Type becomes other.
            type = FromBean.Type.valueOf(store.getString("from_type", FromBean.Type.organic.name()));
        } catch (IllegalArgumentException e) {
            type = FromBean.Type.other;
        }
        // Without a stored channel it is the type's name, e.g. "organic".
        String channel = store.getString("channel", type.name());
        // A missing media source or campaign reads as an empty string.
        return new InstallSource(new FromBean(type, channel),
                store.getString("media_source", ""), store.getString("campaign", ""));
    }

    public FromBean getFromBean() {
        return fromBean;
    }

    public boolean isBuyUser() {
        return fromBean.type == FromBean.Type.buy;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public String getCampaign() {
        return campaign;
    }
}
