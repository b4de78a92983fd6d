/*
 * Wraps an AdCallback as an AdEventListener. Five of the six events pass straight through.
 * onRewarded adds to SessionRewards before passing the event on, so the count is already raised
 * when the app's callback runs.
 */
package unnamed;

import com.midp.ads.AdCallback;
import com.midp.ads.AdError;
import com.midp.ads.AdEventListener;
import com.midp.ads.AdInfo;

import org.cocos2dx.cpp.SessionRewards;

/**
 * Hands a rewarded video's events on to the app's callback, counting each earned reward in the
 * session's reward count first.
 */
public class RewardCallbackWrapper implements AdEventListener {
    private final AdCallback callback;

    public RewardCallbackWrapper(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(AdInfo ad) {
        callback.onAdLoaded(ad);
    }

    @Override
    public void onAdFailed(AdError error) {
        callback.onAdFailed(error);
    }

    @Override
    public void onAdShown(AdInfo ad) {
        callback.onAdShown(ad);
    }

    @Override
    public void onAdClicked(AdInfo ad) {
        callback.onAdClicked(ad);
    }

    @Override
    public void onAdClosed(AdInfo ad) {
        callback.onAdClosed(ad);
    }

    @Override
    public void onRewarded(AdInfo ad, RewardResult reward) {
        // Only a successful result adds to the session count; a failed one still reaches the
        // callback unchanged.
        if (reward.isSuccess()) {
            SessionRewards.getInstance().addReward();
        }
        callback.onRewarded(ad, reward);
    }
}
