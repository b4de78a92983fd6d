/*
 * Drives one Mintegral rewarded-video handler per load. Load builds the handler and registers this
 * loader as its listener. A successful load wraps the handler in an adapter whose present shows
 * the video. The SDK's show, close and show-failure callbacks then become this loader's
 * impression, reward and closed notifications.
 */
package unnamed;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

/**
 * Loads a Mintegral rewarded video and shows it through MintegralRewardWrapper; a fully viewed
 * video rewards.
 */
public class MintegralRewardLoader extends InterstitialAdLoader implements RewardVideoListener {
    private MTGRewardVideoHandler handler;
    private MintegralRewardWrapper wrapper;

    @Override
    protected void load() {
        // Each load replaces the handler, so the wrapper made in onVideoLoadSuccess refers to the
        // latest handler.
        handler = new MTGRewardVideoHandler(getContext(), adUnitId);
        handler.setRewardVideoListener(this);
        handler.load();
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        wrapper = new MintegralRewardWrapper(handler);
        AdAdapter<MintegralRewardWrapper> adapter = new AdAdapter<MintegralRewardWrapper>(wrapper) {
            @Override
            public void present() {
                adInstance.showVideo();
            }
        };
        adapter.setAdUnitId(adUnitId);
        adapter.setAdInfo(adInfo);
        notifyLoaded(adapter);
    }

    @Override
    public void onVideoLoadFail(String errorMsg) {
        notifyFailed(errorMsg);
    }

    @Override
    public void onAdShow() {
        notifyImpression();
    }

    @Override
    public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
        // Reward is sent before closed, so listeners already know the outcome when the close
        // arrives; an incomplete view reports reward false.
        notifyRewarded(isCompleteView);
        notifyClosed();
    }

    /**
     * A show that fails ends it and drops the cached video.
     */
    @Override
    public void onShowFail(String errorMsg) {
        if (wrapper != null) {
            wrapper.clearCache();
        }
        notifyClosed();
    }
}
