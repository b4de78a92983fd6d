/*
 * Tests AdConfigLoader's module config requests against TestBackend's local server, together with
 * PositionController's show rules. setUp starts the server, clears the stored ad server url and
 * initialises AdManager. The request helper turns the loader's callback into a key/error pair, and
 * the controller helper builds a controller from local settings. The rule tests first check the
 * daily, count and time limits from local settings alone. They then load module 101's config and
 * show it overriding those limits and re-sorting units.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.midp.backend.BackendServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad server's module config (AdsConfigRequest, AdConfigLoader) and PositionController's show
 * rules from local settings and from a loaded config.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        AdsTestSupport.forgetAdServerUrl();
        app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().init(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the config key, or null when there is no response, followed by the error string;
     * blocks until the callback has run.
     */
    private String[] request(int moduleId) throws Exception {
        AtomicReference<String[]> result = new AtomicReference<>();
        AdConfigLoader.getInstance().request(app, moduleId, (resp, error) ->
                result.set(new String[]{resp == null ? null : resp.getConfig().getConfigKey(), error}));
        TestBackend.await("ad config answer", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void configComesFromTheServerOrReportsItsError() throws Exception {
        // The local server knows module 101; its config gives a daily limit of 50 and inter_zone
        // as the first unit.
        assertEquals("101", request(101)[0]);
        AdUnitConfig config = AdConfigLoader.getInstance().getConfig("101");
        assertEquals(50, config.getDailyLimit());
        assertEquals("inter_zone", config.getAdUnits().get(0).getUnitId());
        assertEquals(101, server.received("/ads/config").get(0).getInt("module_id"));

        String[] unknown = request(999);
        assertNull(unknown[0]);
        // An unknown module comes back as an error string, and nothing is cached for it.
        assertEquals("errorCode:404,error:unknown module 999,status:fail", unknown[1]);
        assertNull(AdConfigLoader.getInstance().getConfig("999"));

        // A config without the ads_sdk url is reported to the listener.
        AdsTestSupport.forgetAdServerUrl();
        AtomicReference<String> missing = new AtomicReference<>();
        // With no assets, the ads_sdk url cannot be read, so the listener gets the missing-config
        // error.
        AdConfigLoader.getInstance().request(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return null;
            }
        }, 101, (resp, error) -> missing.set(error));
        assertEquals("loss Json Config:ads_sdk", missing.get());
        // Cleared again so the failed lookup does not carry over into the request below.
        AdsTestSupport.forgetAdServerUrl();

        server.stop();
        // With the server stopped, the request fails outright with "onFailure".
        assertEquals("onFailure", request(101)[1]);
    }

    /**
     * Every controller built here has the same two units, applovin's inter_zone then unity's
     * video; moduleId 0 means no loaded config.
     */
    private PositionController controller(int id, int dailyLimit, int intervalCount, int intervalSeconds, boolean resort, int moduleId)
            throws Exception {
        JSONArray units = new JSONArray()
                .put(new JSONObject().put("network", "applovin").put("unit_id", "inter_zone"))
                .put(new JSONObject().put("network", "unity").put("unit_id", "video"));
        return new PositionController(AdSettings.parse(new JSONObject().put("positionId", id).put("moduleId", moduleId)
                .put("daily_limit", dailyLimit).put("interval_count", intervalCount)
                .put("interval_seconds", intervalSeconds).put("resort", resort).put("units", units)));
    }

    private static List<String> order(PositionController controller) {
        List<String> ids = new ArrayList<>();
        for (AdItem item : controller.requestParams.getOrderedUnits()) {
            ids.add(item.getUnitId());
        }
        return ids;
    }

    @Test
    public void localRulesLimitShows() throws Exception {
        PositionController daily = controller(9401, 2, 0, 0, false, 0);
        // With a daily limit of 2, one show is still allowed and a second reaches the limit.
        daily.playRecord.recordShow("inter_zone");
        assertTrue(daily.checkDailyLimit());
        daily.playRecord.recordShow("inter_zone");
        assertFalse(daily.checkDailyLimit());

        PositionController count = controller(9402, 0, 2, 0, false, 0);
        List<Boolean> allowed = new ArrayList<>();
        // Each round records a request and, when allowed, a show. With an interval count of 2 an
        // allowed request is followed by two refused ones, giving true, false, false, true, false.
        for (int i = 0; i < 5; i++) {
            boolean ok = count.checkIntervalCount();
            allowed.add(ok);
            count.playRecord.recordRequest();
            if (ok) {
                count.playRecord.recordShow("inter_zone");
            }
        }
        assertEquals(List.of(true, false, false, true, false), allowed);

        PositionController time = controller(9403, 0, 0, 60, false, 0);
        // A 60-second interval allows the first show and refuses one right after a show.
        assertTrue(time.checkIntervalTime());
        time.playRecord.recordShow("inter_zone");
        assertFalse(time.checkIntervalTime());
    }

    @Test
    public void loadedConfigOverridesRulesAndResortsTheLastUnit() throws Exception {
        // Caches module 101's config, which the controllers below with moduleId 101 load from.
        request(101);
        PositionController controller = controller(9404, 1, 3, 60, true, 101);
        controller.playRecord.recordShow("inter_zone");
        // The local rules (limit 1, 60 s interval) refuse after a single show.
        assertFalse(controller.checkDailyLimit());
        assertFalse(controller.checkIntervalTime());

        // After loadConfig the server's rules apply, and all three checks pass despite the
        // recorded show.
        controller.loadConfig();
        assertTrue(controller.checkDailyLimit());
        assertTrue(controller.checkIntervalCount());
        assertTrue(controller.checkIntervalTime());
        // With resort on, the shown unit inter_zone moves to the end.
        assertEquals(List.of("video", "inter_zone"), order(controller));

        PositionController noResort = controller(9405, 0, 0, 0, false, 101);
        noResort.playRecord.recordShow("inter_zone");
        noResort.loadConfig();
        // Without resort the configured order is kept even after a show.
        assertEquals(List.of("inter_zone", "video"), order(noResort));
    }
}
