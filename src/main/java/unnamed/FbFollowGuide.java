package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ji.rewardsdk.statics.StatisticsAgent;
import com.midp.fwk.utils.LogUtil;
import com.midp.fwk.utils.SpStore;
import com.midp.fwk.utils.SpUtil;

import org.json.JSONObject;

/**
 * Singleton that offers a one-time reward for following the app's Facebook page: the entry shows
 * once the two remote config switches are on, a click opens the page, and coming back from it
 * counts as the follow.
 */
public class FbFollowGuide {

    public static final int REQUEST_CODE = 0x0fb1;

    /**
     * Created on first use under the class lock.
     */
    private static FbFollowGuide instance;

    private final String logTag = "GuideFbFollow";
    private final String rewardedKey = "sp_has_rewarded";
    private final String clickedKey = "sp_has_clicked";
    private Activity activity;
    private SpStore prefs;
    private FbFollowListener listener;
    private String pageUrl;
    private String packageName;
    private int serverId = -1;
    private boolean abEnabled;
    private boolean entryOpen;
    private boolean followPending;
    private final ConfigCallback configCallback = new ConfigCallback() {
        @Override
        public void onConfigChanged(int id, boolean fromCache) {
            JSONObject json = ConfigCenter.getInstance().getConfig(serverId);
            if (json == null) {
                LogUtil.d(logTag, "config empty, ServerID = " + serverId);
                return;
            }
            // A missing key defaults to 2, which counts as off; only 1 turns a switch on.
            boolean moduleOpen = json.optInt("fb_icon_switch", 2) == 1;
            boolean switchOpen = json.optInt("lucky_gold_switch", 2) == 1;
            abEnabled = moduleOpen && switchOpen;
            LogUtil.d(logTag, "switch = " + abEnabled);
            // Once rewarded, the entry stays hidden whatever the config says.
            if (!hasRewarded()) {
                setEntryVisible(abEnabled);
            }
        }
    };

    private FbFollowGuide() {
    }

    public static FbFollowGuide getInstance() {
        if (instance == null) {
            synchronized (FbFollowGuide.class) {
                if (instance == null) {
                    instance = new FbFollowGuide();
                }
            }
        }
        return instance;
    }

    /**
     * @param pageUrl     the page to follow
     * @param packageName the app that should open the page, or null for any
     */
    public void init(Activity activity, int serverId, String pageUrl, String packageName, FbFollowListener listener) {
        // Bad arguments leave the earlier state untouched.
        if (serverId <= 0 || activity == null || activity.isFinishing() || listener == null) {
            LogUtil.d(logTag, "init: bad arguments");
            return;
        }
        this.activity = activity;
        this.serverId = serverId;
        this.pageUrl = pageUrl;
        this.packageName = packageName;
        this.listener = listener;
        // The preferences are opened once and kept across later init calls.
        if (prefs == null) {
            prefs = SpUtil.get(activity.getApplicationContext(), "MSGFbFollow");
        }
        // The entry stays hidden until the config reports both switches on.
        setEntryVisible(false);
        // Already paid: the config listener is never added, so the entry stays hidden.
        if (hasRewarded()) {
            return;
        }
        // true replays a stored config at once, so the entry can show before the back-end answers.
        ConfigCenter.getInstance().addListener(serverId, configCallback, true);
    }

    /**
     * Opens the page when the entry is open; the result arrives through handleActivityResult.
     */
    public void show() {
        // All four must hold: prefs set by init, not yet paid, both switches on and the entry
        // open.
        if (prefs == null || hasRewarded() || !abEnabled || !entryOpen) {
            LogUtil.e(logTag, "show: entry not open");
            return;
        }
        // When the host handles the follow itself, nothing is recorded or opened.
        if (listener.isFollowHandled()) {
            return;
        }
        // Marked before opening, so the entry no longer counts as new even if no app can open the
        // page.
        prefs.putBoolean(clickedKey, true);
        StatisticsAgent.newEvent("c_fb_follow").send();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
            // Set only once the page opened, so a failed start never reaches onFollowResult(true).
            followPending = true;
        } catch (ActivityNotFoundException e) {
            // No app can show the page; failure is reported at once.
            listener.onFollowResult(false);
        }
    }

    /**
     * Coming back from the page counts as the follow.
     */
    public void handleActivityResult() {
        if (!followPending) {
            return;
        }
        // Cleared first so a second result does not count again.
        followPending = false;
        // Only reports success; the reward is paid in giveReward.
        if (listener != null && !hasRewarded()) {
            listener.onFollowResult(true);
        }
    }

    /**
     * Pays once, only while the entry is open.
     */
    public void giveReward() {
        if (prefs == null || hasRewarded() || !entryOpen) {
            LogUtil.e(logTag, "giveReward: refused");
            return;
        }
        // Stored before hiding, so the flag survives restarts and blocks a second payment.
        prefs.putBoolean(rewardedKey, true);
        setEntryVisible(false);
    }

    /**
     * prefs must already be set by init.
     */
    private boolean hasRewarded() {
        return prefs.getBoolean(rewardedKey, false);
    }

    private void setEntryVisible(boolean visible) {
        // entryOpen follows the last visibility passed, hidden included.
        entryOpen = visible;
        if (visible) {
            // The show event fires each time the entry is made visible.
            StatisticsAgent.newEvent("s_fb_follow").send();
        }
        // Listener calls go to the UI thread, whatever thread the config arrived on.
        UiThreads.runOnUiThread(() -> {
            if (listener != null) {
                // The second argument is true while the entry was never clicked.
                listener.onEntryStateChanged(visible, !prefs.getBoolean(clickedKey, false));
            }
        });
    }

    public interface FbFollowListener {
        /**
         * Returns true when the host handles the follow itself; the page is then not opened.
         */
        boolean isFollowHandled();

        long getRewardAmount();

        void onEntryStateChanged(boolean isShow, boolean isNewEntry);

        void onFollowResult(boolean success);
    }
}
