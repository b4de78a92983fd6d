package unnamed;

import android.content.Context;

import com.midp.fwk.utils.LogUtils;

/**
 * Start of the AppsFlyer attribution SDK; AppInitializer calls init only when the SDK is bundled
 * (it is not in this build).
 */
public class AppsFlyerHelper {

    private static final AppsFlyerHelper instance = new AppsFlyerHelper();

    public static AppsFlyerHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Only logs the package name; the context must not be null.
        LogUtils.debug("AppsFlyer", "init ", context.getPackageName());
    }
}
