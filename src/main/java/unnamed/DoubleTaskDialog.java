package unnamed;

import android.content.Context;

import com.dog.condo.merge.idle.android.R;

/**
 * Shows a task reward after its rewarded ad: the doubled amount when the ad paid.
 */
public class DoubleTaskDialog extends BaseRewardDialog {

    private String rewardText;
    private String doubleTag;
    private boolean doubled;

    public DoubleTaskDialog(Context context, String title, String adType, boolean isSmall, long rewardAmount, long autoSec) {
        super(context, R.layout.aa, title, adType, isSmall, rewardAmount, autoSec);
    }

    /**
     * The entrance of the task's rewarded ad.
     */
    public void setAdParams(AdParams params) {
        // Stored as the dialog's entrance, the AdListener its ad events are reported under.
        this.entrance = params;
    }

    /**
     * Call before the view is built; a doubled reward is shown with its tag, e.g. "20k x2".
     */
    public void setRewardInfo(String reward, String doubleTag, boolean doubled) {
        this.rewardText = reward;
        this.doubleTag = doubleTag;
        this.doubled = doubled;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without setRewardInfo the base text "+amount" stays.
        if (rewardText != null) {
            // With "20k" and tag "x2", doubled shows "20k x2"; not doubled shows "20k".
            amountView.setText(doubled ? rewardText + " " + doubleTag : rewardText);
        }
    }
}
