package com.midp.ads;

import unnamed.RewardResult;

/**
 * An AdEventListener to subclass: every event does nothing unless overridden. The short forms
 * onAdClosed() and onRewarded() are for callers that need no details; a successful reward calls
 * onRewarded().
 */
public abstract class AdCallback implements AdEventListener {
    @Override
    public void onAdLoaded(AdInfo ad) {
    }

    @Override
    public void onAdFailed(AdError error) {
    }

    @Override
    public void onAdShown(AdInfo ad) {
    }

    @Override
    public void onAdClicked(AdInfo ad) {
    }

    /**
     * Forwards to the no-argument form, so a caller that overrides only onAdClosed() still gets
     * the event.
     */
    @Override
    public void onAdClosed(AdInfo ad) {
        onAdClosed();
    }

    @Override
    public void onRewarded(AdInfo ad, RewardResult reward) {
        // A failed reward never reaches onRewarded().
        if (reward.isSuccess()) {
            onRewarded();
        }
    }

    public void onAdClosed() {
    }

    public void onRewarded() {
    }
}
