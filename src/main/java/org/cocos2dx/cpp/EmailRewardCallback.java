/*
 * Reacts to the mail reward guide's events for JiSdkController: it relays entry state to the
 * controller's callback and, on submission, grants the reward, records a statistic, shows a toast,
 * credits 5000 to RewardCenter and opens a task guide dialog.
 */
package org.cocos2dx.cpp;

import android.widget.Toast;

import com.dog.condo.merge.idle.android.R;
import com.ji.rewardsdk.statics.RewardStatistics;

import unnamed.GuideConfig;
import unnamed.GuideDialog;
import unnamed.MailRewardGuide;
import unnamed.MailRewardListenerDefaults;
import unnamed.RewardCenter;
import unnamed.TaskGuideDialog;

class EmailRewardCallback implements MailRewardGuide.MailRewardListener {
    final JiSdkController controller;

    EmailRewardCallback(JiSdkController jiSdkController) {
        this.controller = jiSdkController;
    }

    @Override
    public boolean isMailHandled() {
        // Defers to the default rule in MailRewardListenerDefaults, passing itself.
        return MailRewardListenerDefaults.isMailHandled(this);
    }

    @Override
    public long getRewardAmount() {
        // Also handed to the follow-up guide dialog in onMailSubmitted.
        return 5000;
    }

    @Override
    public void onEntryStateChanged(boolean valid, boolean submitted) {
        if (this.controller.callback != null) {
            // valid is sent as 1 or 0; nothing happens when no callback is set.
            this.controller.callback.onMailTaskState(valid ? 1 : 0, submitted);
        }
    }

    @Override
    public void onMailSubmitted(String email) {
        // The reward is granted before the toast and dialog, both of which need the controller's
        // activity to be set.
        MailRewardGuide.getInstance().giveReward();
        RewardStatistics.event("reward_email_submit").send();
        Toast.makeText(this.controller.activity, R.string.ji_ac_fb_submit_ok, Toast.LENGTH_LONG).show();
        // The app_ prefix and entry id 14 label this guide; FbFollowRewardCallback uses 15.
        GuideConfig.Builder builder = new GuideConfig.Builder("app_");
        builder.setEntryId("14");
        GuideConfig guideConfig = builder.build();
        // Matches the 5000 used by getRewardAmount; change both together if they must stay aligned.
        RewardCenter.getInstance().add(5000);
        TaskGuideDialog guideDialog = new TaskGuideDialog(this.controller.activity, "guide_task_ac_mail", "引导收集邮箱", false, getRewardAmount(), 0);
        guideDialog.setGuideConfig(guideConfig);
        guideDialog.show();
    }
}
