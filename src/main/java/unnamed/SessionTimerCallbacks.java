/*
 * Tracks foreground sessions from activity lifecycle callbacks. Starts and stops keep a count of
 * visible activities. When the count reaches zero, the timed event "app_timer_all" stops and event
 * 213 is logged with this object; the next resume of a tracked activity restarts the timer and
 * logs 213 again. A daily show event is resumed at most once per GMT-8 calendar day, and that day
 * is saved in preferences so the limit holds across restarts.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@TargetApi(14)
class SessionTimerCallbacks extends BaseLifecycleCallbacks {

    /**
     * Set by onActivityStarted while no session is active, and cleared once a resume has made the
     * session active.
     */
    private boolean pendingShow = false;
    private boolean sessionActive = false;
    private int commitDay;

    SessionTimerCallbacks(SessionLogger logger, EventReporter reporter) {
        super(logger, reporter);
        // The last day counted, stored as year*1000 + day of year, or 0 when nothing has been
        // stored yet.
        commitDay = reporter.getProvider().getPreferences().getInt("app_show_commit_day", 0);
    }

    private AnalyticsTimedEvent getTimer() {
        // Reuses the timed event with id 511 and this name if it exists, and creates it otherwise.
        AnalyticsTimedEvent timer = reporter.findTimedEvent(511, "app_timer_all");
        if (timer == null) {
            timer = reporter.createTimedEvent(511, "app_timer_all");
        }
        return timer;
    }

    private int activityCount = 0;
    private boolean configChanging = false;

    @Override
    public void onSessionStart() {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        reporter.getActivityStack().onDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        reporter.getActivityStack().onPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only a tracked activity starts a session. An untracked one leaves pendingShow set for
        // the next resume.
        if (pendingShow && isTracked(activity)) {
            sessionActive = true;
            getTimer().startTimer();
            logger.log(213);

            checkDayChanged();
        }

        if (sessionActive) {
            pendingShow = false;
        }
    }

    /**
     * Counts the first show of each day, using the GMT-8 calendar day.
     */
    private void checkDayChanged() {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT-8"));
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Day 45 of year Y gives Y*1000 + 45, and since a day of year never exceeds 366, each
        // calendar day gets its own number.
        int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        if (day != commitDay) {
            AnalyticsTimedEvent event = reporter.getTimedEvent(511, "app_show_all");
            event.resume();
            commitDay = day;
            reporter.getProvider().getPreferences().edit().putInt("app_show_commit_day", commitDay).commit();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activityCount == 0 || !sessionActive) {
            pendingShow = true;
        }

        // A start that follows a configuration-change stop skips the increment, just as that stop
        // skipped the decrement, so the count is unchanged across a rotation.
        if (configChanging) {
            configChanging = false;
            return;
        }

        // Clamps a negative count back to zero before counting this start.
        if (activityCount < 0) {
            activityCount = 0;
        }
        ++activityCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop caused by a configuration change leaves the count alone, so a rotation does not
        // end the session.
        if (activity.isChangingConfigurations()) {
            configChanging = true;
            return;
        }

        --activityCount;

        if (activityCount == 0) {
            sessionActive = false;
            getTimer().stopTimer();
            logger.log(213, this);
        }
    }
}
