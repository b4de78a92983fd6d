package com.ji.rewardsdk.luckmodule.scratchcard.bean;

/**
 * One symbol of a card's result: its drawable and whether it is the prize symbol.
 */
public class ResultIcon {
    private final int iconRes;
    private final boolean reward;

    /**
     * Both fields are final, so an icon cannot change once it is built.
     */
    public ResultIcon(int iconRes, boolean reward) {
        this.iconRes = iconRes;
        this.reward = reward;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isReward() {
        return reward;
    }
}
