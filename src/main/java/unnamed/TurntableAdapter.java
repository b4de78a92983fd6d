/*
 * Exposes the turntable feature through TurnSdk. Any Throwable from the SDK or the activity start
 * is caught, and false is returned in its place. Each start method checks availability first and
 * returns false when the turntable is disabled. Otherwise it returns whatever the
 * TurntableActivity start call reports.
 */
package unnamed;

import android.content.Context;

import com.ji.rewardsdk.luckmodule.turntable.view.activity.TurntableActivity;

public class TurntableAdapter implements TurnSdk {
    @Override
    public boolean isAvailable() {
        boolean ret;
        try {
            // A failure here, including an Error, counts as not available.
            ret = RewardSdk.getInstance().isTurntableEnabled();
        }
        catch(Throwable th) {
            ret = false;
        }

        return ret;
    }

    @Override
    public boolean startTurntable(Context context, String taskId) {
        boolean ret = false;
        try {
            if (!this.isAvailable()) {
                return ret;
            }
            ret = TurntableActivity.start(context, taskId);
        }
        catch (Throwable th) {
            return ret;
        }
        return ret;
    }

    @Override
    public boolean startTurntableFromTask(Context context, String taskId, String scene, boolean autoShow) {
        boolean ret = false;
        try {
            if (!this.isAvailable()) {
                return ret;
            }
            ret = TurntableActivity.startFromTask(context, taskId, scene, autoShow);
        }
        catch (Throwable th) {
            return ret;
        }
        return ret;
    }
}
