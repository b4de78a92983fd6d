package com.lordetra.xmuso.xfly;

import unnamed.LuckyStarSprite;

/**
 * The main game screen: the main view with its menu, and a lucky star whenever its timer is due
 * and none is out. On entry it brings the banner back (the loading scene hid it) and beats the
 * self-promotion heartbeat once a second.
 */
public class MainScene extends GameScene {
    public final MainView mainView;

    public MainScene() {
        mainView = new MainView();
        addChild(mainView);
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        GameContext game = (GameContext) stage;
        // Turns the SDK's overlays back on before the banner is shown.
        game.sdk.setEnabled(true);
        game.sdk.showBanner();
        // Repeat count -1: beats every second for as long as the scheduler keeps it.
        scheduler.schedule(1f, () -> game.sdk.showSelfPromotion(true), "self_heartbeat", -1);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        GameContext game = (GameContext) stage;
        // Only one star at a time. The timer is not restarted here, so a new star comes as soon as
        // luckyStar is null again, unless the timer was restarted.
        if (luckyStar == null && game.gameData.luckyStarTimer.isReady()) {
            luckyStar = new LuckyStarSprite();
            addChild(luckyStar);
        }
    }
}
