package unnamed;

import com.midp.ads.AdError;
import com.midp.ads.AdEventListener;
import com.midp.ads.AdInfo;

/**
 * The one listener object a placement's adapter keeps; it hands each event to whichever
 * AdListener was set last, or drops it when none is set.
 */
public class AdListenerWrapper implements AdEventListener {
    /**
     * A new listener also receives the later events of a show that is still running; null drops
     * them.
     */
    private AdListener listener;

    /**
     * Replaces rather than adds, so only one AdListener hears events at a time.
     */
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AdInfo ad) {
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdFailed(AdError error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }

    @Override
    public void onAdShown(AdInfo ad) {
        if (listener != null) {
            listener.onAdShown(ad);
        }
    }

    @Override
    public void onAdClicked(AdInfo ad) {
        if (listener != null) {
            listener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdClosed(AdInfo ad) {
        if (listener != null) {
            listener.onAdClosed(ad);
        }
    }

    @Override
    public void onRewarded(AdInfo ad, RewardResult reward) {
        if (listener != null) {
            listener.onRewarded(ad, reward);
        }
    }
}
