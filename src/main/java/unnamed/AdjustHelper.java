package unnamed;

import android.content.Context;

import com.midp.fwk.utils.LogUtils;

/**
 * Start of the Adjust attribution SDK; AppInitializer calls init only when the SDK is bundled
 * (it is not in this build).
 */
public class AdjustHelper {

    private static final AdjustHelper instance = new AdjustHelper();

    public static AdjustHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Only logs the package name; the context must not be null.
        LogUtils.debug("Adjust", "init ", context.getPackageName());
    }
}
