package com.lorrabex.self;

import org.json.JSONObject;

/**
 * One promoted app from the back-end list: its id, the page a tap opens and its video.
 */
class ShowItem {
    String id;
    String link;
    String video;
    VideoCache cache;

    ShowItem(JSONObject json) {
        // optString gives an empty string for a missing key, so these fields are never null.
        id = json.optString("id");
        link = json.optString("link");
        video = json.optString("video");
    }

    @Override
    public String toString() {
        return "ShowItem{" + id + "}";
    }
}
