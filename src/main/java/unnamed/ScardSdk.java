package unnamed;

import android.content.Context;

/**
 * The scratch-card module as the SDK registry hands it out under "scard_sdk".
 */
public interface ScardSdk {
    /**
     * Registered as ScratchCardActivity::start.
     */
    boolean startScratchCard(Context context, String taskId);
}
