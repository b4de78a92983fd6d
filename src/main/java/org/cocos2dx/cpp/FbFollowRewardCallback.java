/*
 * Reacts to the follow guide's events for JiSdkController: it relays entry state to the
 * controller's callback and, on a successful follow, grants the reward, records a statistic, shows
 * a toast, credits 3000 to RewardCenter and opens a task guide dialog.
 */
package org.cocos2dx.cpp;

import android.widget.Toast;

import com.dog.condo.merge.idle.android.R;
import com.ji.rewardsdk.statics.RewardStatistics;

import unnamed.FbFollowGuide;
import unnamed.FbFollowListenerDefaults;
import unnamed.GuideConfig;
import unnamed.GuideDialog;
import unnamed.RewardCenter;
import unnamed.TaskGuideDialog;

class FbFollowRewardCallback implements FbFollowGuide.FbFollowListener {
    final JiSdkController controller;

    FbFollowRewardCallback(JiSdkController jiSdkController) {
        this.controller = jiSdkController;
    }

    @Override
    public boolean isFollowHandled() {
        // Defers to the default rule in FbFollowListenerDefaults, passing itself.
        return FbFollowListenerDefaults.isFollowHandled(this);
    }

    @Override
    public long getRewardAmount() {
        // Also handed to the follow-up guide dialog in onFollowResult.
        return 3000;
    }

    @Override
    public void onEntryStateChanged(boolean valid, boolean submitted) {
        if (this.controller.callback != null) {
            // valid is sent as 1 or 0; nothing happens when no callback is set.
            this.controller.callback.onFbTaskState(valid ? 1 : 0, submitted);
        }
    }

    @Override
    public void onFollowResult(boolean result) {
        // A failed follow only shows the failure toast: no reward, statistic, credit or dialog
        // follows.
        if (!result) {
            Toast.makeText(this.controller.activity, R.string.ji_ac_fb_follow_failed, Toast.LENGTH_LONG).show();
            return;
        }
        FbFollowGuide.getInstance().giveReward();
        RewardStatistics.event("reward_fb_follow").send();
        Toast.makeText(this.controller.activity, R.string.ji_ac_fb_follow_ok, Toast.LENGTH_LONG).show();
        GuideConfig.Builder builder = new GuideConfig.Builder("app_");
        // The app_ prefix and entry id 15 label this guide; EmailRewardCallback uses 14.
        builder.setEntryId("15");
        GuideConfig guideConfig = builder.build();
        // Matches the 3000 used by getRewardAmount; change both together if they must stay aligned.
        RewardCenter.getInstance().add(3000);
        // The dialog shows getRewardAmount, 3000, and gets its guide config before show.
        TaskGuideDialog guideDialog = new TaskGuideDialog(this.controller.activity, "guide_task_ac_fb", "引导FB关注", false, getRewardAmount(), 0);
        guideDialog.setGuideConfig(guideConfig);
        guideDialog.show();
    }
}
