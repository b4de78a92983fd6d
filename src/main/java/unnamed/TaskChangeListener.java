package unnamed;

/**
 * Told when a task of the reward SDK changes, by the task's key.
 */
public interface TaskChangeListener {
    /**
     * RewardSdk.notifyTaskChanged calls it on the caller's thread.
     */
    void onTaskChanged(String taskKey);
}
