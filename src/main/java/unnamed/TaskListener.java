package unnamed;

/**
 * Listener of a task handler, told when the handler is released.
 */
public interface TaskListener {
    /**
     * Called when its handler is released.
     */
    void onRelease();
}
