package com.lordetra.xmuso.xfly;

/**
 * Events the game data sends to its listeners.
 */
public enum PlayerEventType {
    /**
     * Listeners take no arguments. They read the new value from GameData.
     */
    DrivePlaneFinishCountChange,
    ShowTaskBtnRedot,
    OnFingerGuideFinish,
    SpeedBuffChange,
    MoneyChange
}
