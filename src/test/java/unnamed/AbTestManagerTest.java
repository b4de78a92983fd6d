/*
 * Drives ConfigCenter and AbTestManager against TestBackend's local server and checks what they
 * store, report and send. setUp starts a fresh server and initialises ConfigCenter and
 * EventTracker; tearDown stops the server. Background work is waited on by polling a condition
 * through TestBackend.await. One test follows a version upgrade from init to the stored typed
 * config, the clock sync and the A/B value. Another feeds three bad answers and reads the failure
 * codes back out of the analytics uploads. The last checks typed config defaults, the lose rate
 * and A/B value handling without any request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.midp.backend.BackendServer;
import com.midp.fwk.utils.PrefStore;
import com.midp.fwk.utils.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.FunRateConfig;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Config centre and A/B tests against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AbTestManagerTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        ConfigCenter.getInstance().init(app);
        EventTracker.create(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void versionUpgradeRefreshesStoresConfigAndSyncsClock() throws Exception {
        List<Integer> changed = new ArrayList<>();
        // Records every business id that reaches this listener; the await below needs at least
        // one.
        ConfigCenter.getInstance().addListener(1102, (id, fromCache) -> changed.add(id), false);
        PrefStore versions = Prefs.open(app, "ab_versions");
        // A stored last_vc of -1 is what makes the init below count as a version upgrade.
        versions.putInt("last_vc", -1);

        AbTestManager.instance.init(app, versions);
        // The static flag is cleared first so the await passes only on a success from this init,
        // not one left over from an earlier test.
        AbTestManager.lastRequestSucceeded = false;
        TestBackend.await("config 1102", () -> !changed.isEmpty() && AbTestManager.lastRequestSucceeded);

        org.cocos2dx.cpp.AbTestConfig config = ConfigCenter.getInstance().getConfig(1102, org.cocos2dx.cpp.AbTestConfig.class);
        assertEquals(8, config.getLoadingTime());
        assertTrue(ServerClock.instance.isSynced());
        int ab = EventTracker.getInstance().getAbTestProvider().getAbTest();
        // Any drawn A/B value of 1 or 2 is accepted, since the test cannot fix which one comes.
        assertTrue("ab_value " + ab, ab == 1 || ab == 2);
        JSONObject sent = server.received("/ab/config").get(0);
        // One request carries all five business ids, and it is flagged as a trigger.
        assertEquals(5, sent.getJSONArray("business_ids").length());
        assertTrue(sent.getBoolean("trigger"));
        // Stored, it reaches a late listener at once; the same version does not ask again.
        List<Boolean> late = new ArrayList<>();
        ConfigCenter.getInstance().register("buy_switch_ab", (id, fromCache) -> late.add(fromCache), true);
        TestBackend.await("stored config", () -> late.contains(true));
        // Same versions store, same version code: this second init must not send another trigger
        // request, so the count below stays at 1.
        AbTestManager.instance.init(app, versions);
        assertEquals(1, server.received("/ab/config").stream().filter(r -> r.optBoolean("trigger")).count());
    }

    @Test
    public void failingAnswersReportCodes() throws Exception {
        // 1101 answers unparseable data, 1102 no ab_list, 1103 an empty one.
        server.route("/ab/config", (request, dir) -> {
            // Each answer depends only on the first business id in the request.
            int id = request.getJSONArray("business_ids").getInt(0);
            JSONObject data = new JSONObject().put("ab_value", 1);
            if (id == 1102) {
                return BackendServer.success().put("response_data", data.toString());
            }
            if (id == 1103) {
                return BackendServer.success().put("response_data", data.put("ab_list", new JSONArray()).toString());
            }
            // Any other id, here 1101, gets a body that is not JSON.
            return BackendServer.success().put("response_data", "{broken");
        });
        for (String key : new String[]{"gate_ab", "buy_switch_ab", "feature_ab"}) {
            ConfigCenter.getInstance().requestConfig(key);
        }
        List<String> codes = new ArrayList<>();
        TestBackend.await("three failure reports", () -> {
            // Uploads pile up on the server between polls, so the list is rebuilt on every poll
            // instead of appended to.
            codes.clear();
            for (JSONObject upload : server.received("/analy/upload")) {
                JSONArray events = upload.optJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject params = events.optJSONObject(i).optJSONObject("params");
                    // Each code reads as ids followed by code, e.g. "[1102]3".
                    codes.add(params.optString("ids") + params.optString("code"));
                }
            }
            return codes.size() == 3;
        });
        // Unparseable data reports 2, a missing ab_list 3 and an empty ab_list 4.
        assertTrue(codes.toString(), codes.containsAll(List.of("[1101]2", "[1102]3", "[1103]4")));
        assertFalse(AbTestManager.lastRequestSucceeded);
        // A failed answer stores nothing for 1102.
        assertNull(ConfigCenter.getInstance().getConfig(1102));
    }

    @Test
    public void typedConfigRules() {
        FunRateConfig funRate = new FunRateConfig();
        // An empty object leaves the fun rate off.
        funRate.parse(1, new JSONObject());
        assertFalse(funRate.getFunRateEnabled());
        org.cocos2dx.cpp.AbTestConfig loading = new org.cocos2dx.cpp.AbTestConfig();
        loading.parse(1, new JSONObject());
        // With no load_time the loading time falls back to 15, and a null object gives the same.
        assertEquals(15, loading.getLoadingTime());
        loading.parse(1, null);
        assertEquals(15, loading.getLoadingTime());
        // A key that AbConfig does not know maps to business id -1, and it yields no typed config.
        assertEquals(-1, AbConfig.get(app).getBusinessId("unknown_ab"));
        assertNull(ConfigCenter.getInstance().getConfig("unknown_ab", FunRateConfig.class));

        // Lose rate: kept in 1..100 once drawn; A/B value: a change resets the cached upload value.
        EventTracker tracker = EventTracker.getInstance();
        AbTestProvider abTest = tracker.getAbTestProvider();
        int rate = abTest.getLoseRate();
        assertTrue(rate >= 1 && rate <= 100);
        // A new AbTestConfig on the same tracker sees the same lose rate, so the drawn rate is
        // kept rather than drawn again.
        assertEquals(rate, new AbTestConfig(tracker).getLoseRate());
        AbReporter.setAbValue(3);
        assertEquals(3, tracker.getAppInfo().getAbValue());
        // Setting a second value replaces the cached one; the app info does not keep the 3.
        AbReporter.setAbValue(4);
        assertEquals(4, tracker.getAppInfo().getAbValue());
        assertEquals(4, new AbTestConfig(tracker).getAbTest());
    }
}
