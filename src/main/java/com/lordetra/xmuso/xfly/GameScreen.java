package com.lordetra.xmuso.xfly;

import com.fui.Scene;
import com.fui.TextLabel;

/**
 * A scene of the game proper: it shows short results to the player and keeps the HUD.
 */
public class GameScreen extends Scene {

    /** Counts the dialogs open over the screen. */
    public static class Hud {
        /**
         * Has no floor: each onDialogOpened must be paired with one onDialogClosed, or the count
         * drifts.
         */
        private int openDialogs;

        public void onDialogOpened() {
            openDialogs++;
        }

        public void onDialogClosed() {
            openDialogs--;
        }

        public boolean isDialogOpen() {
            return openDialogs > 0;
        }
    }

    public final Hud hud = new Hud();
    private final TextLabel resultLabel = new TextLabel();
    private ResultCode lastResult;

    public GameScreen() {
        resultLabel.setName("result");
        resultLabel.setVisible(false);
        // 300000 keeps the result above the effect layer (1000) and other children.
        resultLabel.setSortingOrder(300000);
        addChild(resultLabel);
    }

    /** Shows the result's message for two seconds. */
    public void showResult(ResultCode code) {
        // Kept after the label hides again.
        lastResult = code;
        resultLabel.setText(code.message);
        resultLabel.setVisible(true);
        scheduler.schedule(2f, () -> resultLabel.setVisible(false), "result", 1);
    }

    public ResultCode getLastResult() {
        return lastResult;
    }
}
