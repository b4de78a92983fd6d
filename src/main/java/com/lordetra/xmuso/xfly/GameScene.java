package com.lordetra.xmuso.xfly;

import com.fui.Component;

import unnamed.LuckyStarSprite;

/**
 * A game screen with a layer for effects and room for one lucky star.
 */
public class GameScene extends GameScreen {
    public final Component effectLayer = new Component();
    /**
     * Null while no star is out. MainScene adds one only when this is null.
     */
    public LuckyStarSprite luckyStar;

    public GameScene() {
        effectLayer.setName("effectLayer");
        // Order 1000 draws effects above siblings with a lower order.
        effectLayer.setSortingOrder(1000);
        addChild(effectLayer);
    }
}
