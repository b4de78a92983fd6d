package com.ji.rewardsdk.luckmodule.scratchcard.bean;

import org.json.JSONObject;

import unnamed.RateProvider;

/**
 * A round from the "rounds" config: {"id", "count"}, the number of cards in the round.
 */
public class RoundInfo {
    private final int id;
    private final int count;
    private final RateProvider rateProvider;

    /**
     * A missing count reads as 0, which gives a round with no cards.
     */
    public RoundInfo(JSONObject json, RateProvider rateProvider) {
        this.id = json.optInt("id");
        this.count = json.optInt("count");
        this.rateProvider = rateProvider;
    }

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }
}
