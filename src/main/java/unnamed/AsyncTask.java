package unnamed;

import java.util.concurrent.Executor;

/**
 * A piece of background work run on a given executor; when its work returns (or throws) it tells
 * its listener that it finished.
 */
public abstract class AsyncTask {

    /**
     * Hears that a task finished.
     */
    public interface TaskListener {
        void onTaskFinished(AsyncTask task);
    }

    private TaskListener listener;

    protected abstract void doInBackground();

    public void setTaskListener(TaskListener listener) {
        this.listener = listener;
    }

    public void executeOn(Executor executor) {
        // Each executeOn queues a separate run, and each run notifies the listener.
        executor.execute(() -> {
            try {
                doInBackground();
            } finally {
                if (listener != null) {
                    listener.onTaskFinished(this);
                }
            }
        });
    }
}
