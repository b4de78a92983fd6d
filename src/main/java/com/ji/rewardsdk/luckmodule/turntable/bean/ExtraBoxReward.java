package com.ji.rewardsdk.luckmodule.turntable.bean;

/**
 * The extra box a turntable turn can open: its title and the coupons inside.
 */
public class ExtraBoxReward {
    private final String titleValue;
    private final int coupons;

    /**
     * The title and the coupon count are fixed when the reward is built.
     */
    public ExtraBoxReward(String titleValue, int coupons) {
        this.titleValue = titleValue;
        this.coupons = coupons;
    }

    public String getTitleValue() {
        return titleValue;
    }

    public int getCoupons() {
        return coupons;
    }
}
