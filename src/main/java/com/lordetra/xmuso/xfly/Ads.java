package com.lordetra.xmuso.xfly;

/**
 * Plays rewarded videos for ad points through the SDK and hands the reward to the game data.
 */
public class Ads {

    /** Statistics of the ad dialogs. */
    public static class AdTracker {
        private final StatsReporter reporter;

        AdTracker(StatsReporter reporter) {
            this.reporter = reporter;
        }

        /** A speed-up was granted: 1 bought with gold, 2 by video. */
        public void record(int way) {
            reporter.logAccelerate(way);
        }

        /** The dialog of the ad point closed. */
        public void record(AdPointId pointId) {
            reporter.onAdPointClosed(pointId);
        }

        public void recordClose() {
            reporter.logAccelerateClose();
        }

        /** The dialog of the ad point opened. */
        public void recordShow(AdPointId pointId) {
            reporter.onAdPoint(pointId);
        }
    }

    public final AdTracker tracker;
    private final GameContext game;
    private AdPointId pending;

    Ads(GameContext game, StatsReporter reporter) {
        this.game = game;
        this.tracker = new AdTracker(reporter);
    }

    /** Shows the rewarded video for the ad point; the result comes through onRewardedAd. */
    public void playVideo(AdPointId pointId) {
        // Only one video is pending at a time; playing another before the result arrives replaces
        // it, so any reward goes to the later point.
        pending = pointId;
        game.statistics.reporter.logAdPoint(pointId);
        game.sdk.showRewardVideo(pointId.txtId);
    }

    /** The SDK's video result: a reward goes to the ad point the last video was played for. */
    public void onRewardedAd(boolean rewarded) {
        AdPointId pointId = pending;
        // Cleared first, so a repeated or late SDK result grants nothing.
        pending = null;
        // An unrewarded result, or one with no pending point, is dropped.
        if (rewarded && pointId != null) {
            game.gameData.onAdRewarded(pointId);
        }
    }
}
