package unnamed;

import android.app.Activity;
import android.content.Context;

import com.midp.fwk.utils.PrefsStore;
import com.midp.fwk.utils.PrefsUtils;

import org.cocos2dx.cpp.RemoteConfigs;
import org.json.JSONObject;

/**
 * The switch that opens the reward features (tasks, coins, turntable, scratch card). The remote
 * config "ji_ab" turns it on with ji_switch = 1; once the app has seen it open it stays open on
 * this install.
 */
public class JiSwitch {
    private static final String OPENED_KEY = "ji_switch_opened";
    private static PrefsStore prefs;
    private static int configId = -1;
    private static Context requestedFor;

    public static boolean isOpen(Context context) {
        Context app = context.getApplicationContext();
        // This also stores the prefs that onSwitchOpened writes to, so isOpen must run before
        // onSwitchOpened.
        prefs = PrefsUtils.getDefault(app);
        // Once the opened flag is stored, this returns true without looking at the remote config.
        if (prefs.getBoolean(OPENED_KEY, false)) {
            return true;
        }
        // The config is asked for once per application.
        if (requestedFor != app) {
            requestedFor = app;
            configId = RemoteConfig.getInstance().requestConfig(RemoteConfigs.AbTestKeys.jiAbKey);
        }
        // Until the config is there the result is null, and the switch reads as closed.
        JSONObject config = RemoteConfig.getInstance().getConfig(configId);
        return config != null && config.optInt("ji_switch", 0) == 1;
    }

    /**
     * Keeps the switch open from now on; call after isOpen has returned true.
     */
    public static void onSwitchOpened() {
        prefs.putBoolean(OPENED_KEY, true);
    }

    public static void openTurntable(Activity activity, String source) {
        // The turntable and the scratch card open only when their SDK is registered; otherwise the
        // call does nothing.
        TurnSdk sdk = SdkRegistry.getInstance().getTurnSdk();
        if (sdk != null) {
            sdk.startTurntable(activity, source);
        }
    }

    public static void openScratchCard(Activity activity, String source) {
        ScardSdk sdk = SdkRegistry.getInstance().getScardSdk();
        if (sdk != null) {
            sdk.startScratchCard(activity, source);
        }
    }
}
