/*
 * An analytics event that times itself with a lazily created Stopwatch and adds the elapsed time
 * as event_duration when it is reported. resume and pause start and stop the timer and track a
 * paused flag. finish, or the static reportCommon, reportLazy and reportNow, sends the event
 * through ReportQueue with a chosen priority. Whether the event is enabled or not, each report is
 * recorded by EventRecorder and marked as reported.
 */
package unnamed;

import com.midp.fwk.analy.task.ReportPriority;
import com.midp.fwk.analy.task.ReportQueue;

import java.util.concurrent.TimeUnit;

/**
 * 带耗时分析的统计事件
 *
 */
public class AnalyticsTimedEvent extends AnalyticsEvent<AnalyticsTimedEvent> {

    private Stopwatch stopwatch;
    /**
     * Starts paused: resume starts the timer only while paused, pause stops it only while running.
     */
    private boolean paused = true;
    private TimeUnit timeUnit = TimeUnit.MILLISECONDS;

    public AnalyticsTimedEvent(int type, String action) {
        super(type, action);
    }

    /**
     * @param priority the queue to use, or null for the default one
     */
    private void report(ReportPriority priority) {
        if (isEnabled()) {
            // The duration is read at report time, before prepare runs.
            addParam("event_duration", getDuration());
            prepare();
            // A null priority, as passed by finish, uses the default enqueue.
            if (priority == null)
                ReportQueue.getInstance().enqueue(this);
            else if (priority == ReportPriority.common)
                ReportQueue.getInstance().enqueueCommon(this);
            else if (priority == ReportPriority.now)
                ReportQueue.getInstance().enqueueNow(this);
            else if (priority == ReportPriority.lazy)
                ReportQueue.getInstance().enqueueLazy(this);

        }
        // Recording and the reported flag happen even when the event is disabled and nothing is
        // queued.
        EventRecorder.getInstance().record(this);
        setReported(true);

    }

    public static void reportCommon(AnalyticsTimedEvent event) {
        event.report(ReportPriority.common);
    }

    public static void reportLazy(AnalyticsTimedEvent event) {
        event.report(ReportPriority.lazy);
    }

    public static void reportNow(AnalyticsTimedEvent event) {
        event.report(ReportPriority.now);
    }

    private Stopwatch getStopwatch() {
        // Created on first use, so timeUnit is read at that moment.
        if (stopwatch == null)
            stopwatch = new Stopwatch(timeUnit);
        return stopwatch;
    }

    public void resume() {
        if (!paused)
            return;
        paused = false;
        startTimer();
    }

    public void pause() {
        if (paused)
            return;
        paused = true;
        stopTimer();
    }

    public long getDuration() {
        return getStopwatch().getElapsed();
    }

    /**
     * Called directly, this does not change the paused flag.
     */
    public void stopTimer() {
        getStopwatch().stop();
    }

    public void startTimer() {
        // The start time is passed in as wall-clock milliseconds.
        getStopwatch().start(System.currentTimeMillis());
    }

    public void finish() {
        report(null);
    }
}
