package com.lordetra.xmuso.xfly;

/**
 * The places in the game that show an ad: tag names the point in statistics, txtId is what the
 * SDK's rewarded video is shown for.
 */
public enum AdPointId {
    /**
     * Each point pairs a statistics tag with the id handed to the SDK.
     */
    Video_SpeedBuff("video_speed_buff", 2);

    public final String tag;
    public final int txtId;

    AdPointId(String tag, int txtId) {
        this.tag = tag;
        this.txtId = txtId;
    }
}
