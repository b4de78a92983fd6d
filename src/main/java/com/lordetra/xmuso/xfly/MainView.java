package com.lordetra.xmuso.xfly;

import com.fui.BaseDialog;
import com.fui.Button;
import com.fui.Scene;
import com.lordetra.xmuso.xfly.sdk.EntranceButtonType;

import unnamed.BaseScene;
import unnamed.MainMenuController;

/**
 * The main screen's view: the menu buttons from the MainScene view file, run by
 * MainMenuController, the finger guide, and the windows and results the menu opens.
 */
public class MainView extends BaseScene {

    /** The finger that points at a button until the player taps it. */
    public static class FingerGuide {
        private String guiding;

        public void start(String name) {
            guiding = name;
        }

        public void finish() {
            guiding = null;
        }

        public boolean isGuiding(String name) {
            return name.equals(guiding);
        }
    }

    public final FingerGuide fingerGuide = new FingerGuide();
    public final MainMenuController menu;

    public MainView() {
        // The view is loaded and sized before the controller is built, which is handed this view.
        loadView("MainScene");
        onSizeChanged();
        menu = new MainMenuController(this);
    }

    @Override
    protected void onEnter() {
        menu.attach(gameModel);
        // Replays guide states that came before entry, once the menu is attached.
        game.sdkCallback.replayGuideStates();
        gameModel.addListener(this, PlayerEventType.SpeedBuffChange, () -> {
            menu.refreshSpeedButton();
            menu.refreshCountBadge();
        });
        gameModel.addListener(this, PlayerEventType.MoneyChange, () -> menu.updateMoneyHead(gameModel.getMoney()));
        gameModel.addListener(this, PlayerEventType.OnFingerGuideFinish, fingerGuide::finish);
        game.addEventListener(this, StageEventType.JiSwitchChanged, menu::refreshMoneyVisibility);
        // Repeat count -1: refreshes the menu every second while on screen.
        timers.schedule(1, menu::refresh, "menuRefresh", -1);
        ((Button) getChild("m_rouletteBtn")).addClick(b -> game.sdk.onEntranceClicked(EntranceButtonType.Roulette), 1f);
        ((Button) getChild("m_scratchCardBtn")).addClick(b -> game.sdk.onEntranceClicked(EntranceButtonType.ScratchCard), 1f);
        // A new player is shown the speed button first.
        if (gameModel.getOpenCount() <= 1) {
            // An open count of 0 or 1 means a first launch.
            fingerGuide.start("speed");
        }
    }

    @Override
    protected void onExit() {
        menu.detach();
        menu.register();
        // Drops every listener added here with this as owner, on both the stage and the game data.
        // Any listener registered with another owner would stay.
        game.removeListeners(this);
        gameModel.removeListeners(this);
    }

    public void showWindow(Class<? extends BaseDialog> type) {
        ((Scene) stage.getCurrentScreen()).openPanel(type);
    }

    public void showResult(ResultCode code) {
        ((GameScreen) stage.getCurrentScreen()).showResult(code);
    }
}
