package com.lordetra.xmuso.xfly;

/**
 * The game's statistics: the reporter that sends events to the SDK and the tracker of UI
 * actions built on it.
 */
public class Statistics {
    public final StatsReporter reporter;
    public final UiTracker tracker;

    Statistics(GameContext game) {
        reporter = new StatsReporter(game);
        // The tracker is built after the reporter, since it sends through it.
        tracker = new UiTracker(reporter);
    }
}
