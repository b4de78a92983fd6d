package com.lordetra.xmuso.xfly;

/**
 * What a tapped lucky star gives: the configured gold.
 */
public class LuckyStarReward {
    private final GameContext game;

    LuckyStarReward(GameContext game) {
        this.game = game;
    }

    public void claim() {
        // Adds straight to gold, and no event is dispatched.
        game.gameData.getGold().add(((GameConfig) game.config).values.luckyStar_reward);
    }
}
