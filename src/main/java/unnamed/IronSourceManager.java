/*
 * Tracks whether ironSource set-up has run and, on the first call to initialize with a non-null
 * context, starts the state, lifecycle, device-info and settings helpers in that order.
 */
package unnamed;

import android.content.Context;

/**
 * The connector responsible for initializing ironSource.
 */
public class IronSourceManager {

    /**
     * Controls the initialization state of ironSource
     */
    private boolean initialized;



    private void requireContext(Context context) {
        IronSourceChecks.checkNotNull(context, "Application Context cannot be null");
    }

    String getVersion() {
        return "1.2.22-Ironsrc";
    }

    void initialize(Context context) {
        requireContext(context);
        // Only the first call runs the four inits; later calls still check the context but then do
        // nothing.
        if (!isInitialized()) {
            setInitialized(true);
            IronSourceStateWatcher.getInstance().init(context);
            IronSourceLifecycleWatcher.getInstance().init(context);
            IronSourceDeviceInfo.init(context);
            IronSourceSettingsWatcher.getInstance().init(context);
        }
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isInitialized() {
        return initialized;
    }
}
