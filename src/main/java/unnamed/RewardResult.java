package unnamed;

/**
 * Outcome of a rewarded ad show, handed to AdCallback.onRewarded: whether the reward was earned.
 */
public class RewardResult {
    /**
     * Fixed at construction; false means the reward was not earned.
     */
    private final boolean success;

    public RewardResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
