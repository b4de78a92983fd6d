package com.lordetra.xmuso.xfly;

/**
 * Events sent on the stage, mostly turned from SDK callbacks.
 */
public enum StageEventType {
    /** The SDK is ready. */
    InitSdkFinish,
    /** Mail guide button: args (int state, boolean reward). */
    OnCheckGuideMailButtonState,
    /** Facebook guide button: args (int state, boolean reward). */
    OnCheckGuideFBButtonState,
    /**
     * Sent with no args by GameSdkCallback.onJiSwitchChanged.
     */
    JiSwitchChanged
}
