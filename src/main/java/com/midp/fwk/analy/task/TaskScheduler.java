package com.midp.fwk.analy.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs one pending task after a delay; scheduling again while one is pending keeps the first.
 */
public class TaskScheduler {

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "midp-analy-timer");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> pending;

    public synchronized void schedule(Runnable task, long delayMs) {
        // A request made while one is pending is dropped, not merged or delayed; once the first
        // has run, a new one can be scheduled.
        if (pending != null && !pending.isDone()) {
            return;
        }
        pending = executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
