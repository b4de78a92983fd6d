package com.midp.fwk.analy.task;

import com.midp.fwk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.EventTracker;
import unnamed.Repository;
import unnamed.ServiceProvider;

/**
 * The analytics upload queue. Events wait in the tracker's {@link Repository}; an upload
 * ({@link AnalyticsTask}) takes all waiting events at once. {@link #enqueueNow} uploads at once,
 * {@link #enqueue}/{@link #enqueueCommon} within {@value #FLUSH_DELAY_MS} ms, {@link #enqueueLazy}
 * waits for another upload.
 */
public class ReportQueue {

    /**
     * Delay from the first common event to the upload; events queued meanwhile ride along.
     */
    static final long FLUSH_DELAY_MS = 10000;
    private static final ReportQueue instance = new ReportQueue();

    public static ReportQueue getInstance() {
        return instance;
    }

    public void enqueue(AnalyticsEvent<?> event) {
        enqueueCommon(event);
    }

    public void enqueueCommon(AnalyticsEvent<?> event) {
        ServiceProvider provider = add(event);
        if (provider != null) {
            // TaskScheduler keeps a pending flush, so a burst of events within 10 s causes one
            // upload, timed from the first.
            provider.getTaskScheduler().schedule(this::flush, FLUSH_DELAY_MS);
        }
    }

    public void enqueueNow(AnalyticsEvent<?> event) {
        if (add(event) != null) {
            // This flushes every waiting event, including earlier common and lazy ones, not just
            // this one.
            flush();
        }
    }

    public void enqueueLazy(AnalyticsEvent<?> event) {
        // Lazy events wait until some other flush drains the repository.
        add(event);
    }

    /**
     * Uploads every waiting event in one request.
     */
    public void flush() {
        ServiceProvider provider = EventTracker.getInstance();
        if (provider == null) {
            return;
        }
        List<AnalyticsEvent<?>> batch = provider.getRepository().drain();
        // An empty repository starts no task.
        if (!batch.isEmpty()) {
            provider.getTaskRunner().run(new AnalyticsTask(provider, batch));
        }
    }

    private ServiceProvider add(AnalyticsEvent<?> event) {
        ServiceProvider provider = EventTracker.getInstance();
        if (provider == null) {
            // Without a tracker the event is dropped, not held for later.
            LogUtils.warn("ReportQueue", "no tracker, dropped ", event.getAction());
            return null;
        }
        provider.getRepository().add(event);
        return provider;
    }

    /**
     * Puts a failed upload's events back in front of the waiting ones.
     */
    void putBack(ServiceProvider provider, List<AnalyticsEvent<?>> events) {
        // The list is copied, so the repository never shares the task's list.
        provider.getRepository().addFirst(new ArrayList<>(events));
    }
}
