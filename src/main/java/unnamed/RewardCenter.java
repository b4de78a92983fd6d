package unnamed;

import com.ji.rewardsdk.common.utils.CoinHelper;
import com.ji.rewardsdk.common.utils.RewardSdkUtils;

/**
 * Pays coins into the player's balance and tells the coin listeners.
 */
public class RewardCenter {

    private static final RewardCenter instance = new RewardCenter();

    private RewardCenter() {
    }

    public static RewardCenter getInstance() {
        return instance;
    }

    /**
     * The reward features can pay once the SDK has been initialised in this process.
     */
    public static boolean isAvailable() {
        return RewardSdkUtils.isInited();
    }

    /**
     * Adds amount coins and returns the new balance.
     */
    public long add(long amount) {
        // CoinHelper gives back the balance after adding. Listeners get that balance and the
        // amount, e.g. 100 plus 30 tells them 130 and 30.
        long coins = CoinHelper.addCoins(amount);
        TurntableManager.getInstance().notifyCoinChange(coins, amount);
        return coins;
    }
}
