/*
 * Tracks whether AdColony set-up has run and, on the first call to initialize with a non-null
 * context, starts the state, lifecycle, device-info and settings helpers in that order.
 */
package unnamed;

import android.content.Context;

/**
 * The connector responsible for initializing AdColony.
 */
public class AdColonyManager {

    /**
     * Controls the initialization state of AdColony
     */
    private boolean initialized;



    private void requireContext(Context context) {
        AdColonyChecks.checkNotNull(context, "Application Context cannot be null");
    }

    String getVersion() {
        return "1.3.1-Adcolony";
    }

    void initialize(Context context) {
        requireContext(context);
        // Only the first call runs the four inits; later calls still check the context but then do
        // nothing. The flag is set before the helpers run.
        if (!isInitialized()) {
            setInitialized(true);
            AdColonyStateWatcher.getInstance().init(context);
            AdColonyLifecycleWatcher.getInstance().init(context);
            AdColonyDeviceInfo.init(context);
            AdColonySettingsWatcher.getInstance().init(context);
        }
    }

    void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    boolean isInitialized() {
        return initialized;
    }

}
