/*
 * Task handler that uses DefaultTaskStrategy and notifies its listener on release before the base
 * class releases.
 */
package unnamed;

public class RewardTaskHandler extends BaseTaskHandler<TaskListener> {
    public RewardTaskHandler(TaskListener listener) {
        super(listener);
        this.strategy = new DefaultTaskStrategy();
    }

    @Override
    public void release() {
        if(this.listener != null) {
            this.listener.onRelease();
        }

        super.release();
    }
}
