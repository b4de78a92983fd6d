package com.lordetra.xmuso.xfly;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.fui.BatchRenderComponent;
import com.lordetra.xmuso.xfly.sdk.StatsSdk;

import unnamed.SpineRenderer;

/**
 * The game's start: builds the stage on the SDK, starts the SDK and shows the loading scene,
 * then runs the stage once a frame.
 */
public class GameMain extends ApplicationAdapter {
    private final StatsSdk sdk;
    private GameContext game;

    public GameMain(StatsSdk sdk) {
        this.sdk = sdk;
    }

    public GameContext getGame() {
        return game;
    }

    @Override
    public void create() {
        game = new GameContext(sdk);
        // Skeletons are drawn only where there is a GL context; the headless backend has none.
        if (Gdx.gl != null) {
            BatchRenderComponent batch = new BatchRenderComponent();
            new SpineRenderer().attach(batch);
            game.setBatch(batch);
        }
        // Catching BACK keeps the system from handling it, so the key reaches game.keyDown.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                return game.keyDown(keycode);
            }

            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                // Both axes use the width's scale, matching resize, which keeps the design width
                // and scales the height by the screen's aspect. y stays top-down, as the input
                // reports it.
                return game.touchDown(toStage(x), toStage(y));
            }

            @Override
            public boolean touchUp(int x, int y, int pointer, int button) {
                game.touchUp(toStage(x), toStage(y));
                // touchUp is always reported as handled.
                return true;
            }
        });
        // SDK results are posted to the render thread, so they run after create returns, with the
        // loading scene already set.
        sdk.initSdk();
        game.setScene(new LoadingScene());
    }

    /** Screen pixels to design units (the stage is as wide as the design). */
    private float toStage(int pixels) {
        // Example: design width 720 on a screen 1080 wide maps pixel 540 to 360.
        return pixels * GameContext.DESIGN_WIDTH / Gdx.graphics.getWidth();
    }

    @Override
    public void resize(int width, int height) {
        // Skips zero sizes, such as when minimized, which would divide by zero.
        if (width > 0 && height > 0) {
            // Example: 1080x2340 with design width 720 gives a height of 720*2340/1080 = 1560.
            game.setSize(GameContext.DESIGN_WIDTH, GameContext.DESIGN_WIDTH * height / width);
        }
    }

    @Override
    public void render() {
        game.render(Gdx.graphics.getDeltaTime());
    }
}
