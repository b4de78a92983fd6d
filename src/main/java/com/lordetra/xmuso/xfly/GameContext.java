package com.lordetra.xmuso.xfly;

import com.fui.Scene;
import com.fui.UiStage;
import com.lordetra.xmuso.xfly.sdk.GameSdkCallback;
import com.lordetra.xmuso.xfly.sdk.StatsSdk;

/**
 * The game's stage: the SDK, the game data and settings, statistics, ads and the lucky-star
 * reward, on a 720 x 1280 design screen.
 */
public class GameContext extends UiStage {
    public static final float DESIGN_WIDTH = 720;
    public static final float DESIGN_HEIGHT = 1280;

    public final StatsSdk sdk;
    public final GameSettings settings;
    public final GameData gameData;
    public final Statistics statistics;
    public final Ads ads;
    public final LuckyStarReward luckyStarReward;
    public final GameSdkCallback sdkCallback;

    /** Builds the stage and registers the game's callback with the SDK. */
    public GameContext(StatsSdk sdk) {
        super(DESIGN_WIDTH, DESIGN_HEIGHT);
        this.sdk = sdk;
        GameConfig gameConfig = new GameConfig();
        config = gameConfig;
        // Order matters: game data needs the settings, ads need statistics' reporter, and the
        // callback is registered last, so the SDK never reaches a half-built context.
        settings = new GameSettings(gameConfig);
        gameData = new GameData(gameConfig, settings);
        statistics = new Statistics(this);
        ads = new Ads(this, statistics.reporter);
        luckyStarReward = new LuckyStarReward(this);
        sdkCallback = new GameSdkCallback(this);
        sdk.setCallback(sdkCallback);
    }

    /** The running scene. */
    public Scene getScene() {
        return getCurrentScreen();
    }

    @Override
    public void render(float delta) {
        // Game data is updated before drawing, so each frame shows this tick's state.
        gameData.update(delta);
        super.render(delta);
    }
}
