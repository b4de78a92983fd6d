package com.lordetra.xmuso.xfly;

/**
 * Switches of the game taken from its config.
 */
public class GameSettings {
    private final GameConfig config;

    public GameSettings(GameConfig config) {
        this.config = config;
    }

    public boolean isCoinBuyEnabled() {
        // Read from the config on each call, not cached.
        return config.values.coinBuy;
    }
}
