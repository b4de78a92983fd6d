package com.midp.ads;

/**
 * Process-wide tally of shown ads by kind (rewarded video, native, full screen, banner), sent with
 * the game's common analytics params.
 */
public class AdStats {
    /**
     * Created eagerly, so getInstance never returns null and needs no lock.
     */
    private static final AdStats instance = new AdStats();

    private final Counter counter = new Counter();

    public static AdStats getInstance() {
        return instance;
    }

    /**
     * Returns the live counter, not a copy; later shows change what callers read.
     */
    public Counter getCounter() {
        return counter;
    }

    /**
     * Counts one shown ad of the given type ("video", "native", "full" or "banner").
     */
    public synchronized void onAdShown(String adType) {
        // Matching is exact and case-sensitive; any other type counts nothing.
        if ("video".equals(adType)) {
            counter.videoTimes++;
        } else if ("native".equals(adType)) {
            counter.nativeTimes++;
        } else if ("full".equals(adType)) {
            counter.fullTimes++;
        } else if ("banner".equals(adType)) {
            counter.bannerTimes++;
        }
    }

    /**
     * The show counts by kind.
     */
    public static class Counter {
        private int videoTimes;
        private int nativeTimes;
        private int fullTimes;
        private int bannerTimes;

        public int getVideoTimes() {
            return videoTimes;
        }

        public int getNativeTimes() {
            return nativeTimes;
        }

        public int getFullTimes() {
            return fullTimes;
        }

        public int getBannerTimes() {
            return bannerTimes;
        }
    }
}
