package unnamed;

import android.content.Context;

import com.dog.condo.merge.idle.android.R;
import com.ji.rewardsdk.statics.StatisticsHelper;

/**
 * Shows the coins a guide task paid (mail, Facebook follow) and reports its show and close under
 * the guide's entrance: "s_" and "c_" before the dialog's name.
 */
public class TaskGuideDialog extends BaseRewardDialog {

    public TaskGuideDialog(Context context, String title, String adType, boolean isSmall, long rewardAmount, long autoSec) {
        super(context, R.layout.aa, title, adType, isSmall, rewardAmount, autoSec);
    }

    public void setGuideConfig(GuideConfig config) {
        // The GuideConfig becomes the entrance the show and close are reported under.
        this.entrance = config;
    }

    @Override
    public void show() {
        super.show();
        // Tracked after the base class has shown the dialog.
        StatisticsHelper.trackEvent("s_" + title, entrance);
    }

    @Override
    public void onClose() {
        // The close is tracked before the base class closes the dialog.
        StatisticsHelper.trackEvent("c_" + title, entrance);
        super.onClose();
    }
}
