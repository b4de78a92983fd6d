/*
 * Runs AsyncTasks one after another on a single worker thread. enqueue registers itself as each
 * task's listener and starts the head of the queue when nothing is running. When the running task
 * reports back through onTaskFinished, the next queued task is started.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SerialTaskExecutor implements AsyncTask.TaskListener {

    private final ArrayDeque<AsyncTask> taskQueue;
    private AsyncTask current;
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    /**
     * One core and one maximum thread keep tasks serial.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1,
            TimeUnit.SECONDS, workQueue);

    public SerialTaskExecutor() {
        taskQueue = new ArrayDeque<>();
        current = null;
        // The worker thread ends after a second without tasks.
        executor.allowCoreThreadTimeOut(true);

    }

    private void runNext() {
        current = taskQueue.poll();
        if (current != null) {
            current.executeOn(executor);
        }
    }

    @Override
    public void onTaskFinished(AsyncTask task) {
        // Clearing current before runNext lets an empty queue leave the executor idle, so the next
        // enqueue starts at once.
        current = null;
        runNext();
    }

    public void enqueue(AsyncTask task) {
        // The listener must be set before the task can run, or its finish would never start the
        // next task.
        task.setTaskListener(this);
        taskQueue.add(task);
        if (current == null) {
            runNext();
        }
    }
}
