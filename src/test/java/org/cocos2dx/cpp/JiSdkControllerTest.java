/*
 * Drives JiSdkController end to end on a launched app: lifecycle forwarding, the start handshake
 * and switch, analytics logging and upload, ads and banner, entrances, tasks, the mail and follow
 * guides, language and coin count. Each test builds its own AppTestSupport, and closeAll runs
 * after each test to destroy any activity left alive. One BackendServer serves the whole class and
 * records what it receives, which the analytics test reads back. Results are observed through the
 * Recorder's call strings, the analytics events sent since launch, preference stores, and
 * Robolectric shadows of started activities, toasts and dialogs.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.badlogic.gdx.utils.ObjectMap;
import com.ji.rewardsdk.common.utils.CoinHelper;
import com.ji.rewardsdk.common.utils.LanguageManager;
import com.ji.rewardsdk.common.utils.RewardSdkUtils;
import com.ji.rewardsdk.luckmodule.scratchcard.view.activity.ScratchCardActivity;
import com.ji.rewardsdk.luckmodule.turntable.view.activity.TurntableActivity;
import com.ji.rewardsdk.taskmodule.view.activity.CashOutActivity;
import com.lordetra.xmuso.xfly.sdk.EntranceButtonType;
import com.lordetra.xmuso.xfly.sdk.JiTaskBean;
import com.midp.backend.BackendServer;

import java.util.HashMap;
import java.util.Locale;

import org.cocos2dx.cpp.task.module.GameZhuanActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.EventTracker;
import unnamed.JiSwitch;
import unnamed.MailRewardGuide;
import unnamed.RewardSdk;
import unnamed.TurntableManager;

/**
 * The app's jobs through JiSdkController as AppActivity joins it, with the game started and then
 * stopped in its loading scene, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class JiSdkControllerTest {
    /**
     * Started before the first test and stopped after the last; every launch in this class uses
     * it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppTestSupport.startBackend();
    }

    @After
    public void closeApps() {
        // Runs even when a test fails, so an activity left alive cannot keep its listeners
        // attached into the next test.
        AppTestSupport.closeAll();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void appStartInitsSdksAndActivityForwardsLifecycle() throws Exception {
        AppTestSupport t = new AppTestSupport();
        // MainApp set up the reward SDK and the analytics; a config change re-applies the
        // chosen language.
        assertTrue(RewardSdkUtils.isInited());
        assertNotNull(EventTracker.getInstance());
        // "de" is stored as the chosen language, then the configuration is forced back to English
        // and the change is delivered to the application.
        LanguageManager.getInstance().applyLanguage(t.activity, "de");
        Configuration reset = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        reset.setLocale(Locale.ENGLISH);
        RuntimeEnvironment.getApplication().getResources().updateConfiguration(reset, null);
        RuntimeEnvironment.getApplication().onConfigurationChanged(reset);
        // The resources end in German, so onConfigurationChanged re-applied the stored choice over
        // the English reset.
        assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The containers, the game running on the controller, pause saves the tasks.
        assertNotNull(t.activity.bannerContainer);
        assertNotNull(t.activity.entranceContainer);
        // Identity comparison: the field must be the very view the layout holds under
        // bannerContainer.
        assertTrue(t.activity.findViewById(com.dog.condo.merge.idle.android.R.id.bannerContainer) == t.activity.bannerContainer);
        // One scratch card update, then pause must write the count to the default prefs under
        // task_count_play_scratchcard, expected 1.
        t.sdk.updateTask(JiTaskBean.play_scratchcard);
        t.pump(100);
        t.app.pause();
        assertEquals(1, new com.midp.fwk.utils.PrefsStore(t.activity, com.midp.fwk.utils.Prefs.DEFAULT_NAME)
                .getInt("task_count_play_scratchcard", 0));
        t.app.stop().destroy();
        // The count is read after destroy; if finishing a turn still changed it, a listener would
        // have outlived the activity.
        int before = t.sdk.getTaskModel().getCount(JiTaskBean.play_turntable);
        TurntableManager.getInstance().finishTurn();
        t.pump(100);
        assertEquals("destroy removed the listeners", before, t.sdk.getTaskModel().getCount(JiTaskBean.play_turntable));
    }

    @Test
    public void handshakeSwitchAndLoadingComplete() throws Exception {
        AppTestSupport t = new AppTestSupport();
        // The loading callback starts the reward SDK and lets the switch's opening report the
        // time spent in the game so far.
        t.sdk.onLoadingComplete();
        t.pump(100);
        assertTrue(RewardSdk.getInstance().isTurntableEnabled());
        // The stand-in's "ji_ab" opens the switch before initSdk, and onInit carries it.
        for (int i = 0; i < 100 && !JiSwitch.isOpen(t.activity); i++) {
            t.pump(50);
        }
        t.sdk.initSdk();
        // onInit must carry true and come before onSdkReady in the recorded order.
        assertTrue(t.await("onSdkReady"));
        int init = t.callback.calls.indexOf("onInit true");
        assertTrue(init >= 0 && init < t.callback.calls.indexOf("onSdkReady"));
        assertTrue(t.sdk.isNetworkOk());
        assertTrue(t.sdk.isTimeOk());
        // getBoolConfig returns the default for an unknown key (true) but the stored value for
        // testmode, false even when the default is true.
        assertTrue("first open", t.sdk.getBoolConfig("isFirstOpen", false));
        assertTrue(t.sdk.getBoolConfig("unknown", true));
        assertFalse(t.sdk.getBoolConfig("testmode", true));
        // The switch opens from the remote config "ji_ab" (it may have arrived already: the
        // stored state is set back to closed).
        t.sdk.getStateMap().put("isJiSwitchOpen", false);
        for (int i = 0; i < 100 && !t.callback.calls.contains("onJiSwitchChanged"); i++) {
            t.sdk.refreshJiSwitch();
            t.pump(50);
        }
        assertTrue(t.sdk.isJiSwitchOpen());
        // Opening the switch sends exactly one starup_in_game event.
        assertEquals(1, t.events("starup_in_game").size());
        assertTrue(t.sdk.isFeatureEnabled());
        // With the switch open the next loading callback shows the guide, and the switch stays
        // open from then on.
        t.sdk.onLoadingComplete();
        t.pump(100);
        assertTrue(RewardSdk.isGuideShown(t.activity));
        assertTrue(new com.midp.fwk.utils.PrefsStore(t.activity, com.midp.fwk.utils.Prefs.DEFAULT_NAME)
                .getBoolean("ji_switch_opened", false));
    }

    @Test
    public void everyLogFormReachesTheAnalyticsBackend() throws Exception {
        AppTestSupport t = new AppTestSupport();
        // Two session rewards recorded here; the action log below adds them to g_ad_rewards_all in
        // the map it is given, so 3 becomes 5.
        SessionRewards.getInstance().addReward();
        SessionRewards.getInstance().addReward();
        ObjectMap<String, Object> data = new ObjectMap<>();
        data.put("g_ad_rewards_all", 3);
        // One call per log form, with types 512 and 513; the 514 call is expected never to show up
        // among the recorded events.
        t.sdk.logEvent(512, "t_plain");
        t.sdk.logEventWithValue(513, "t_value", 7);
        t.sdk.logEventWithAction(512, "t_action", "go", data);
        t.sdk.logEventWithParams(513, "t_params", new ObjectMap<>());
        t.sdk.logEventWithValueAndParams(512, "t_value_params", 4, new ObjectMap<>());
        t.sdk.logEventWithValues(512, "t_values", 1, 2);
        t.sdk.logEventWithValuesAndParams(513, "t_values_params", 5, 6, new ObjectMap<>());
        t.sdk.logEvent(513, "t_instant");
        t.sdk.logEvent(514, "t_dropped");
        t.pump(100);
        assertEquals(5, data.get("g_ad_rewards_all"));
        assertTrue(t.events("t_dropped").isEmpty());
        // Flushes the report queue, then pumps up to 5 s until the upload record holds both
        // t_values_params and t_instant.
        AppTestSupport.upload();
        for (int i = 0; i < 100 && !(server.received("/analy/upload").toString().contains("t_values_params")
                && server.received("/analy/upload").toString().contains("t_instant")); i++) {
            t.pump(50);
        }
        String uploaded = server.received("/analy/upload").toString();
        for (String name : new String[]{"t_plain", "t_value", "t_action", "t_params", "t_value_params", "t_values", "t_instant"}) {
            // Each name is matched with its quotes so that t_value cannot match inside
            // t_value_params.
            assertTrue(name, uploaded.contains("\"" + name + "\""));
        }
        // A two-value log carries its second value as eb_key2, the 513 log keeps its type, and the
        // action string sits under eb_key1.
        assertTrue(t.events("t_values").get(0).contains("\"eb_key2\":2"));
        assertTrue(t.events("t_instant").get(0).contains("\"type\":513"));
        assertTrue(t.events("t_action").get(0).contains("\"eb_key1\":\"go\""));

        // Common params carry the ad counters; the max level only grows.
        HashMap<String, String> params = new HashMap<>();
        // setCommonParams fills the map it is given, adding video_times, and keeps the highest
        // g_level seen: 8 then 5 leaves maxLevel at 8.
        params.put("g_level", "8");
        t.sdk.setCommonParams(params);
        assertNotNull(params.get("video_times"));
        params.put("g_level", "5");
        t.sdk.setCommonParams(params);
        assertEquals(8, JiSdkController.maxLevel);
        // The task value callback tags the supported events with it.
        EventTracker.getInstance().createEvent("c_withdraw").send();
        assertTrue(t.events("c_withdraw").get(0).contains("\"extra\":8"));
    }

    @Test
    public void adsReachTheGameAndBannerFollowsItsCounter() throws Exception {
        AppTestSupport t = new AppTestSupport();
        // A rewarded video rewards through the reward ad manager and counts in the session.
        t.sdk.showRewardVideo(5);
        assertTrue(t.await("onRewardedAd 1101 true"));
        assertEquals(1, SessionRewards.getInstance().getRewardCount());
        t.sdk.showInterstitial(1001);
        assertTrue(t.await("onInterstitialClosed 1001"));
        // The banner lands after its 2 s delay; the loading scene has hidden it (counter 0).
        t.sdk.showBanner();
        t.pump(2500);
        assertTrue(t.activity.bannerContainer.getChildCount() > 0);
        // Visibility follows a counter that the loading scene left at 0: true gives 1 (visible);
        // false, false, true give 0, -1, 0 (gone); one more true gives 1 (visible again).
        t.sdk.setBannerVisible(true);
        t.pump(50);
        assertEquals(View.VISIBLE, t.activity.bannerContainer.getVisibility());
        t.sdk.setBannerVisible(false);
        t.sdk.setBannerVisible(false);
        t.sdk.setBannerVisible(true);
        t.pump(50);
        assertEquals(View.GONE, t.activity.bannerContainer.getVisibility());
        t.sdk.setBannerVisible(true);
        t.pump(50);
        assertEquals(View.VISIBLE, t.activity.bannerContainer.getVisibility());
        // A refresh runs 500 ms after the last request, and only with the loop flag set.
        JiSdkController.bannerLoopActive = true;
        t.sdk.refreshBanner(true);
        t.pump(300);
        assertTrue(JiSdkController.bannerLoopActive);
        t.pump(300);
        assertFalse(JiSdkController.bannerLoopActive);
    }

    @Test
    public void entrancesOpenTheirPagesAndGuides() throws Exception {
        AppTestSupport t = new AppTestSupport();
        t.sdk.onLoadingComplete();
        t.pump(100);
        // Withdraw must start the cash-out activity.
        t.sdk.onEntranceClicked(EntranceButtonType.Withdraw);
        t.pump(50);
        assertEquals(CashOutActivity.class.getName(), shadowOf(t.activity).getNextStartedActivity().getComponent().getClassName());
        t.sdk.onEntranceClicked(EntranceButtonType.Head);
        // Head and MoneyCountBg both start GameZhuanActivity, read back in call order, and each
        // sends one c_zhuan_entrance event, two in all.
        t.sdk.onEntranceClicked(EntranceButtonType.MoneyCountBg);
        t.pump(50);
        assertEquals(GameZhuanActivity.class.getName(), shadowOf(t.activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(GameZhuanActivity.class.getName(), shadowOf(t.activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, t.events("c_zhuan_entrance").size());
        t.sdk.onEntranceClicked(EntranceButtonType.Roulette);
        t.pump(50);
        assertEquals(TurntableActivity.class.getName(), shadowOf(t.activity).getNextStartedActivity().getComponent().getClassName());
        // The source argument goes with ScratchCard, which still starts the scratch card activity.
        t.sdk.onEntranceClickedWithSource(EntranceButtonType.ScratchCard, "2");
        t.pump(50);
        assertEquals(ScratchCardActivity.class.getName(), shadowOf(t.activity).getNextStartedActivity().getComponent().getClassName());
        // NewYear's effect is not checked; the two guide entrances with source "1" must each send
        // -1 false to the game's callback.
        t.sdk.onEntranceClicked(EntranceButtonType.NewYear);
        t.sdk.onEntranceClickedWithSource(EntranceButtonType.GuideMail, "1");
        t.sdk.onEntranceClickedWithSource(EntranceButtonType.GuideFB, "1");
        t.pump(50);
        assertTrue(t.callback.calls.contains("onMailGuideClicked -1 false"));
        assertTrue(t.callback.calls.contains("onFbGuideClicked -1 false"));
    }

    @Test
    public void tasksCountFinishAndRewardOnce() throws Exception {
        AppTestSupport t = new AppTestSupport();
        // Turntable counts come from startTask and addTaskCount, updateTask and one finished turn;
        // scratch card counts from one free scratch and updateTaskCount with 3. Both must total 4.
        t.sdk.startTask(JiTaskBean.play_turntable);
        t.sdk.addTaskCount(2);
        t.sdk.updateTask(JiTaskBean.play_turntable);
        TurntableManager.getInstance().finishTurn();
        unnamed.ScratchCardManager.getInstance().increasePassFreeScratchNum();
        t.sdk.updateTaskCount(JiTaskBean.play_scratchcard.adTag, 3);
        t.pump(100);
        assertEquals(4, t.sdk.getTaskModel().getCount(JiTaskBean.play_turntable));
        assertEquals(4, t.sdk.getTaskModel().getCount(JiTaskBean.play_scratchcard));
        // A task pays only once it is finished, and once per finish.
        long coins = CoinHelper.getCoins();
        // The reward before finishTask pays nothing; after it, the first reward pays 100 and the
        // second nothing, so the balance rises by 100 only.
        t.sdk.rewardTask(JiTaskBean.play_turntable, 100);
        t.sdk.finishTask(JiTaskBean.play_turntable);
        t.sdk.rewardTask(JiTaskBean.play_turntable, 100);
        t.sdk.rewardTask(JiTaskBean.play_turntable, 100);
        t.pump(100);
        assertEquals(coins + 100, CoinHelper.getCoins());
        assertTrue(t.callback.calls.contains("onCoinsUpdated " + (coins + 100)));
        // Two task_update events are expected since launch once syncTasks has run.
        t.sdk.syncTasks();
        t.pump(100);
        assertEquals(2, t.events("task_update").size());
    }

    @Test
    public void mailAndFacebookGuidesPayOnce() throws Exception {
        AppTestSupport t = new AppTestSupport();
        // The loading callback must lead both guides to report state 1 with reward.
        t.sdk.onLoadingComplete();
        assertTrue(t.await("onMailTaskState 1 true"));
        assertTrue(t.await("onFbTaskState 1 true"));
        // An icon click opens the dialog; a submit pays 5000 once.
        MailRewardGuide.getInstance().onIconClick();
        t.pump(50);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof unnamed.GuideDialog);
        long coins = CoinHelper.getCoins();
        assertTrue(MailRewardGuide.getInstance().submitMail("player@example.com"));
        t.pump(50);
        assertEquals(coins + 5000, CoinHelper.getCoins());
        assertEquals(t.activity.getString(com.dog.condo.merge.idle.android.R.string.ji_ac_fb_submit_ok), ShadowToast.getTextOfLatestToast());
        assertFalse(MailRewardGuide.getInstance().submitMail("again@example.com"));
        // The follow opens the client config's page; coming back pays 3000 once.
        t.sdk.onEntranceClickedWithSource(EntranceButtonType.GuideFB, "1");
        t.pump(50);
        Intent page = shadowOf(t.activity).getNextStartedActivityForResult().intent;
        assertEquals("http://127.0.0.1:" + server.getPort() + "/pages/fb.html", page.getDataString());
        shadowOf(t.activity).receiveResult(page, android.app.Activity.RESULT_OK, null);
        shadowOf(t.activity).receiveResult(page, android.app.Activity.RESULT_OK, null);
        t.pump(50);
        assertEquals(coins + 8000, CoinHelper.getCoins());
        assertEquals(t.activity.getString(com.dog.condo.merge.idle.android.R.string.ji_ac_fb_follow_ok), ShadowToast.getTextOfLatestToast());
        // Guide results must not reach the game as delayed results.
        assertFalse(t.callback.calls.toString().contains("onDelayedResult"));
    }

    @Test
    public void languageIsTheDefaultThenTheSavedOne() throws Exception {
        AppTestSupport t = new AppTestSupport();
        // Before any choice, the state map holds the device default language.
        assertEquals(LanguageManager.getDefaultLanguage(t.activity), t.sdk.getStateMap().get("language"));
        // setLanguage must change the resources' locale, and the choice must survive destroy and a
        // fresh launch.
        t.sdk.setLanguage("fr");
        t.pump(50);
        assertEquals("fr", t.activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        t.app.pause().stop().destroy();
        AppTestSupport again = new AppTestSupport();
        assertEquals("fr", again.sdk.getStateMap().get("language"));
        // The second launch no longer counts as a first open.
        assertFalse("second open", again.sdk.getBoolConfig("isFirstOpen", true));
    }

    @Test
    public void coinCountArrivesThroughTheCallback() throws Exception {
        AppTestSupport t = new AppTestSupport();
        // addCoins returns the new balance; requestCoinCount answers 0 at once, and the real
        // balance arrives later through onCoinsUpdated.
        long coins = CoinHelper.addCoins(42);
        assertEquals(0L, t.sdk.requestCoinCount());
        assertTrue(t.await("onCoinsUpdated " + coins));
    }
}
