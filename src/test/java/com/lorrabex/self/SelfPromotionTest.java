/*
 * Runs the self-promotion SDK under Robolectric against a local BackendServer that serves a data
 * folder. The folder holds ab.json for the config, with the self rules under business key 1105,
 * self.json for the promotion list, and the videos. start clears the preferences, the request
 * cache and the three singletons, so each start behaves like a fresh install; it must come before
 * any getInstance. A heartbeat is one showIcon call followed by idling the main looper. The tests
 * count heartbeats against display_interval, residence_time and show_max, and read show_index and
 * show_times from self_sp. waitFor and waitUntilReady poll the background loads while pumping the
 * looper, and fail after 10 s.
 */
package com.lorrabex.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.midp.backend.BackendServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ConfigCenter;
import unnamed.RequestManager;

@RunWith(RobolectricTestRunner.class)
public class SelfPromotionTest {
    /**
     * Served as is by the first test, and the source copied into temp folders by data.
     */
    private static final Path STAND_IN_DATA = Paths.get("stubs/backend");
    /** Quick rules: show from level 2 after more than 1 hidden beat, for 1 beat, 3 times a day. */
    private static final String QUICK = "{\"derivative_switch\": 1, \"display_level\": 2, \"display_interval\": 1,"
            + " \"residence_time\": 1, \"show_max\": 3}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private BackendServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // server stays null when a test fails before start.
        if (null != server) {
            server.stop();
        }
    }

    @Test
    public void standInListShowsAndHidesTheIconOverTheActivity() throws Exception {
        start(STAND_IN_DATA);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        waitUntilReady(true);
        SelfPromotion promotion = SelfPromotion.getInstance();
        // The tests show nothing until this is set; the third test checks that first.
        promotion.setJiOpen(true);
        // With nothing to show, the icon over the resumed activity is gone.
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The icon is the last child added to the activity's content frame.
        VideoView icon = (VideoView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.GONE, icon.getVisibility());

        // Stand-in self_ab: level 4, interval 90, residence 15.
        beat(true, 4, 90);
        // 90 hidden beats are not enough; the 91st shows the icon, so the interval has to be
        // exceeded.
        assertFalse(promotion.isShowing());
        beat(true, 4, 1);
        assertTrue(promotion.isShowing());
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        // The click starts a market intent for the first listed package.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The stand-in leaves the app itself out of the list, so its first item is the cat game.
        assertEquals("market://details?id=com.lorrabex.cat.merge", opened.getDataString());
        // The list request carries the app's own package under basic.pkg.
        assertEquals(app.getPackageName(), server.received("/self/list").get(0).getJSONObject("basic").getString("pkg"));

        // The showing beat plus 14 more makes 15 beats, the residence time; the next beat hides
        // the icon.
        beat(true, 4, 14);
        assertTrue(promotion.isShowing());
        beat(true, 4, 1);
        assertFalse(promotion.isShowing());
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void showsUpToShowMaxADayRotatingThroughTheListAndRestartsOnANewDay() throws Exception {
        start(data(QUICK, true));
        waitUntilReady(true);
        SelfPromotion promotion = SelfPromotion.getInstance();
        promotion.setJiOpen(true);
        SharedPreferences sp = app.getSharedPreferences("self_sp", 0);

        // With two items, the rotation gives 0, 1 and then 0 again.
        int[] expectedIndex = {0, 1, 0};
        for (int i = 0; i < 3; i++) {
            // Each round: the first beat hides, the second shows (more than 1 hidden beat), the
            // third hides (residence 1).
            beat(true, 2, 1);
            assertFalse(promotion.isShowing());
            beat(true, 2, 1);
            assertTrue(promotion.isShowing());
            assertEquals(expectedIndex[i], sp.getInt("show_index", -1));
            assertEquals(i + 1, sp.getInt("show_times", -1));
            beat(true, 2, 1);
            assertFalse(promotion.isShowing());
        }
        // show_max 3 has been reached, so 5 more beats show nothing today.
        beat(true, 2, 5);
        assertFalse(promotion.isShowing());

        // The shows stored under today's day of the month in another month are of another day:
        // the count and the rotation start again.
        setField(SelfManager.getInstance(), "showDay", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        beat(true, 2, 1);
        assertTrue(promotion.isShowing());
        assertEquals(0, sp.getInt("show_index", -1));
        assertEquals(1, sp.getInt("show_times", -1));
    }

    @Test
    public void nothingShowsBelowTheLevelWithTheSwitchOffOrWithoutAnOnConfig() throws Exception {
        start(data(QUICK, true));
        waitUntilReady(true);
        SelfPromotion promotion = SelfPromotion.getInstance();
        // Without setJiOpen, even 5 beats at level 2 show nothing.
        beat(true, 2, 5);
        assertFalse(promotion.isShowing());
        promotion.setJiOpen(true);
        // Level 1 is below display_level 2, and beats with shown false do not show either.
        beat(true, 1, 5);
        beat(false, 2, 5);
        assertFalse(promotion.isShowing());
        beat(true, 2, 2);
        assertTrue(promotion.isShowing());

        String off = QUICK.replace("\"derivative_switch\": 1", "\"derivative_switch\": 0");
        // The first config has the switch off, the second has no key 1105 at all.
        for (String selfAb : new String[]{off, null}) {
            // Stopped first because start replaces server with a new one.
            server.stop();
            start(data(selfAb, true));
            // Without self_ab there is no abConfig to wait for, so this waits only for the config
            // request to arrive.
            waitUntilReady(null != selfAb);
            SelfPromotion.getInstance().setJiOpen(true);
            beat(true, 2, 5);
            assertFalse(SelfPromotion.getInstance().isShowing());
        }
    }

    @Test
    public void failedListLoadIsRetriedOnTheNextHeartbeat() throws Exception {
        // No self.json, so the first list load fails.
        Path data = data(QUICK, false);
        start(data);
        waitFor(() -> !server.received("/self/list").isEmpty());
        SelfPromotion promotion = SelfPromotion.getInstance();
        promotion.setJiOpen(true);

        Files.copy(STAND_IN_DATA.resolve("self.json"), data.resolve("self.json"));
        // Heartbeats until a second list request arrives, which shows the retry is driven by
        // heartbeats.
        waitFor(() -> {
            beat(true, 2, 1);
            return server.received("/self/list").size() == 2;
        });
        waitUntilReady(true);
        beat(true, 2, 1);
        assertTrue(promotion.isShowing());
    }

    @Test
    public void emptyListIsAskedForAgainOnTheNextHeartbeat() throws Exception {
        Path data = data(QUICK, false);
        Files.write(data.resolve("self.json"), "{\"items\": []}".getBytes("UTF-8"));
        start(data);
        // An empty answer still sets dataSource, which marks the first load as done.
        waitFor(() -> null != read(SelfManager.getInstance(), "dataSource"));
        SelfPromotion.getInstance().setJiOpen(true);

        // The cached empty answer has run out, and the list has items now.
        Files.copy(STAND_IN_DATA.resolve("self.json"), data.resolve("self.json"), StandardCopyOption.REPLACE_EXISTING);
        // Without clearing, the cached empty answer would be reused and no second request would
        // reach the server.
        clearRequestCache();
        waitFor(() -> {
            beat(true, 2, 1);
            return server.received("/self/list").size() == 2;
        });
        waitUntilReady(true);
    }

    /**
     * A data folder with the stand-in's videos, the given self_ab config (none when null) and,
     * when asked, the stand-in's list.
     */
    private Path data(String selfAb, boolean withList) throws Exception {
        Path dir = tmp.newFolder().toPath();
        Files.createDirectories(dir.resolve("self"));
        // try-with-resources closes the directory stream after the copy.
        try (java.util.stream.Stream<Path> videos = Files.list(STAND_IN_DATA.resolve("self"))) {
            for (Path video : (Iterable<Path>) videos::iterator) {
                Files.copy(video, dir.resolve("self").resolve(video.getFileName()));
            }
        }
        // A null selfAb leaves business empty, so there is no key 1105.
        String business = null == selfAb ? "{}" : "{\"1105\": " + selfAb + "}";
        Files.write(dir.resolve("ab.json"), ("{\"groups\": 1, \"business\": " + business + "}").getBytes("UTF-8"));
        if (withList) {
            Files.copy(STAND_IN_DATA.resolve("self.json"), dir.resolve("self.json"), StandardCopyOption.REPLACE_EXISTING);
        }
        return dir;
    }

    /**
     * Starts the back-end stand-in on the data folder, and the SDK as the app does on a fresh
     * install.
     */
    private void start(Path data) throws Exception {
        server = new BackendServer(0, data).start().pointAppHere();
        // Both preference files are cleared, so no config or show counts from an earlier test
        // carry over.
        app.getSharedPreferences("midp_ab", 0).edit().clear().commit();
        app.getSharedPreferences("self_sp", 0).edit().clear().commit();
        clearRequestCache();
        // Passing a null owner sets the static field; the singletons are cleared before
        // ConfigCenter.init and SelfSdk.getInstance build them again.
        setField(null, SelfSdk.class.getDeclaredField("instance"), null);
        setField(null, SelfManager.class.getDeclaredField("instance"), null);
        setField(null, SelfPromotion.class.getDeclaredField("instance"), null);
        ConfigCenter.getInstance().init(app);
        SelfSdk.getInstance(app);
    }

    /** Drops the request cache's answers, on disk and in memory. */
    private void clearRequestCache() throws Exception {
        deleteTree(new File(app.getCacheDir(), "midp"));
        // Reaches the cache's in-memory values map by reflection, since only the disk copy is a
        // plain folder.
        Field values = RequestManager.getInstance().getCache().getClass().getDeclaredField("values");
        values.setAccessible(true);
        ((Map<?, ?>) values.get(RequestManager.getInstance().getCache())).clear();
    }

    /**
     * Waits until the list has come with its videos cached, and the config answer (with or
     * without self_ab).
     */
    private void waitUntilReady(boolean withConfig) {
        SelfManager manager = SelfManager.getInstance();
        waitFor(() -> {
            ShowDataSource list = (ShowDataSource) read(manager, "dataSource");
            // Two items whose indexOf gives 0 and 1 means two distinct entries. withConfig then
            // waits either for the parsed abConfig or for the config request to arrive.
            return null != list && list.size() == 2 && list.indexOf(list.get(0)) == 0 && list.indexOf(list.get(1)) == 1
                    && (withConfig ? null != read(manager, "abConfig") : !server.received("/ab/config").isEmpty());
        });
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty folder; listFiles gives
     * null for plain files and missing paths.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (null != children) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /**
     * Idles after every call, so work each heartbeat posts runs before the next one.
     */
    private static void beat(boolean shown, int level, int times) {
        for (int i = 0; i < times; i++) {
            SelfPromotion.getInstance().showIcon(shown, level);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked inside the loop, so a stuck condition fails with "timed out"
            // instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object read(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, not its superclasses; a
            // missing field fails the test.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setField(Object owner, String name, Object value) throws Exception {
        // Resolves the field on the owner's class, so owner must not be null; static fields go
        // through the Field overload.
        setField(owner, owner.getClass().getDeclaredField(name), value);
    }

    private static void setField(Object owner, Field field, Object value) throws Exception {
        field.setAccessible(true);
        field.set(owner, value);
    }
}
