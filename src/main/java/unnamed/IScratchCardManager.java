package unnamed;

import com.ji.rewardsdk.luckmodule.scratchcard.bean.MoneyBean;

/**
 * The scratch card's stored state: day and hour changes, rounds played, free cards, face values
 * shown and the last reward-rate change.
 */
public interface IScratchCardManager {
    /**
     * Tells the callback whether the stored data needs a reset or an update.
     */
    void checkDataNeedToUpdate(DataUpdateCallback callback);

    void resetData();

    boolean isFirstDay();

    boolean isFirstTimeUsed();

    int getPassNumOfRound(int turn);

    int increasePassNumOfRound(int turn);

    int setPassNumOfRound(int turn, int newCount);

    int increasePassFreeScratchNum();

    int getPassFreeScratchNum();

    void saveLastMoneyId(MoneyBean moneyBean);

    int getLastMoneyId();

    void removeLastMoneyId();

    int getMoneyShowCount(MoneyBean moneyBean);

    int increaseMoneyShowCount(MoneyBean moneyBean);

    int increaseTodayViewCount();

    void saveLastRewardRateUpdate(String isDefaultRate);

    String getLastRewardRateUpdate();

    void clearMoneyCount();
}
