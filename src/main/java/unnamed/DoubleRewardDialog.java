/*
 * A reward dialog that offers to double a reward by watching a rewarded ad. If the ad grants the
 * reward and then closes, it opens a DoubleTaskDialog carrying the same ad, scene and task
 * settings and dismisses itself. The DismissCallback is then reported from that dialog's dismissal
 * with rewardText. If this dialog is dismissed without a reward, the callback receives "0". The
 * callback is nulled after its first use, so it fires at most once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dog.condo.merge.idle.android.R;
import com.ji.rewardsdk.common.utils.ClickUtils;
import com.ji.rewardsdk.common.utils.SpanUtils;
import com.ji.rewardsdk.statics.StatisticsHelper;
import com.lordetra.xmuso.xfly.sdk.JiTaskBean;
import com.midp.ads.AdCallback;

public class DoubleRewardDialog extends BaseRewardDialog {
    String rewardText;
    String doubleText;
    private String doubleTag;
    private JiTaskBean taskBean;
    private DoubleRewardDialog.DismissCallback dismissCallback;

    /**
     * All three texts default to "20k" until setRewardTexts replaces them.
     */
    public DoubleRewardDialog(@NonNull Context context, String title, String adType, boolean isSmall, long rewardAmount, long autoSec) {
        super(context, R.layout.aa, title, adType, isSmall, rewardAmount, autoSec);
        this.rewardText = "20k";
        this.doubleText = "20k";
        this.doubleTag = "20k";
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (!this.rewarded && this.dismissCallback != null) {
            this.dismissCallback.onDismiss("0");
            this.dismissCallback = null;
        }

    }

    @Override
    protected boolean showDoubleAd() {
        if (ClickUtils.isFastClick()) {
            return false;
        } else if (this.adId <= 0) {
            return false;
        } else {
            RewardAdManager.getInstance().showRewardAd(this.adId, (Activity)this.activityContext, new AdCallback() {
                @Override
                public void onAdClosed() {
                    if (DoubleRewardDialog.this.rewarded) {
                        DoubleTaskDialog taskDialog = new DoubleTaskDialog(DoubleRewardDialog.this.activityContext, "double_task", "任务激励翻倍", true, DoubleRewardDialog.this.rewardAmount, DoubleRewardDialog.this.autoSec);
                        AdParams.Builder builder = new AdParams.Builder("app_");
                        builder.setTag(String.valueOf(DoubleRewardDialog.this.taskBean.adTag));
                        builder.setParam(DoubleRewardDialog.this.taskBean.getParam2());
                        taskDialog.setAdParams(builder.build());
                        taskDialog.setSceneName(DoubleRewardDialog.this.sceneName);
                        taskDialog.setAdId(DoubleRewardDialog.this.adId);
                        taskDialog.setTaskType(DoubleRewardDialog.this.taskType);
                        taskDialog.setTaskKey(DoubleRewardDialog.this.taskKey);
                        taskDialog.setRewardInfo(DoubleRewardDialog.this.rewardText, DoubleRewardDialog.this.doubleTag, true);
                        taskDialog.setOnDismissListener((dialog) -> {
                            if (DoubleRewardDialog.this.dismissCallback != null) {
                                DoubleRewardDialog.this.dismissCallback.onDismiss(DoubleRewardDialog.this.rewardText);
                                DoubleRewardDialog.this.dismissCallback = null;
                            }

                        });
                        // The task dialog is shown before this one is dismissed. Because rewarded
                        // is already true, this dismissal does not send "0".
                        taskDialog.show();
                        DoubleRewardDialog.this.dismiss();
                    }
                }

                @Override
                public void onRewarded() {
                    DoubleRewardDialog.this.rewarded = true;
                }
            }, this.entrance);
            return true;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        StatisticsHelper.trackShow(this.adId, this.entrance);
        TextView view = this.tipView;
        SpanUtils utils = new SpanUtils();
        utils.append(this.activityContext.getString(R.string.ji_reward_double_tip_1));
        utils.append( " " + this.rewardText +" ");
        utils.setForegroundColor(this.activityContext.getResources().getColor(R.color.db));
        utils.append(this.activityContext.getString(R.string.ji_game_gold));
        utils.append( " ");
        utils.append(this.activityContext.getString(R.string.ji_game_reward_double_tip_2));
        view.setText(utils.create());
        View double_parent = this.findViewById(R.id.double_parent);
        double_parent.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.ji_scale_buttom));
        double_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoubleRewardDialog.this.showDoubleAd();
            }
        });
        this.amountView.setText(this.doubleText);
        TextView textView = this.findViewById(R.id.tv_double);
        if(textView != null) {
            textView.setText(this.activityContext.getString(R.string.ji_reward_double_tip_1));
        }
    }

    @Override
    public void onClose() {
        // The close event is tracked before the base class handles the close.
        StatisticsHelper.trackEvent("s_ad_close", this.entrance);
        super.onClose();
    }


    /**
     * Sets the tip amount, the amount view text, and the tag passed to the task dialog.
     */
    public void setRewardTexts(String rewardText, String doubleText, String doubleTag) {
        this.rewardText = rewardText;
        this.doubleText = doubleText;
        this.doubleTag = doubleTag;
    }

    public void setDismissCallback(DoubleRewardDialog.DismissCallback callback) {
        this.dismissCallback = callback;
    }

    public void setTaskBean(JiTaskBean taskBean) {
        this.taskBean = taskBean;
    }

    public interface DismissCallback {
        void onDismiss(String reward);
    }
}
