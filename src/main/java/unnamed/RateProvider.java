package unnamed;

import com.ji.rewardsdk.luckmodule.scratchcard.bean.MoneyInfo;

/**
 * Gives the scratch card's rate tables and how often a face value has been shown.
 */
public interface RateProvider {
    /**
     * How many times this face value has been shown so far.
     */
    int getShowCount(MoneyInfo money);
}
