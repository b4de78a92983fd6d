package com.ji.rewardsdk.luckmodule.scratchcard.bean;

/**
 * A face value a scratch card can show, by id.
 */
public class MoneyBean {
    /**
     * Protected so subclasses such as MoneyInfo can fill them while parsing.
     */
    protected int id;
    protected int money;

    public int getId() {
        return id;
    }

    public int getMoney() {
        return money;
    }
}
