package com.ji.rewardsdk.luckmodule.scratchcard.bean;

import org.json.JSONObject;

/**
 * A face value from the "moneys" config: {"id", "money", "max_show_times"}.
 */
public class MoneyInfo extends MoneyBean {
    private final int maxShowTimes;

    /**
     * Each missing or non-numeric key reads as 0, max_show_times included.
     */
    public MoneyInfo(JSONObject json) {
        this.id = json.optInt("id");
        this.money = json.optInt("money");
        this.maxShowTimes = json.optInt("max_show_times");
    }

    public int getMaxShowTimes() {
        return maxShowTimes;
    }
}
