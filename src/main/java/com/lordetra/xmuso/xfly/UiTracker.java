package com.lordetra.xmuso.xfly;

/**
 * Turns taps on the main menu into statistics events through the reporter.
 */
public class UiTracker {
    private final StatsReporter reporter;

    UiTracker(StatsReporter reporter) {
        this.reporter = reporter;
    }

    public void trackButtonClick(int buttonId) {
        // The buttonId is passed on unchanged.
        reporter.logClickIcon(buttonId);
    }

    /** An icon came into view; channel 513 is the priority channel. */
    public void trackShow(int channel, int iconId) {
        reporter.logIconEvent(channel, iconId);
    }

    /** opType: 1 window opened, 2 buff already on, 3 no speed-ups left. */
    public void trackSpeedClick(int opType) {
        reporter.logIntEvent("c_speed_click", opType);
    }

    public void trackShopClick() {
        // These fixed names are what the events are reported under. Renaming one reports it under
        // a new name.
        reporter.logEvent("c_shop_click");
    }

    public void trackIntroduceClick() {
        reporter.logEvent("c_introduce_click");
    }

    public void trackSettingClick() {
        reporter.logEvent("c_setting_click");
    }

    public void trackGuideClick() {
        reporter.logEvent("c_guide_click");
    }
}
