/*
 * Tests the analytics path end to end: each test talks to a fresh local back-end from TestBackend
 * and reads back what arrived at "/analy/upload". Each upload body holds an "events" array and a
 * "basic" object, and uploaded() flattens the arrays of all uploads into one list in arrival
 * order. setUp stores today's GMT-8 day of the month in the "midp_analy" preferences before the
 * tracker is created, and tearDown stops the server. The tests cover event params and typed
 * values, a task callback that fills "extra", lazy versus immediate timed reports, a failed upload
 * being kept, session timing, and ExtraParams.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.midp.backend.BackendServer;
import com.midp.fwk.analy.task.ReportQueue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Events reach the analytics back-end with their params, by priority and with durations.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    /**
     * Recreated for each test in setUp and stopped in tearDown, so received() only ever holds this
     * test's requests.
     */
    private BackendServer server;
    private EventTracker tracker;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The day's first show was counted on today's day of the month, but in another month.
        app.getSharedPreferences("midp_analy", 0).edit().putInt("app_show_commit_day",
                new GregorianCalendar(TimeZone.getTimeZone("GMT-8")).get(Calendar.DAY_OF_MONTH)).commit();
        // Created only after the preference commit, so the stored day is already in place when the
        // tracker starts.
        tracker = EventTracker.create(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Every uploaded event, in upload order. */
    private List<JSONObject> uploaded() {
        List<JSONObject> list = new ArrayList<>();
        // received() gives the request bodies in arrival order, and events within one body keep
        // their order, so list indexes follow send order.
        for (JSONObject upload : server.received("/analy/upload")) {
            JSONArray events = upload.optJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                list.add(events.optJSONObject(i));
            }
        }
        return list;
    }

    @Test
    public void eventReachesServerWithParams() throws Exception {
        // isSupported gates fillValue: only "c_withdraw" gets extra = 7, which is why the
        // "level_up" event has no "extra" field (checked below).
        tracker.addTaskCallback(new TaskValueCallback() {
            @Override
            public boolean isSupported(int taskId, String domainType) {
                return "c_withdraw".equals(domainType);
            }

            @Override
            public void fillValue(BaseEvent event) {
                event.setExtra(7);
            }
        });
        TrackEvent ordinary = tracker.createEvent("level_up");
        ordinary.put("eb_key1", 12);
        ordinary.send();
        // The instant event is the one asserted to carry type 513, along with its value 3 and the
        // callback's extra.
        TrackEvent instant = tracker.createInstantEvent("c_withdraw");
        instant.put("eb_key2", "paypal");
        instant.setValue(3);
        instant.send();

        // Both events may arrive in one upload or in two; uploaded() flattens them, so waiting for
        // a count of 2 works either way.
        TestBackend.await("both uploaded", () -> uploaded().size() == 2);
        JSONObject first = uploaded().get(0);
        JSONObject second = uploaded().get(1);
        assertEquals("level_up", first.getString("action"));
        assertEquals(12, first.getJSONObject("params").getInt("eb_key1"));
        assertFalse(first.has("extra"));
        assertEquals(513, second.getInt("type"));
        assertEquals("paypal", second.getJSONObject("params").getString("eb_key2"));
        assertEquals(3, second.getInt("value"));
        assertEquals(7, second.getInt("extra"));
        // The "basic" block of the first upload is checked for the three identity fields.
        JSONObject basic = server.received("/analy/upload").get(0).getJSONObject("basic");
        assertTrue(basic.has("user_key") && basic.has("ab_value") && basic.has("lose_rate"));
    }

    @Test
    public void timedEventPrioritiesAndFailedUploadKept() throws Exception {
        AnalyticsTimedEvent lazy = new AnalyticsTimedEvent(511, "lazy_timer");
        lazy.startTimer();
        Thread.sleep(60);
        lazy.stopTimer();
        // reportLazy marks the event reported but does not upload it on its own: nothing arrives
        // within the 200 ms wait.
        AnalyticsTimedEvent.reportLazy(lazy);
        Thread.sleep(200);
        assertTrue(server.received("/analy/upload").isEmpty());
        assertTrue(lazy.isReported());

        // A failed upload keeps its events for the next one.
        server.route("/analy/upload", (request, dir) -> BackendServer.failure("down", 500));
        // reportNow triggers an upload at once; it hits the 500 route, so the first received body
        // is the failed one.
        AnalyticsTimedEvent.reportNow(new AnalyticsTimedEvent(511, "now_timer"));
        TestBackend.await("failed upload", () -> server.received("/analy/upload").size() == 1);
        server.route("/analy/upload", (request, dir) -> BackendServer.success());
        // The flush resends what the failed upload kept. The second body holds exactly two events,
        // with the lazy timer first, queued ahead of the immediate one.
        ReportQueue.getInstance().flush();
        TestBackend.await("second upload", () -> server.received("/analy/upload").size() == 2);

        JSONArray events = server.received("/analy/upload").get(1).getJSONArray("events");
        assertEquals(2, events.length());
        assertEquals("lazy_timer", events.getJSONObject(0).getString("action"));
        long duration = events.getJSONObject(0).getJSONObject("params").getLong("event_duration");
        // The timer ran across a 60 ms sleep; the 1000 ms ceiling leaves room for scheduling delay
        // while still catching a wrong unit or a never-stopped timer.
        assertTrue("duration " + duration, duration >= 60 && duration < 1000);
    }

    @Test
    public void sessionTimerReportsForegroundTimeAndTheDaysFirstShowOnce() throws Exception {
        // setup() takes the activity to resumed, which starts the first foreground period.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Thread.sleep(50);
        controller.pause().stop();
        // A second foreground cycle. Three events come out of the two cycles: a timer for each,
        // and a single "app_show_all" between them, so the show is reported once even though the
        // stored day matches today.
        controller.restart().resume().pause().stop();
        ReportQueue.getInstance().flush();
        // Waiting for at least three and then asserting exactly three makes an extra event fail
        // the test instead of stalling the wait.
        TestBackend.await("session upload", () -> uploaded().size() >= 3);
        assertEquals(3, uploaded().size());
        JSONObject timer = uploaded().get(0);
        assertEquals("app_timer_all", timer.getString("action"));
        // At least the 50 ms the activity stayed in the foreground before the first pause.
        assertTrue(timer.getJSONObject("params").getLong("event_duration") >= 50);
        assertEquals("app_show_all", uploaded().get(1).getString("action"));
        assertEquals("app_timer_all", uploaded().get(2).getString("action"));
    }

    @Test
    public void extraParamsKeepOneTypedValuePerKey() throws Exception {
        // Each key holds one typed value. The long 5 replaces "text", so getString gives null and
        // getInt falls back to -1 for a long. Setting null removes "n", an Object of no supported
        // type is left out, and a Date is written as its milliseconds (1000).
        ExtraParams params = new ExtraParams();
        params.put("k", "text");
        params.put("k", 5L);
        assertNull(params.getString("k"));
        assertEquals(-1, params.getInt("k", -1));
        params.put("n", 5);
        assertEquals(5, params.getInt("n", -1));
        params.put("d", new Date(1000));
        params.put("x", new Object());
        params.put("n", null);
        JSONObject json = params.toJson();
        assertEquals(5L, json.getLong("k"));
        assertEquals(1000L, json.getLong("d"));
        assertFalse(json.has("n") || json.has("x"));
    }
}
