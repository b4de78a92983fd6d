/*
 * Runs the framework helpers under Robolectric: ConfigPrinter's log report, AppInitializer's
 * channel and user key, PeriodicTicker on the main looper, SerialTaskExecutor's ordering,
 * HttpFetcher against a local back-end, and three small helpers. The tests share no fields. Each
 * test that starts a back-end stops it in a finally block or before it asserts on anything else.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PointF;
import android.os.Looper;

import com.midp.backend.BackendServer;
import com.midp.fwk.utils.PrefStore;
import com.midp.fwk.utils.Prefs;

import io.fabric.sdk.android.Fabric;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The framework utilities.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkUtilsTest {

    @Test
    public void configPrinterPrintsEverySection() throws Exception {
        BackendServer server = TestBackend.start();
        // Set only around the print and cleared in finally, so later tests never see the flag even
        // if print throws.
        System.setProperty("debug.log", "true");
        try {
            ConfigPrinter.print(RuntimeEnvironment.getApplication());
        } finally {
            System.clearProperty("debug.log");
            server.stop();
        }
        // The log items are joined in order; the sections are then found as "\n1." through "\n9."
        // in the joined text.
        String report = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConfigPrinter")) {
            report += item.msg;
        }
        for (int i = 1; i <= 9; i++) {
            assertTrue("section " + i, report.contains("\n" + i + "."));
        }
        // The report names the A/B config address on the port of the back-end started above.
        assertTrue(report, report.contains("http://127.0.0.1:" + server.getPort() + "/ab/config"));
        assertTrue(report, report.contains("privacy_url"));
        // The list appears in the form of a Java List's toString.
        assertTrue(report, report.contains("[1101, 1102, 1103, 1104, 1105]"));
    }

    @Test
    public void appInitializerStartsFrameworkWithChannelAndUserKey() {
        AppInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        Context context = AppContext.getInstance().getContext();
        assertNotNull(EventTracker.getInstance());
        assertTrue(Fabric.isInitialized());
        PrefStore install = Prefs.open(context, "midp_install");
        install.putString("from_type", "buy");
        install.putString("channel", "fb_ads");
        // A from_type of "buy" is returned as the channel itself. With "self", the stored
        // "channel" value is used instead.
        assertEquals("buy", AppInitializer.getChannel());
        install.putString("from_type", "self");
        assertEquals("fb_ads", AppInitializer.getChannel());
        // The user key ends with "_" plus the channel worked out at that moment, here "fb_ads".
        assertTrue(AppInitializer.getUserKey().endsWith("_fb_ads"));
    }

    @Test
    public void tickerAndSerialExecutor() throws Exception {
        PeriodicTicker ticker = PeriodicTicker.getInstance();
        // init comes before the listener is added. Ticks run on the main looper, so they only
        // happen when the test idles that looper.
        ticker.init();
        List<String> ticks = new CopyOnWriteArrayList<>();
        // The listener removes itself on its third tick.
        ticker.addListener(new PeriodicTicker.TickListener() {
            @Override
            public void onTick() {
                ticks.add("t");
                if (ticks.size() == 3) {
                    // The listener removes itself during its own tick dispatch, which the ticker
                    // has to tolerate.
                    ticker.removeListener(this);
                }
            }
        });
        // 2500 ms of looper time gives exactly three ticks. The next 3 s gives none, because the
        // listener has removed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(3, ticks.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, ticks.size());

        // Three tasks are queued at once, and each sleeps 20 ms between its two log entries. The
        // log shows each task's "-" before the next task's "+", so the tasks run one at a time in
        // enqueue order.
        SerialTaskExecutor executor = new SerialTaskExecutor();
        List<String> log = new CopyOnWriteArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            executor.enqueue(new AsyncTask() {
                @Override
                protected void doInBackground() {
                    log.add(name + "+");
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag instead of swallowing it.
                        Thread.currentThread().interrupt();
                    }
                    log.add(name + "-");
                }
            });
        }
        TestBackend.await("three tasks", () -> log.size() == 6);
        assertEquals(List.of("a+", "a-", "b+", "b-", "c+", "c-"), log);
    }

    @Test
    public void httpFetcherAndSmallHelpers() throws Exception {
        BackendServer server = TestBackend.start();
        try {
            String base = "http://127.0.0.1:" + server.getPort();
            server.route("/page", (request, dir) -> BackendServer.success());
            // The body of the success route starts with a quote, so the fetched string is that
            // body. An unrouted path yields null rather than an exception.
            assertTrue(HttpFetcher.fetchString(base + "/page").startsWith("\""));
            assertNull(HttpFetcher.fetchString(base + "/missing"));
        } finally {
            server.stop();
        }
        ProgressCalculator progress = new ProgressCalculator();
        // The ratio is value over total, capped at 1, and 0 when the total is 0: 3/4 = 0.75, 5/4
        // is capped to 1, and 1/0 gives 0.
        assertEquals(0.75f, progress.getRatio(3, 4), 0f);
        assertEquals(1f, progress.getRatio(5, 4), 0f);
        assertEquals(0f, progress.getRatio(1, 0), 0f);
        // With both ends at the origin, the point at t = 0.5 is half the control point, (50, 20),
        // as in a quadratic Bézier: 2·0.5·0.5·(100, 40).
        PointF p = new CurveEvaluator(new PointF(100, 40)).evaluate(0.5f, new PointF(0, 0), new PointF(0, 0));
        assertEquals(50f, p.x, 0.001f);
        assertEquals(20f, p.y, 0.001f);
        List<String> runs = new CopyOnWriteArrayList<>();
        WeakRunnable.RunCallback callback = r -> runs.add("run");
        // The callback is still held by a local variable, so run() reaches it exactly once.
        new WeakRunnable(callback).run();
        assertEquals(1, runs.size());
    }
}
