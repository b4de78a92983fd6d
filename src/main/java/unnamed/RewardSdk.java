package unnamed;

import android.app.Activity;
import android.content.Context;

import com.ji.rewardsdk.common.utils.CoinHelper;
import com.ji.rewardsdk.luckmodule.scratchcard.view.activity.ScratchCardActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The reward SDK as the app drives it: registers the turntable and scratch-card modules, opens
 * the turntable once started (after loading), tells the task listeners of task changes, shows the
 * first-time guide and gives the rewarded-ad manager.
 */
public class RewardSdk {

    private static final String SP_NAME = "ji_reward_sdk";
    private static final String KEY_GUIDE_SHOWN = "key_guide_shown";

    /**
     * volatile for the double-checked creation in getInstance, so another thread does not see a
     * half-built object.
     */
    private static volatile RewardSdk instance;

    private final List<TaskChangeListener> taskListeners = new CopyOnWriteArrayList<>();
    private boolean started;

    private RewardSdk() {
        // Both modules are registered when the singleton is first made, so any getInstance call
        // leaves them in the registry.
        SdkRegistry.getInstance().register("turn_sdk", new TurntableAdapter());
        SdkRegistry.getInstance().register("scard_sdk", (ScardSdk) ScratchCardActivity::start);
    }

    public static RewardSdk getInstance() {
        if (instance == null) {
            synchronized (RewardSdk.class) {
                if (instance == null) {
                    instance = new RewardSdk();
                }
            }
        }
        return instance;
    }

    public static RewardAdManager getAdManager() {
        return RewardAdManager.getInstance();
    }

    /**
     * Starts the reward features; the turntable opens from now on.
     */
    public void start() {
        // Only start() sets this flag, and nothing resets it.
        started = true;
    }

    public boolean isTurntableEnabled() {
        return started;
    }

    public void addTaskListener(TaskChangeListener listener) {
        // Null and duplicate listeners are ignored, so each listener is told once per change.
        if (listener != null && !taskListeners.contains(listener)) {
            taskListeners.add(listener);
        }
    }

    public void removeTaskListener(TaskChangeListener listener) {
        taskListeners.remove(listener);
    }

    /**
     * Tells the task listeners that the task taskKey changed.
     */
    public void notifyTaskChanged(String taskKey) {
        // The copy-on-write list lets a listener add or remove listeners while being told, without
        // breaking this loop.
        for (TaskChangeListener listener : taskListeners) {
            listener.onTaskChanged(taskKey);
        }
    }

    public static boolean isGuideShown(Activity activity) {
        // False until showGuide has passed its checks once for these preferences.
        return activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(KEY_GUIDE_SHOWN, false);
    }

    /**
     * Shows the first-time guide: the player's coins, reported under entrance. It is shown once
     * unless force is true.
     */
    public static void showGuide(Activity activity, boolean force, AdListener entrance) {
        // A missing or finishing activity shows nothing, and so does an already seen guide unless
        // forced.
        if (activity == null || activity.isFinishing() || (!force && isGuideShown(activity))) {
            return;
        }
        // Marked as shown before the dialog opens, so even a forced show counts as seen. apply()
        // writes in the background.
        activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_GUIDE_SHOWN, true).apply();
        // The title is "guide_reward", so the dialog tracks "s_guide_reward" on show and
        // "c_guide_reward" on close.
        TaskGuideDialog dialog = new TaskGuideDialog(activity, "guide_reward", "reward guide", false, CoinHelper.getCoins(), 0);
        dialog.entrance = entrance;
        dialog.show();
    }
}
