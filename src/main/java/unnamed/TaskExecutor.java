/*
 * Runs request tasks on one shared cached pool whose daemon threads, named "midp-task", never keep
 * the process alive.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The framework's background pool for requests.
 */
public class TaskExecutor {

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "midp-task");
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
