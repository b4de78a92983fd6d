/*
 * Runs two scenarios on a launched app against a local BackendServer that serves the whole class:
 * the follow guide driven through FbFollowRewardCallback, and the double reward dialog driven
 * through a rewarded ad. Each test builds an AppTestSupport, which stops the game in its loading
 * scene and installs a Recorder as the SDK callback. Assertions then read the recorded callback
 * strings, the analytics events sent since launch, toasts and the latest dialog. Both guide
 * singletons are reset after every test, and coin totals are compared with a balance read during
 * the test rather than with fixed values.
 */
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
import com.lordetra.xmuso.xfly.sdk.JiTaskBean;
import com.midp.backend.BackendServer;

import java.util.ArrayList;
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

import unnamed.DoubleRewardDialog;
import unnamed.DoubleTaskDialog;
import unnamed.FbFollowGuide;
import unnamed.MailRewardGuide;
import unnamed.MailRewardGuideTest;
import unnamed.TaskGuideDialog;

/**
 * With the app running: the follow guide's rules through FbFollowRewardCallback
 * and the task guide dialog it shows; the double reward dialog through a rewarded ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class GuideRewardCallbacksTest {
    /**
     * Shared by both tests, so every launch in this class reaches the same server.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started before any test so that the app launched in each test has a server to answer it.
        server = AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped only after the last test, since every launch depends on it.
        server.stop();
    }

    /** The guides keep their stores; the next test starts them afresh. */
    @After
    public void resetGuides() throws Exception {
        // Resetting after each test means state left by one test, such as a follow already paid,
        // cannot close the entry in the next.
        MailRewardGuideTest.resetSingleton(MailRewardGuide.class);
        MailRewardGuideTest.resetSingleton(FbFollowGuide.class);
    }

    @Test
    public void followWaitsForItsSwitchFailsWithAToastAndPaysOnce() throws Exception {
        // Launching first gives a live activity and SDK controller to init the guide with.
        AppTestSupport t = new AppTestSupport();
        // Reset again after launch so the guide is inited here with this test's URL and callback,
        // whatever state the launch left in it.
        MailRewardGuideTest.resetSingleton(FbFollowGuide.class);
        // The URL given here is the one the follow intent must carry later, and
        // FbFollowRewardCallback is the path by which guide states reach the recorder.
        FbFollowGuide.getInstance().init(t.activity, MailRewardGuideTest.SERVER_ID, "https://www.facebook.com/dogcondo", null,
                new FbFollowRewardCallback(t.sdk));
        // The follow entry waits for its own switch as well as the gold one.
        MailRewardGuideTest.answerConfig(1, 0, 1);
        // With the follow switch at 0 in the answered config, show starts no page and the callback
        // hears no open state.
        FbFollowGuide.getInstance().show();
        assertNull(shadowOf(t.activity).getNextStartedActivityForResult());
        assertFalse(t.callback.calls.contains("onFbTaskState 1 true"));
        // Turning only the follow switch on is enough to make the guide report state 1 with a
        // reward; await pumps for up to 10 s.
        MailRewardGuideTest.answerConfig(1, 1, 1);
        assertTrue(t.await("onFbTaskState 1 true"));

        // A failed follow only tells.
        long coins = CoinHelper.getCoins();
        // A false result shows the failure toast and leaves the balance read just before
        // unchanged.
        new FbFollowRewardCallback(t.sdk).onFollowResult(false);
        assertEquals(t.activity.getString(R.string.ji_ac_fb_follow_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(coins, CoinHelper.getCoins());

        // Coming back from the page pays 3000, reports it and shows the task guide dialog.
        int rewards = t.events("reward_fb_follow").size();
        // Now that the entry is open, show starts the follow page for a result.
        FbFollowGuide.getInstance().show();
        Intent page = shadowOf(t.activity).getNextStartedActivityForResult().intent;
        assertEquals("https://www.facebook.com/dogcondo", page.getDataString());
        // The result goes in through the controller under REQUEST_CODE, so the controller must
        // route it to the guide; result code 0 still pays.
        t.sdk.onActivityResult(FbFollowGuide.REQUEST_CODE, 0, null);
        t.pump(100);
        // 3000 on top of the balance read before the failed follow, with exactly one new
        // reward_fb_follow event.
        assertEquals(coins + 3000, CoinHelper.getCoins());
        assertEquals(rewards + 1, t.events("reward_fb_follow").size());
        // The cast fails the test unless the latest dialog is the task guide dialog.
        TaskGuideDialog dialog = (TaskGuideDialog) ShadowDialog.getLatestDialog();
        assertEquals("+3000", ((TextView) dialog.findViewById(R.id.tv_reward_amount)).getText().toString());
        List<String> shown = t.events("s_guide_task_ac_fb");
        // Only the most recent of the shown events is checked for the tag.
        assertTrue(shown.get(shown.size() - 1).contains("app_15"));
        // After paying, the callback reports state 0 without reward, closing the entry on the
        // game's side.
        assertTrue(t.await("onFbTaskState 0 false"));
        dialog.findViewById(R.id.iv_reward_close).performClick();
        assertFalse(dialog.isShowing());

        // Once paid, the entry stays closed.
        FbFollowGuide.getInstance().show();
        // Once paid, show starts no page, and a stray result with the same request code adds
        // nothing to the balance.
        assertNull(shadowOf(t.activity).getNextStartedActivityForResult());
        t.sdk.onActivityResult(FbFollowGuide.REQUEST_CODE, 0, null);
        assertEquals(coins + 3000, CoinHelper.getCoins());
    }

    @Test
    public void doubleRewardDialogDoublesThroughARewardedAd() throws Exception {
        AppTestSupport t = new AppTestSupport();
        List<String> results = new ArrayList<>();
        // Closed without the ad: the callback hears "0" once.
        DoubleRewardDialog closed = new DoubleRewardDialog(t.activity, "double", "task", false, 100, 0);
        closed.setDismissCallback(results::add);
        // Counts are read before acting so only events from this step are compared.
        int closes = t.events("s_ad_close").size();
        closed.show();
        closed.findViewById(R.id.iv_reward_close).performClick();
        assertFalse(closed.isShowing());
        assertEquals("[0]", results.toString());
        assertEquals(closes + 1, t.events("s_ad_close").size());

        // Watched: the follow-up dialog shows the doubled reward and the callback hears it.
        results.clear();
        DoubleRewardDialog dialog = new DoubleRewardDialog(t.activity, "double", "task", false, 100, 0);
        // The second text is the one shown as the amount, 200, while the follow-up dialog later
        // shows the first with the multiplier.
        dialog.setRewardTexts("100", "200", "x2");
        dialog.setTaskBean(JiTaskBean.play_turntable);
        dialog.setAdId(1101);
        dialog.setDismissCallback(results::add);
        int shows = t.events("s_ad_show").size();
        dialog.show();
        assertEquals(shows + 1, t.events("s_ad_show").size());
        assertEquals("200", ((TextView) dialog.findViewById(R.id.tv_reward_amount)).getText().toString());
        // Clicking the double area starts the rewarded ad; the loop pumps up to 10 s (200 rounds
        // of 50 ms) until the follow-up dialog is the latest.
        dialog.findViewById(R.id.double_parent).performClick();
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof DoubleTaskDialog); i++) {
            t.pump(50);
        }
        DoubleTaskDialog doubled = (DoubleTaskDialog) ShadowDialog.getLatestDialog();
        // The first dialog must have closed when the follow-up opened.
        assertFalse(dialog.isShowing());
        assertEquals("100 x2", ((TextView) doubled.findViewById(R.id.tv_reward_amount)).getText().toString());
        doubled.dismiss();
        t.pump(50);
        // The callback hears 100, the base amount from the texts, and only after the follow-up is
        // dismissed.
        assertEquals("[100]", results.toString());
    }
}
