/*
 * Exercises AdManager, RewardAdManager, AdEntranceManager and PositionAdapter end to end against
 * TestBackend's local server. Each test starts the server, clears the stored ad server url,
 * initialises AdManager and builds an activity. It then drives a load or a show and waits through
 * TestBackend.await for a callback kind recorded by AdsTestSupport.Recorder. Rewarded,
 * interstitial and banner shows are checked through their callback order and AdStats counters. The
 * position helper builds a PositionAdapter straight from a settings JSON, so fallback, no fill,
 * daily limits and show timing can be tested per network unit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dog.condo.merge.idle.android.R;
import com.midp.ads.AdError;
import com.midp.ads.AdStats;
import com.midp.backend.BackendServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Placements from the ad config load and show through the
 * networks' stand-ins, as JiSdkController and the reward dialogs call them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Cleared before AdManager.init runs, so the init does not start from a url stored by an
        // earlier test.
        AdsTestSupport.forgetAdServerUrl();
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rewardedVideoRewardsThenCloses() throws Exception {
        // Counters outlive a single test, so only the increase is checked.
        int videos = AdStats.getInstance().getCounter().getVideoTimes();
        AdsTestSupport.Recorder callback = new AdsTestSupport.Recorder();
        AdListener entrance = new AdListener.Builder("app_").append("3").build();

        RewardAdManager.getInstance().showRewardAd(1101, activity, callback, entrance);
        TestBackend.await("reward closed", () -> callback.has("closed"));

        // The reward must come before the close, and exactly one of each is expected.
        assertEquals(Arrays.asList("loaded", "shown", "rewarded:true", "closed"), callback.kinds());
        assertEquals(videos + 1, AdStats.getInstance().getCounter().getVideoTimes());
    }

    @Test
    public void interstitialShowsAndCloses() throws Exception {
        int fulls = AdStats.getInstance().getCounter().getFullTimes();
        AdsTestSupport.Recorder callback = new AdsTestSupport.Recorder();
        AdEntrance entrance = AdEntranceManager.getInstance().getEntrance(1001);
        // The entrance is shared, so the callback is removed at the end to keep it out of later
        // tests.
        entrance.setCallback(callback);

        entrance.showAd();
        TestBackend.await("interstitial closed", () -> callback.has("closed"));

        assertEquals(Arrays.asList("loaded", "shown", "closed"), callback.kinds());
        assertEquals(fulls + 1, AdStats.getInstance().getCounter().getFullTimes());
        entrance.removeCallback(callback);
    }

    /** isReady only asks whether an ad is held: the held ad is neither shown nor used up. */
    @Test
    public void isReadyShowsNothing() throws Exception {
        AdsTestSupport.Recorder callback = new AdsTestSupport.Recorder();
        AdManager.getInstance().addListener(1001, callback);
        AdManager.getInstance().load(1001, activity);
        // Waits until an interstitial is held in the cache before asking isReady.
        TestBackend.await("interstitial held", () -> AdManager.getInstance().hasCache(1001));

        AdListener entrance = new AdListener.Builder("app_").append("1").build();
        assertTrue(AdManager.getInstance().isReady(1001, activity, entrance));
        // The condition holds at once; the call is there for whatever pending work await runs
        // before it returns, so a show queued by isReady would appear in the events.
        TestBackend.await("the looper", () -> true);
        assertFalse(callback.events.toString(), callback.has("shown"));
        // The held ad is still cached after isReady, so that call did not use it up.
        assertTrue(AdManager.getInstance().hasCache(1001));

        // tryShow does show it.
        assertTrue(AdManager.getInstance().tryShow(1001, activity, null, entrance));
        TestBackend.await("interstitial closed", () -> callback.has("closed"));
        AdManager.getInstance().removeListener(1001, callback);
    }

    @Test
    public void bannerFillsTheContainerUntilDestroyed() throws Exception {
        int banners = AdStats.getInstance().getCounter().getBannerTimes();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdsTestSupport.Recorder callback = new AdsTestSupport.Recorder();
        AdEntrance banner = AdEntranceManager.getInstance().getEntrance(1002);
        banner.setActivity(activity);
        banner.setCallback(callback);
        banner.setContainer(container, R.layout.ad_banner);

        banner.showBanner();
        TestBackend.await("banner shown", () -> callback.has("shown"));

        assertEquals(1, container.getChildCount());
        assertEquals("Advertiser fb_banner", ((TextView) container.findViewById(R.id.ad_title)).getText().toString());
        assertEquals(banners + 1, AdStats.getInstance().getCounter().getBannerTimes());
        banner.destroy();
        assertEquals(0, container.getChildCount());
    }

    /** Every network's loader fills and shows through its stand-in; video networks reward. */
    @Test
    public void eachNetworkLoadsAndShows() throws Exception {
        String[][] units = {{"applovin", "inter_zone"}, {"unity", "video"}, {"ironsource", "RewardedVideo"},
                {"vungle", "VUNGLE_REWARD"}, {"mintegral", "mtg_reward"}, {"facebook", "fb_native"}, {"adcolony", "colony_zone"}};
        for (int i = 0; i < units.length; i++) {
            String network = units[i][0];
            // facebook and adcolony are tried as banners here; every other network as a video.
            boolean banner = network.equals("facebook") || network.equals("adcolony");
            // A distinct placement id per network (9100, 9101, …) keeps their show records apart.
            PositionAdapter adapter = position(9100 + i, banner ? "banner" : "video", units[i]);
            FrameLayout container = new FrameLayout(activity);
            adapter.setContainer(container, 0);
            AdsTestSupport.Recorder callback = new AdsTestSupport.Recorder();
            adapter.addListener(callback);

            adapter.show("test");
            // A banner is done once shown, while a full-screen ad is done only when closed.
            TestBackend.await(network + " shown", () -> callback.has(banner ? "shown" : "closed"));

            assertTrue(network + " " + callback.events, callback.events.contains("loaded:" + network));
            assertTrue(network + " " + callback.events, callback.events.contains("shown:" + network));
            if (banner) {
                assertEquals(network, 1, container.getChildCount());
            } else if (!network.equals("applovin")) {
                assertTrue(network + " " + callback.events, callback.events.contains("rewarded:true"));
            }
        }
    }

    /** A unit without a loader or without fill hands on to the next; no unit filling fails. */
    @Test
    public void loadFallsBackThenFails() throws Exception {
        // Units are tried in order: "nope" has no loader, and vungle with an empty unit id gets no
        // fill, so mintegral is the one that loads.
        PositionAdapter adapter = position(9200, "video", new String[]{"nope", "x"}, new String[]{"vungle", ""},
                new String[]{"mintegral", "mtg_reward"});
        AdsTestSupport.Recorder callback = new AdsTestSupport.Recorder();
        adapter.addListener(callback);
        adapter.load();
        TestBackend.await("fallback loaded", () -> callback.has("loaded"));
        // Only the filling unit reports loaded; the units skipped before it add no events.
        assertEquals(Arrays.asList("loaded:mintegral"), callback.events);

        // With both banner units empty, the show ends in a single NO_FILL failure.
        PositionAdapter empty = position(9201, "banner", new String[]{"facebook", ""}, new String[]{"adcolony", ""});
        AdsTestSupport.Recorder failed = new AdsTestSupport.Recorder();
        empty.addListener(failed);
        empty.show("test");
        TestBackend.await("no fill", () -> failed.has("failed"));
        assertEquals(Arrays.asList("failed:" + AdError.NO_FILL), failed.events);
    }

    /** The placement's show rules gate the show: a daily limit of 1 refuses the second. */
    @Test
    public void dailyLimitRefusesTheSecondShow() throws Exception {
        PositionAdapter adapter = position(9300, "full", new String[]{"applovin", "inter_zone"});
        // Set on the parsed settings after construction, so it holds for both shows below.
        adapter.controller.settings.dailyLimit = 1;
        AdsTestSupport.Recorder callback = new AdsTestSupport.Recorder();
        adapter.addListener(callback);
        adapter.show("test");
        TestBackend.await("first closed", () -> callback.has("closed"));

        adapter.show("test");
        TestBackend.await("second refused", () -> callback.has("failed"));
        // The second show still loads an ad, but the daily limit refuses it with NOT_ALLOWED.
        assertEquals(Arrays.asList("loaded", "shown", "closed", "loaded", "failed:" + AdError.NOT_ALLOWED), callback.kinds());
    }

    /** A show reports the time since the placement's previous show, 0 for the first. */
    @Test
    public void showSuccessReportsTheTimeSinceThePreviousShow() throws Exception {
        EventTracker.create(RuntimeEnvironment.getApplication());
        PositionAdapter adapter = position(9400, "full", new String[]{"applovin", "inter_zone"});
        AdsTestSupport.Recorder callback = new AdsTestSupport.Recorder();
        adapter.addListener(callback);
        adapter.show("test");
        TestBackend.await("first closed", () -> callback.has("closed"));
        // The gap of at least 300 ms sets the lower bound for the second elapsed value.
        Thread.sleep(300);
        adapter.show("test");
        // Passes once a second "closed" follows the first: lastIndexOf then exceeds indexOf.
        TestBackend.await("second closed", () -> callback.kinds().lastIndexOf("closed") > callback.kinds().indexOf("closed"));

        List<Long> elapsed = new ArrayList<>();
        for (AnalyticsEvent<?> event : EventRecorder.getInstance().getRecent()) {
            // The placement is compared as a string, because its parameter type is not fixed here.
            if ("ad_show_success".equals(event.getAction()) && "9400".equals(String.valueOf(event.getParams().get("placement")))) {
                elapsed.add(((Number) event.getParams().get("elapsed")).longValue());
            }
        }
        assertEquals(2, elapsed.size());
        assertEquals(0L, (long) elapsed.get(0));
        // 2000 ms leaves room for slow runs while still catching a wrong time base.
        assertTrue("elapsed " + elapsed, elapsed.get(1) >= 300 && elapsed.get(1) < 2000);
    }

    /**
     * Builds a PositionAdapter from a settings JSON with the given id and type, plus one
     * network/unit_id pair per unit in the order given.
     */
    private PositionAdapter position(int id, String type, String[]... units) throws Exception {
        JSONArray list = new JSONArray();
        for (String[] unit : units) {
            list.put(new JSONObject().put("network", unit[0]).put("unit_id", unit[1]));
        }
        PositionAdapter adapter = new PositionAdapter(AdSettings.parse(new JSONObject().put("positionId", id).put("type", type).put("units", list)));
        adapter.setActivity(activity);
        adapter.setContext(activity);
        return adapter;
    }
}
