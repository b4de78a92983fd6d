package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ji.rewardsdk.common.utils.RewardSdkUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AbDataStore;
import unnamed.AnalyticsEvent;
import unnamed.EventRecorder;
import unnamed.NoNetworkDialog;

/**
 * The startup status of BuySwitchManager, started by LoadingManager, and its events.
 */
@RunWith(RobolectricTestRunner.class)
// Instrumented so that its System.currentTimeMillis follows the test's looper clock.
@Config(instrumentedPackages = "org.cocos2dx.cpp.BuySwitchManager")
public class StartupStatusTest {
    private Application app;
    private Activity activity;
    private Set<AnalyticsEvent<?>> seen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A fresh activity for each test, so dialogs and lifecycle do not carry over.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A baseline, so that only events sent during this test are counted.
        markSeen();
    }

    @Test
    public void switchConfigEndsLoadingWithItsLoadTime() throws Exception {
        LoadingManager.getInstance().init(9001, activity);
        LoadingManager.getInstance().onAppStart(activity);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(LoadingManager.getInstance().allowSkipLoading());

        answerConfig(9001, "{\"load_time\":8}");
        // eb_key1 "1" marks an answer that came in time; a timeout reports "2".
        assertEquals("1", key1(only("starup_abtime")));
        // load_time 8 means 8000 ms. Loading cannot be skipped at 7900 ms and can be 100 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertFalse(LoadingManager.getInstance().allowSkipLoading());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(LoadingManager.getInstance().allowSkipLoading());
        assertEquals(3, BuySwitchManager.getInstance().getStatus());
        AnalyticsEvent<?> enter = only("starup_enter");
        assertEquals("3", key1(enter));
        assertEquals("9", enter.getParams().get("eb_key2"));
        assertEquals(1, events("starup_icon").size());
    }

    @Test
    public void eachStatusFollowsNetworkAttributionAndTimeouts() throws Exception {
        BuySwitchManager manager = BuySwitchManager.getInstance();

        // No answer within 5 s: status 2.
        manager.start(9101, activity);
        // No answer in 5 s gives status 2, and eb_key2 reports the 5 s waited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("2", key1(only("starup_abtime")));
        assertEquals("5", only("starup_abtime").getParams().get("eb_key2"));
        assertEquals(2, manager.getStatus());
        // A timeout leaves the switch enabled.
        assertTrue(manager.getSwitchEnabled());

        // Later launches end at once with status 0 and send nothing.
        markSeen();
        // The get_buy_switch preference left by the first launch makes this start end at once.
        manager.start(9102, activity);
        assertEquals(0, manager.getStatus());
        assertTrue(manager.getReady());
        assertFalse(manager.getSwitchEnabled());
        assertTrue(events(null).isEmpty());

        // Offline first launch: status 1 and the no-network dialog.
        firstLaunch();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the start see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        manager.start(9103, activity);
        assertEquals(1, manager.getStatus());
        assertEquals("1", key1(only("starup_enter")));
        assertTrue(manager.showNoNetworkDialogIfNeeded(activity));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoNetworkDialog && dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal is posted, so the looper must run before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The network is restored so later launches are online.
        shadowOf(cm).setActiveNetworkInfo(online);

        // A buy user without the reward SDK (this class's own sandbox has not started it yet) waits
        // for the switch: load_time 20 is capped at 15 s.
        firstLaunch();
        // from_type "buy" marks the install as a buy user.
        app.getSharedPreferences("midp_install", Context.MODE_PRIVATE).edit().putString("from_type", "buy").commit();
        manager.start(9104, activity);
        answerConfig(9104, "{\"load_time\":20}");
        // 20 is capped to 15 s, so the launch is not ready at 14900 ms and is ready 100 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14900));
        assertFalse(manager.getReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(5, manager.getStatus());
        assertEquals("5", key1(only("starup_enter")));

        // A buy user with the reward SDK ready: status 4 as soon as the config arrives.
        firstLaunch();
        RewardSdkUtils.init(app);
        manager.start(9105, activity);
        // The config is asked for twice at start; the second answer repeats the first.
        answerConfig(9105, "{\"load_time\":8}");
        answerConfig(9105, "{\"load_time\":8}");
        assertEquals(4, manager.getStatus());
        assertEquals("4", key1(only("starup_enter")));
        // Twenty more seconds change nothing: a timeout never overrides status 4 or sends a second
        // enter event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(4, manager.getStatus());
        assertEquals(1, events("starup_enter").size());
    }

    /** Forgets that the switch was fetched, as on a fresh install. */
    private void firstLaunch() {
        // Removing get_buy_switch makes the next start behave as a first launch. The event
        // baseline is reset with it.
        app.getSharedPreferences("midp_fwk", Context.MODE_PRIVATE).edit().remove("get_buy_switch").commit();
        markSeen();
    }

    /** The A/B back-end's answer for one business id, stored as AbTestManager stores it. */
    private static void answerConfig(int id, String config) throws Exception {
        AbDataStore.getInstance().update(new JSONObject("{\"ab_list\":[{\"business_id\":" + id
                + ",\"config\":" + config + "}]}"), false);
        // Config listeners are posted, so the looper runs before the caller checks status.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void markSeen() {
        // An identity set compares events by reference, so an earlier event equal to a new one
        // still counts as seen.
        seen = Collections.newSetFromMap(new IdentityHashMap<>());
        seen.addAll(EventRecorder.getInstance().getRecent());
    }

    /** Events reported since the last mark, all or by action name. */
    private List<AnalyticsEvent<?>> events(String name) {
        List<AnalyticsEvent<?>> out = new ArrayList<>();
        for (AnalyticsEvent<?> e : EventRecorder.getInstance().getRecent()) {
            if (!seen.contains(e) && (name == null || name.equals(e.getAction()))) {
                out.add(e);
            }
        }
        return out;
    }

    private AnalyticsEvent<?> only(String name) {
        List<AnalyticsEvent<?>> list = events(name);
        assertEquals(name, 1, list.size());
        return list.get(0);
    }

    private static Object key1(AnalyticsEvent<?> event) {
        return event.getParams().get("eb_key1");
    }
}
