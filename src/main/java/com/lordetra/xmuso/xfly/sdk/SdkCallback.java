package com.lordetra.xmuso.xfly.sdk;

/**
 * What the platform SDK reports back to the game. The SDK calls these on its own (Android UI)
 * thread.
 */
public interface SdkCallback {

    /** The SDK has started; jiSwitch is the switch state cached at that moment. */
    void onInit(boolean jiSwitch);

    /** The SDK is ready: the loading scene may hand over to the game. */
    void onSdkReady();

    void onJiSwitchChanged();

    /**
     * GameSdkCallback stores it as the game's money.
     */
    void onCoinsUpdated(long coins);

    /** A rewarded video finished; rewarded tells whether the reward was earned. */
    void onRewardedAd(int placementId, boolean rewarded);

    /**
     * GameSdkCallback only logs it.
     */
    void onInterstitialClosed(int taskId);

    /** State of the mail guide entry: state 1 shows it, 0 hides it, a negative one keeps it. */
    void onMailTaskState(int state, boolean reward);

    void onFbTaskState(int state, boolean reward);

    void onMailGuideClicked(int state, boolean reward);

    void onFbGuideClicked(int state, boolean reward);

    /** A result the SDK delivers after a delay. */
    void onDelayedResult(int resultCode);
}
