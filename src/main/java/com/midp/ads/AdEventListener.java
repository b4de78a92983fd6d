package com.midp.ads;

import unnamed.RewardResult;

/**
 * Events of one ad placement: loaded, failed, shown, clicked, closed and, for rewarded ads, the
 * reward outcome.
 */
public interface AdEventListener {
    void onAdLoaded(AdInfo ad);

    void onAdFailed(AdError error);

    void onAdShown(AdInfo ad);

    void onAdClicked(AdInfo ad);

    void onAdClosed(AdInfo ad);

    /**
     * The result may be unsuccessful; AdCallback passes on only successes.
     */
    void onRewarded(AdInfo ad, RewardResult reward);
}
