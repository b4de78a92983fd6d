/*
 * Holds one daily scratch-card reward, a card count and a coin amount, given directly or read from
 * JSON.
 */
package com.ji.rewardsdk.luckmodule.scratchcard.bean;

import org.json.JSONObject;

/**
 * The daily card reward from the "dailyReward" config: {"count", "coin"}.
 */
public class CardInfo {
    private final int count;
    private final int coin;

    public CardInfo(int count, int coin) {
        this.count = count;
        this.coin = coin;
    }

    public CardInfo(JSONObject json) {
        // optInt gives 0 for a missing or non-numeric key, so {} means 0 cards and 0 coins.
        this(json.optInt("count"), json.optInt("coin"));
    }

    public int getCount() {
        return count;
    }

    public int getCoin() {
        return coin;
    }
}
