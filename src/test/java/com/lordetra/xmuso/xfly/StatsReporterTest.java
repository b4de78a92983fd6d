/*
 * Calls each StatsReporter log method on a GameContext built over the recording SDK proxy. It then
 * checks, by SDK method name, the argument lists each call produced, using callsOf for one list
 * per call in order. The second half checks that logAdPoint pushes the common params, each as a
 * string, before its ad event. It also checks that the reward total it sends is 0 until a
 * relaunched GameContext reads back the 3 rewards stored earlier.
 */
package com.lordetra.xmuso.xfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.ObjectMap;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class StatsReporterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void eachLogFormReachesTheSdkWithItsParams() throws Exception {
        GameTestSupport.App app = GameTestSupport.startGdx();
        GameTestSupport.Sdk sdk = new GameTestSupport.Sdk();
        GameContext game = new GameContext(sdk.proxy);
        StatsReporter reporter = game.statistics.reporter;

        reporter.logTaskClose();
        reporter.logClickIcon(4);
        // The first argument shows up as the event's first value: 513 comes through as 513, while
        // 2 is sent as 512.
        reporter.logIconEvent(513, 7);
        reporter.logIconEvent(2, 7);
        // The plane count goes out as the first value, with a trailing 1.
        reporter.logRecyclePlane(3);
        // A fresh game is at level 1, so setMaxLevel receives 1.
        reporter.logLevel();
        assertEquals(Arrays.asList(Arrays.asList(512, "c_task_close")), sdk.callsOf("logEvent"));
        assertEquals(Arrays.asList(Arrays.asList(512, "click_icon", 4), Arrays.asList(513, "s_icon", 7),
                Arrays.asList(512, "s_icon", 7)), sdk.callsOf("logEventWithValue"));
        assertEquals(Arrays.asList(Arrays.asList(512, "recycle_plane", 3, 1)), sdk.callsOf("logEventWithValues"));
        assertEquals(Arrays.asList(Arrays.asList(1)), sdk.callsOf("setMaxLevel"));

        reporter.logTaskResult(false);
        reporter.logTaskReward("gold");
        reporter.logSpecialWork();
        reporter.logLevelUp();
        // A false result is logged as c_task with value 2, and the fourth argument is a params map
        // carrying g_level.
        List<Object> result = sdk.callsOf("logEventWithValueAndParams").get(0);
        assertEquals(Arrays.asList(512, "c_task", 2), result.subList(0, 3));
        assertEquals(1, ((ObjectMap<String, Object>) result.get(3)).get("g_level"));
        assertEquals(Arrays.asList(512, "c_task_reward", "gold"), sdk.callsOf("logEventWithAction").get(0).subList(0, 3));
        assertEquals(Arrays.asList(512, "s_work"), sdk.callsOf("logEventWithParams").get(0).subList(0, 2));
        assertEquals(Arrays.asList(513, "g_level_up", 1, 0), sdk.callsOf("logEventWithValuesAndParams").get(0).subList(0, 4));

        // An ad point first refreshes the common params, every value as a string, then logs its tag.
        game.gameData.setMoney(1.5f);
        reporter.logAdPoint(AdPointId.Video_SpeedBuff);
        HashMap<?, ?> common = (HashMap<?, ?>) sdk.callsOf("setCommonParams").get(0).get(0);
        assertEquals("1", common.get("g_level"));
        // 2000 is the gold of a fresh GameContext; only money was set.
        assertEquals("2000", common.get("g_gold"));
        assertEquals("1.5", common.get("g_money"));
        assertEquals("0", common.get("g_ad_rewards_all"));
        assertTrue(sdk.calls.lastIndexOf("setCommonParams") < sdk.calls.lastIndexOf("logAdEvent"));
        assertEquals(Arrays.asList("video_speed_buff"), sdk.callsOf("logAdEvent").get(0));

        // The game sends the rewards of earlier sessions; the SDK adds this session's.
        for (int i = 0; i < 3; i++) {
            game.ads.playVideo(AdPointId.Video_SpeedBuff);
            // Each rewarded callback queues its work, so runnables are drained every round.
            sdk.callback.onRewardedAd(1101, true);
            app.executeRunnables();
        }
        reporter.logAdPoint(AdPointId.Video_SpeedBuff);
        // The loop adds three setCommonParams calls, so this logAdPoint's call is index 4. It
        // still sends 0, since this session's rewards are not counted in.
        assertEquals("0", ((HashMap<?, ?>) sdk.callsOf("setCommonParams").get(4).get(0)).get("g_ad_rewards_all"));
        app.relaunch();
        // After relaunch, a new GameContext reads the three stored rewards, and its call is index
        // 5.
        new GameContext(sdk.proxy).statistics.reporter.logAdPoint(AdPointId.Video_SpeedBuff);
        assertEquals("3", ((HashMap<?, ?>) sdk.callsOf("setCommonParams").get(5).get(0)).get("g_ad_rewards_all"));
    }
}
