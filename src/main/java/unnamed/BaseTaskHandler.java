package unnamed;

/**
 * Holds a task's listener and strategy until it is released.
 */
public class BaseTaskHandler<T> {
    protected T listener;
    protected DefaultTaskStrategy strategy;

    public BaseTaskHandler(T listener) {
        this.listener = listener;
    }

    /**
     * Drops both references; listener and strategy are null afterwards.
     */
    public void release() {
        this.listener = null;
        this.strategy = null;
    }
}
