/*
 * Tests VideoCache against a local HttpServer that counts requests. Its handler sends the 8-byte
 * body "vid-data" in two halves and holds the second half until the release latch opens. That hold
 * lets the first test watch a download in progress: the _temp file exists and the .mp4 does not,
 * then after release only the .mp4 remains. A second VideoCache on the same URL then reuses that
 * file without a new request. The second test fakes connectivity with Robolectric shadows and
 * checks that the load waits for a CONNECTIVITY_ACTION broadcast with a connected network.
 * tearDown opens the latch so a held handler returns before the server stops.
 */
package com.lorrabex.self;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.HashUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {
    private HttpServer server;
    /**
     * Opened once per test; a second countDown, as in tearDown, changes nothing.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Atomic because the handler runs on the server's threads.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // Clears the SelfSdk singleton so VideoCache runs against a new instance built on this
        // test's application.
        Field instance = SelfSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SelfSdk.getInstance(RuntimeEnvironment.getApplication());

        // Sends the first half of the video, then the rest once the test releases it.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // 8 is the length of "vid-" plus "data".
            exchange.sendResponseHeaders(200, 8);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("vid-".getBytes());
                out.flush();
                // Times out after 10 s, so the handler returns even if the test never releases it.
                release.await(10, TimeUnit.SECONDS);
                out.write("data".getBytes());
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        release.countDown();
        server.stop(0);
    }

    @Test
    public void downloadWritesThroughATempFileThenTheCachedFileIsReused() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a/Promo.MP4";
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "self");
        File temp = new File(dir, "video_" + HashUtils.hash(url) + "_temp");
        // The cached name ends in lowercase .mp4 even though the URL path ends in .MP4.
        File cached = new File(dir, "video_" + HashUtils.hash(url) + ".mp4");

        VideoCache cache = new VideoCache(url);
        assertFalse(cache.checkCache());
        assertNull(cache.getCachedFile());
        cache.startLoad();
        waitFor(temp);
        assertFalse(cached.exists());

        release.countDown();
        waitFor(cached);
        assertFalse(temp.exists());
        assertTrue(cache.checkCache());
        assertEquals(cached, cache.getCachedFile());
        assertArrayEquals("vid-data".getBytes(), Files.readAllBytes(cached.toPath()));

        VideoCache again = new VideoCache(url);
        again.startLoad();
        assertEquals(cached, again.getCachedFile());
        // Gives any extra request time to arrive before the count is checked.
        Thread.sleep(100);
        assertEquals(1, requests.get());
    }

    @Test
    public void offlineLoadWaitsForTheNetworkToComeBack() throws Exception {
        // Released first, so a download completes as soon as it starts.
        release.countDown();
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/b.mp4";

        VideoCache cache = new VideoCache(url);
        cache.startLoad();
        // A broadcast while still disconnected must not start a request.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        assertEquals(0, requests.get());

        network.setActiveNetworkInfo(connected);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Once connected, the next broadcast starts the download.
        waitFor(new File(new File(app.getExternalCacheDir(), "self"), "video_" + HashUtils.hash(url) + ".mp4"));
        assertTrue(cache.checkCache());
        // The receiver let itself go once the network was back.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(w -> w.getBroadcastReceiver().getClass().getEnclosingClass() == VideoCache.class));
    }

    private static void waitFor(File file) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!file.exists()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
