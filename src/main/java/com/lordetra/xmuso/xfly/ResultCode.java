package com.lordetra.xmuso.xfly;

/**
 * Short results shown to the player, each with its message.
 */
public enum ResultCode {
    NoNetWork("No network connection"),
    SpeedCountLimit("No speed-ups left today"),
    /**
     * message is shown as is by GameScreen.showResult.
     */
    notEnoughCoin("Not enough coins");

    public final String message;

    ResultCode(String message) {
        this.message = message;
    }
}
