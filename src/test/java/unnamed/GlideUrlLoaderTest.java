/*
 * Checks GlideUrlModel as a cache key and HttpUrlModelLoader fetching through it. @Before starts a
 * JDK HttpServer on a free loopback port whose "/slow" path waits 1 s and then answers "pixels";
 * @After stops it. keyBytes feeds a model's disk cache key into SHA-256, so two keys can be
 * compared as byte arrays. The loader test checks its model cache first and then both timeout
 * cases against "/slow".
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * GlideUrlModel as a cache key and HttpUrlModelLoader fetching through it from a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class GlideUrlLoaderTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is read from the bound address after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/slow", exchange -> {
            try {
                // A 1 s delay sits between the 300 ms timeout option used below and the default of
                // 2500 ms, so one fetch succeeds and the other times out.
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            byte[] body = "pixels".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static byte[] keyBytes(GlideUrlModel model) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        model.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void modelEncodesOnceAndEqualModelsShareKey() throws Exception {
        // Spaces become %20 while the existing %20 is left alone, and toUrl() returns the same URL
        // instance on its second call.
        GlideUrlModel model = new GlideUrlModel("http://127.0.0.1/a b/%20c?q=x y");
        URL url = model.toUrl();
        assertEquals("http://127.0.0.1/a%20b/%20c?q=x%20y", url.toString());
        assertSame(url, model.toUrl());
        assertEquals("http://127.0.0.1/a%20b",
                new GlideUrlModel(new URL("http://127.0.0.1/a%20b")).toUrl().toString());

        // The key is the URL as given, not its encoded form.
        MessageDigest raw = MessageDigest.getInstance("SHA-256");
        // The expected key is the SHA-256 of the URL text exactly as given, in UTF-8.
        raw.update("http://127.0.0.1/a b/%20c?q=x y".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(raw.digest(), keyBytes(model));

        GlideUrlModel fromString = new GlideUrlModel("http://127.0.0.1/img.png");
        GlideUrlModel fromUrl = new GlideUrlModel(new URL("http://127.0.0.1/img.png"));
        // Building a model from a String or from an equal URL gives equal models, with equal hash
        // codes and equal cache keys.
        assertEquals(fromString, fromUrl);
        assertEquals(fromString.hashCode(), fromUrl.hashCode());
        assertArrayEquals(keyBytes(fromString), keyBytes(fromUrl));

        // Adding a header supplier is enough to make the model unequal to the same URL without
        // headers.
        GlideUrlModel withHeaders = new GlideUrlModel("http://127.0.0.1/img.png",
                () -> Collections.singletonMap("X-Token", "1"));
        assertNotEquals(fromString, withHeaders);
        assertNotEquals(fromString, new GlideUrlModel("http://127.0.0.1/other.png"));
    }

    @Test
    public void loaderReusesCachedModelAndFetchesWithTheTimeoutOption() throws Exception {
        ModelLoaderFactory<GlideUrlModel, InputStream> factory = new HttpUrlModelLoader.HttpUrlModelLoaderFactory();
        ModelLoader<GlideUrlModel, InputStream> loader = factory.build(null);
        GlideUrlModel first = new GlideUrlModel(base + "/slow");
        GlideUrlModel same = new GlideUrlModel(base + "/slow");
        assertTrue(loader.handles(first));
        // The loader hands back a cached, equal model as the source key. An equal model passed to
        // a second loader from the same factory still maps to the first instance, while a loader
        // built directly returns the model it was given.
        assertSame(first, loader.buildLoadData(first, 10, 10, new Options()).sourceKey);
        // Another loader of the same factory shares the cache.
        assertSame(first, factory.build(null).buildLoadData(same, 20, 20, new Options()).sourceKey);
        assertSame(same, new HttpUrlModelLoader(null).buildLoadData(same, 0, 0, new Options()).sourceKey);

        // Default timeout (2500 ms) outlasts the server's 1 s delay.
        DataFetcher<InputStream> fetcher = loader.buildLoadData(same, 0, 0, new Options()).fetcher;
        // A one-element array lets the anonymous callbacks hand their result out to the test.
        Object[] result = new Object[1];
        // result is read straight after cleanup, with no wait, so the test relies on loadData
        // calling back before it returns.
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    data.transferTo(out);
                    result[0] = out.toString("UTF-8");
                } catch (Exception e) {
                    result[0] = e;
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                result[0] = e;
            }
        });
        fetcher.cleanup();
        assertEquals("pixels", result[0]);

        // 300 ms is shorter than the server's 1 s delay, so the load fails with
        // SocketTimeoutException.
        Options shortTimeout = new Options().set(HttpUrlModelLoader.timeoutOption, 300);
        DataFetcher<InputStream> impatient = loader.buildLoadData(same, 0, 0, shortTimeout).fetcher;
        impatient.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
                result[0] = data;
            }

            @Override
            public void onLoadFailed(Exception e) {
                result[0] = e;
            }
        });
        impatient.cleanup();
        assertTrue(String.valueOf(result[0]), result[0] instanceof SocketTimeoutException);
    }
}
