package unnamed;

import android.app.Activity;

import com.ji.rewardsdk.statics.StaticsHelper;
import com.midp.ads.AdEventListener;

/**
 * The reward SDK's way to show a rewarded video: the placement's ad through AdManager, the
 * callback hearing reward and close, the entrance kept for statistics.
 */
public class RewardAdManager {
    private static final RewardAdManager instance = new RewardAdManager();

    public static RewardAdManager getInstance() {
        return instance;
    }

    public void showRewardAd(int placementId, Activity activity, AdEventListener callback, AdListener entrance) {
        // The activity is recorded first, so the entrance manager holds it before the show starts.
        AdEntranceManager.getInstance().setActivity(activity);
        String name = StaticsHelper.toStaticsInfo(entrance);
        // The entrance's statistics name labels both the placement and the listener wrapping
        // callback.
        AdManager.getInstance().showInterstitialWith(placementId, activity, new AdPlacement(name), new AdListener(name, callback));
    }
}
