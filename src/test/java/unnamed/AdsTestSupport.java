package unnamed;

import com.midp.ads.AdCallback;
import com.midp.ads.AdError;
import com.midp.ads.AdInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test help for the ad layer: a callback that records the events it hears, and a fresh ad server
 * address for AdsConfigRequest (which keeps the first one it finds).
 */
final class AdsTestSupport {

    private AdsTestSupport() {
    }

    static void forgetAdServerUrl() throws Exception {
        // The field name has to match AdsConfigRequest's static field. The null instance in set()
        // works only because the field is static.
        Field url = AdsConfigRequest.class.getDeclaredField("requestUrl");
        url.setAccessible(true);
        url.set(null, null);
    }

    /** Records "loaded:network", "shown:network", "rewarded:true", "closed", "failed:code". */
    static class Recorder extends AdCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded(AdInfo ad) {
            events.add("loaded:" + ad.getNetwork());
        }

        @Override
        public void onAdShown(AdInfo ad) {
            events.add("shown:" + ad.getNetwork());
        }

        @Override
        public void onRewarded(AdInfo ad, RewardResult reward) {
            events.add("rewarded:" + reward.isSuccess());
        }

        @Override
        public void onAdClosed(AdInfo ad) {
            events.add("closed");
        }

        @Override
        public void onAdFailed(AdError error) {
            events.add("failed:" + error.getCode());
        }

        /**
         * True if any recorded event starts with prefix, e.g. "failed:" for a failure with any
         * code.
         */
        boolean has(String prefix) {
            for (String event : events) {
                if (event.startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }

        /** The events with the network names left out. */
        List<String> kinds() {
            List<String> kinds = new ArrayList<>();
            for (String event : events) {
                // Only "loaded:" and "shown:" lose their suffix, so "loaded:applovin" becomes
                // "loaded", while "rewarded:true" and "failed:code" stay whole.
                kinds.add(event.startsWith("loaded:") || event.startsWith("shown:") ? event.substring(0, event.indexOf(':')) : event);
            }
            return kinds;
        }
    }
}
