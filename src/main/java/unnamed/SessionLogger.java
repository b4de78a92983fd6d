package unnamed;

import com.midp.fwk.utils.LogUtils;

/**
 * Logs the session codes (213: a foreground session). Code 213 with a source marks the session's
 * end: its timer ("app_timer_all") is reported with the session's duration and a new one starts
 * with the next session; the day's first show ("app_show_all"), when this session began one, is
 * reported with it.
 */
public class SessionLogger {

    private final EventReporter reporter;

    SessionLogger(EventReporter reporter) {
        this.reporter = reporter;
    }

    public void log(int code) {
        // The start code is only logged.
        LogUtils.debug("Session", "start ", code);
    }

    public void log(int code, Object source) {
        LogUtils.debug("Session", "end ", code);
        // Other codes are only logged.
        if (code == 213) {
            for (String action : new String[]{"app_timer_all", "app_show_all"}) {
                AnalyticsTimedEvent timer = reporter.findTimedEvent(511, action);
                if (timer != null) {
                    // Removed before finishing, so a finished timer is not found again at the next
                    // session's end. A missing timer is skipped.
                    reporter.removeTimedEvent(511, action);
                    timer.finish();
                }
            }
        }
    }
}
