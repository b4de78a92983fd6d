package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dog.condo.merge.idle.android.R;
import com.ji.rewardsdk.common.utils.CoinHelper;
import com.midp.backend.BackendServer;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FbFollowGuide;
import unnamed.MailRewardGuide;
import unnamed.MailRewardGuideTest;
import unnamed.TaskGuideDialog;

/**
 * Jobs 11 and 26 with the app running: the follow guide's rules through FbFollowRewardCallback,
 * and the task guide dialog it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class GuideRewardCallbacksTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** The guides keep their stores; the next test starts them afresh. */
    @After
    public void resetGuides() throws Exception {
        MailRewardGuideTest.resetSingleton(MailRewardGuide.class);
        MailRewardGuideTest.resetSingleton(FbFollowGuide.class);
    }

    @Test
    public void followWaitsForItsSwitchFailsWithAToastAndPaysOnce() throws Exception {
        AppTestSupport t = new AppTestSupport();
        MailRewardGuideTest.resetSingleton(FbFollowGuide.class);
        FbFollowGuide.getInstance().init(t.activity, MailRewardGuideTest.SERVER_ID, "https://www.facebook.com/dogcondo", null,
                new FbFollowRewardCallback(t.sdk));
        // The follow entry waits for its own switch as well as the gold one.
        MailRewardGuideTest.answerConfig(1, 0, 1);
        FbFollowGuide.getInstance().show();
        assertNull(shadowOf(t.activity).getNextStartedActivityForResult());
        assertFalse(t.callback.calls.contains("onFbTaskState 1 true"));
        MailRewardGuideTest.answerConfig(1, 1, 1);
        assertTrue(t.await("onFbTaskState 1 true"));

        // A failed follow only tells.
        long coins = CoinHelper.getCoins();
        new FbFollowRewardCallback(t.sdk).onFollowResult(false);
        assertEquals(t.activity.getString(R.string.ji_ac_fb_follow_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(coins, CoinHelper.getCoins());

        // Coming back from the page pays 3000, reports it and shows the task guide dialog.
        int rewards = t.events("reward_fb_follow").size();
        FbFollowGuide.getInstance().show();
        Intent page = shadowOf(t.activity).getNextStartedActivityForResult().intent;
        assertEquals("https://www.facebook.com/dogcondo", page.getDataString());
        t.sdk.onActivityResult(FbFollowGuide.REQUEST_CODE, 0, null);
        t.pump(100);
        assertEquals(coins + 3000, CoinHelper.getCoins());
        assertEquals(rewards + 1, t.events("reward_fb_follow").size());
        TaskGuideDialog dialog = (TaskGuideDialog) ShadowDialog.getLatestDialog();
        assertEquals("+3000", ((TextView) dialog.findViewById(R.id.tv_reward_amount)).getText().toString());
        List<String> shown = t.events("s_guide_task_ac_fb");
        assertTrue(shown.get(shown.size() - 1).contains("app_15"));
        assertTrue(t.await("onFbTaskState 0 false"));
        dialog.findViewById(R.id.iv_reward_close).performClick();
        assertFalse(dialog.isShowing());

        // Once paid, the entry stays closed.
        FbFollowGuide.getInstance().show();
        assertNull(shadowOf(t.activity).getNextStartedActivityForResult());
        t.sdk.onActivityResult(FbFollowGuide.REQUEST_CODE, 0, null);
        assertEquals(coins + 3000, CoinHelper.getCoins());
    }
}
