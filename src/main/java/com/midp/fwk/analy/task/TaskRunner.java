package com.midp.fwk.analy.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the analytics uploads one after another on one background thread.
 */
public class TaskRunner {

    /**
     * One thread runs uploads in order; as a daemon it does not keep the JVM alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "midp-analy");
        t.setDaemon(true);
        return t;
    });

    public void run(Runnable task) {
        executor.execute(task);
    }
}
