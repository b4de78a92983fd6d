package unnamed;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Loads an IronSource rewarded video: loaded once the SDK has a video available; the unit id is
 * the IronSource placement it is shown under. The SDK has one listener, so a show points it back
 * at the loader of the ad shown.
 */
public class IronSourceRewardLoader extends InterstitialAdLoader implements RewardedVideoListener {
    private boolean loaded;

    @Override
    protected void load() {
        // The SDK has a single listener, so this loader takes it. A video that is already
        // available is reported at once instead of waiting for a change.
        IronSource.setRewardedVideoListener(this);
        if (IronSource.isRewardedVideoAvailable()) {
            onRewardedVideoAvailabilityChanged(true);
        }
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        // loaded makes the adapter get built and reported only once per loader; later availability
        // changes are ignored.
        if (!available || loaded) {
            return;
        }
        loaded = true;
        AdAdapter<IronSourceRewardedVideo> adapter = new AdAdapter<IronSourceRewardedVideo>(new IronSourceRewardedVideo(this, adUnitId)) {
            @Override
            public void present() {
                // Another loader may have taken the shared listener since the load, so it is
                // pointed back here before the show.
                IronSource.setRewardedVideoListener(IronSourceRewardLoader.this);
                adInstance.showRewardedVideo();
            }
        };
        adapter.setAdUnitId(adUnitId);
        adapter.setAdInfo(adInfo);
        notifyLoaded(adapter);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        notifyImpression();
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        notifyRewarded(true);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        notifyClosed();
    }
}
