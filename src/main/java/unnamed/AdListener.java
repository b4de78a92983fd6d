package unnamed;

import com.midp.ads.AdError;
import com.midp.ads.AdEventListener;
import com.midp.ads.AdInfo;

/**
 * The listener of one show request: the entrance it was made from (for statistics, e.g. "app_6")
 * and the caller's callback, if any, that hears the ad's events.
 */
public class AdListener implements AdEventListener {
    private final String entrance;
    /**
     * May be null; every event then stops here and only the entrance name is used.
     */
    private final AdEventListener callback;

    public AdListener(String entrance, AdEventListener callback) {
        this.entrance = entrance;
        this.callback = callback;
    }

    public String getEntrance() {
        return entrance;
    }

    @Override
    public void onAdLoaded(AdInfo ad) {
        if (callback != null) {
            callback.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdFailed(AdError error) {
        if (callback != null) {
            callback.onAdFailed(error);
        }
    }

    @Override
    public void onAdShown(AdInfo ad) {
        if (callback != null) {
            callback.onAdShown(ad);
        }
    }

    @Override
    public void onAdClicked(AdInfo ad) {
        if (callback != null) {
            callback.onAdClicked(ad);
        }
    }

    @Override
    public void onAdClosed(AdInfo ad) {
        if (callback != null) {
            callback.onAdClosed(ad);
        }
    }

    @Override
    public void onRewarded(AdInfo ad, RewardResult reward) {
        if (callback != null) {
            callback.onRewarded(ad, reward);
        }
    }

    /**
     * The entrance name, so logging the listener prints e.g. "entrance_5".
     */
    @Override
    public String toString() {
        return entrance;
    }

    /**
     * Builds the entrance name from a prefix and appended parts: "app_" then "6" gives "app_6".
     */
    public static class Builder {
        private final StringBuilder entrance;

        public Builder(String prefix) {
            this.entrance = new StringBuilder(prefix);
        }

        /**
         * Parts are appended with no separator: "app_" then "6" then "_x" gives "app_6_x".
         */
        public Builder append(String part) {
            entrance.append(part);
            return this;
        }

        /**
         * A built listener has no callback, so its events are dropped and only the entrance name
         * is used.
         */
        public AdListener build() {
            return new AdListener(entrance.toString(), null);
        }
    }
}
