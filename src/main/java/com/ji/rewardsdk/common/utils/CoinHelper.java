package com.ji.rewardsdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's coin balance in the reward SDK, kept in the SDK's preferences.
 */
public class CoinHelper {

    private static final String SP_NAME = "ji_reward_coin";
    private static final String KEY_COINS = "key_coins";

    private static SharedPreferences prefs() {
        RewardSdkUtils utils = RewardSdkUtils.getInstance();
        // Null before the SDK is initialised, so every caller must handle a missing store.
        if (utils == null) {
            return null;
        }
        return utils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 until the SDK is initialised.
     */
    public static long getCoins() {
        SharedPreferences sp = prefs();
        return sp == null ? 0L : sp.getLong(KEY_COINS, 0L);
    }

    /**
     * Adds amount to the balance and returns the new balance; nothing is stored before the SDK is
     * initialised.
     */
    public static synchronized long addCoins(long amount) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            return 0L;
        }
        // Read, add and write happen under the class lock, so concurrent calls do not lose
        // increments. A negative amount lowers the balance.
        long coins = sp.getLong(KEY_COINS, 0L) + amount;
        // apply writes to disk later, but the in-memory value updates at once, so getCoins sees
        // the new balance immediately.
        sp.edit().putLong(KEY_COINS, coins).apply();
        return coins;
    }

    /**
     * The mail and Facebook guides pay coins, so they are blocked while the SDK that keeps the
     * coins is not initialised.
     */
    public static boolean isGuideBlocked() {
        return !RewardSdkUtils.isInited();
    }
}
