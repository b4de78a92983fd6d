package com.ji.rewardsdk.luckmodule.scratchcard.bean;

import org.json.JSONObject;

/**
 * One entry of a rate table: {"id", "rate"} in thousandths, with the range [start, end) it covers
 * once the ranges are computed.
 */
public class RateInfo {
    private final int id;
    private final int rate;
    private int rangeStart;
    private int rangeEnd;

    public RateInfo(JSONObject json) {
        this.id = json.optInt("id");
        this.rate = json.optInt("rate");
    }

    public int getId() {
        return id;
    }

    public int getRate() {
        return rate;
    }

    /**
     * Not set by the constructor: both bounds stay 0, an empty range, until the ranges are
     * computed.
     */
    public void setRange(int start, int end) {
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }
}
