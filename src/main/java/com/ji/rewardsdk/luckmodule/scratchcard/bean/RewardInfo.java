package com.ji.rewardsdk.luckmodule.scratchcard.bean;

import android.content.Context;

import org.json.JSONObject;

/**
 * A prize from the "rewards" config: {"id", "coin", "match_count"}, the number of matching
 * symbols that wins it.
 */
public class RewardInfo {
    private final int id;
    private final int coin;
    private final int matchCount;

    /**
     * context is not read here; every value comes from json, and a missing key reads as 0.
     */
    public RewardInfo(Context context, JSONObject json) {
        this.id = json.optInt("id");
        this.coin = json.optInt("coin");
        this.matchCount = json.optInt("match_count");
    }

    public int getId() {
        return id;
    }

    public int getCoin() {
        return coin;
    }

    public int getMatchCount() {
        return matchCount;
    }
}
