package unnamed;

import android.content.Context;

/**
 * The turntable module as the SDK registry hands it out under "turn_sdk".
 */
public interface TurnSdk {
    boolean isAvailable();

    boolean startTurntable(Context context, String taskId);

    boolean startTurntableFromTask(Context context, String taskId, String scene, boolean autoShow);
}
