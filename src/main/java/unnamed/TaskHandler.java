package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler a loaded ad posts its work to; releasing the ad clears it.
 */
public class TaskHandler extends Handler {

    public TaskHandler() {
        // The main looper, so posted work runs on the UI thread whichever thread makes the
        // handler.
        super(Looper.getMainLooper());
    }
}
