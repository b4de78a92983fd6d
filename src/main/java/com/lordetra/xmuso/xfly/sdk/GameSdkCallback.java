package com.lordetra.xmuso.xfly.sdk;

import com.badlogic.gdx.Gdx;
import com.fui.Logger;
import com.lordetra.xmuso.xfly.GameContext;
import com.lordetra.xmuso.xfly.StageEventType;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's side of the SDK callbacks: each one is moved onto the game thread and turned into
 * a game event (SDK ready, guide-button states, money, ad rewards).
 */
public class GameSdkCallback implements SdkCallback {
    private static final String TAG = "GameSdkCallback";
    private final GameContext game;
    /** The last state of each guide button, kept for a main menu that enters after it came. */
    private final Map<StageEventType, Object[]> guideStates = new HashMap<>();

    public GameSdkCallback(GameContext game) {
        this.game = game;
    }

    private void post(Runnable r) {
        // The SDK calls in on its own thread. Posting runs each callback on the render thread, so
        // game state is only touched there.
        Gdx.app.postRunnable(r);
    }

    @Override
    public void onInit(boolean jiSwitch) {
        post(() -> Logger.log(TAG, "onInit", jiSwitch));
    }

    @Override
    public void onSdkReady() {
        post(() -> game.dispatch(StageEventType.InitSdkFinish));
    }

    @Override
    public void onJiSwitchChanged() {
        post(() -> game.dispatch(StageEventType.JiSwitchChanged));
    }

    @Override
    public void onCoinsUpdated(long coins) {
        // Coins widen to float: above 16,777,216, not every count is held exactly.
        post(() -> game.gameData.setMoney(coins));
    }

    @Override
    public void onRewardedAd(int placementId, boolean rewarded) {
        // placementId is dropped. Only the rewarded flag reaches the game.
        post(() -> game.ads.onRewardedAd(rewarded));
    }

    @Override
    public void onInterstitialClosed(int taskId) {
        post(() -> Logger.log(TAG, "onInterstitialClosed", taskId));
    }

    @Override
    public void onMailTaskState(int state, boolean reward) {
        post(() -> dispatchGuideState(StageEventType.OnCheckGuideMailButtonState, state, reward));
    }

    @Override
    public void onFbTaskState(int state, boolean reward) {
        post(() -> dispatchGuideState(StageEventType.OnCheckGuideFBButtonState, state, reward));
    }

    private void dispatchGuideState(StageEventType type, Object... state) {
        // Only the latest state per button is kept. A new one replaces the old.
        guideStates.put(type, state);
        game.dispatch(type, state);
    }

    /** Tells the main menu, now listening, the guide states that came before it entered. */
    public void replayGuideStates() {
        for (Map.Entry<StageEventType, Object[]> state : guideStates.entrySet()) {
            // HashMap order: the mail and FB states replay in no fixed order.
            game.dispatch(state.getKey(), state.getValue());
        }
    }

    @Override
    public void onMailGuideClicked(int state, boolean reward) {
        // Click results are dispatched but not stored, so replayGuideStates does not repeat them.
        post(() -> game.dispatch(StageEventType.OnCheckGuideMailButtonState, state, reward));
    }

    @Override
    public void onFbGuideClicked(int state, boolean reward) {
        post(() -> game.dispatch(StageEventType.OnCheckGuideFBButtonState, state, reward));
    }

    @Override
    public void onDelayedResult(int resultCode) {
        post(() -> Logger.log(TAG, "onDelayedResult", resultCode));
    }
}
