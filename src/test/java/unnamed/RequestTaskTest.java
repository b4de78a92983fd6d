/*
 * Runs RequestTask subclasses against a local BackendServer with three routes: /echo answers with
 * the posted q and basic.pkg, /bad returns a failure, and /boom throws. run executes one task,
 * waits until its listener has written a result, and returns that result as net:, cache: or error:
 * followed by the parsed response or the code. The server's received log counts the posts that
 * reached each route. That count is how the tests tell cache hits, retries and refused requests
 * apart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.midp.backend.BackendServer;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * RequestTask posts, caches, retries and reports its error codes.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

    private BackendServer server;
    private Application app;
    private String base;
    private final List<String> results = new CopyOnWriteArrayList<>();

    /**
     * Posts {"q": "v"} under a cache key; the answer's "echo" is the q the server got. Its result
     * is the echo and whether the answer carries its cache time.
     */
    static class EchoTask extends RequestTask<String> {
        /**
         * Set to false to make isParamValid refuse the request.
         */
        boolean valid = true;

        EchoTask(Context context, String url) {
            super(context);
            // The target address is written straight into the inherited url field after the super
            // call.
            this.url = url;
        }

        @Override
        public String parseResponse(JSONObject jsonObject) {
            // The response becomes echo:hasCacheTime, e.g. "v:true" when the echo is v and the
            // answer carries cache_create_time.
            return jsonObject.optString("echo") + ":" + jsonObject.has("cache_create_time");
        }

        @Override
        public void addExtraParams(JSONObject object) {
            try {
                object.put("q", "v");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getSubDirectory() {
            return "echo";
        }

        @Override
        public String getCacheKey() {
            // Every EchoTask uses the fixed key k under subdirectory echo, so all of them share
            // one cache file.
            return "k";
        }

        @Override
        public boolean isParamValid() {
            return valid;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        server.route("/echo", (request, dir) -> BackendServer.success()
                .put("echo", request.getString("q")).put("pkg", request.getJSONObject("basic").getString("pkg")));
        server.route("/bad", (request, dir) -> BackendServer.failure("bad id", 7));
        server.route("/boom", (request, dir) -> {
            throw new IllegalStateException("boom");
        });
        base = "http://127.0.0.1:" + server.getPort();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private EchoTask task(String url) {
        EchoTask task = new EchoTask(app, url);
        task.setListener(new RequestTask.ResponseListener<String>() {
            @Override
            public void onSuccess(String response, boolean fromCache) {
                results.add((fromCache ? "cache:" : "net:") + response);
            }

            @Override
            public void onError(int code, String errorMsg) {
                results.add("error:" + code);
            }
        });
        return task;
    }

    /**
     * The list is cleared first so that the returned entry belongs to this run. It is a
     * copy-on-write list because the listener may add to it from another thread.
     */
    private String run(EchoTask task) throws InterruptedException {
        results.clear();
        task.execute();
        TestBackend.await("an answer", () -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void postsCachesAndServesCache() throws Exception {
        // The first run posts over the network, and its answer carries cache_create_time, hence
        // v:true.
        assertEquals("net:v:true", run(task(base + "/echo")));
        JSONObject sent = server.received("/echo").get(0);
        assertEquals(app.getPackageName(), sent.getJSONObject("basic").getString("pkg"));
        // The cache file is named by the key and sits in the cache dir joined with the
        // subdirectory.
        assertTrue(new File(CachePaths.getCacheDir(app) + "echo", "k").isFile());

        // The second run is served from the cache, and the server has still seen one post.
        assertEquals("cache:v:true", run(task(base + "/echo")));
        assertEquals(1, server.received("/echo").size());

        EchoTask expired = task(base + "/echo");
        // A cache duration of 1 followed by a 5 ms sleep leaves the cache expired, so the third
        // run posts again.
        expired.cacheDuration = 1;
        Thread.sleep(5);
        assertEquals("net:v:true", run(expired));
        assertEquals(2, server.received("/echo").size());
    }

    @Test
    public void retriesOnBackupUrlAndReportsCodes() throws Exception {
        String closed;
        // Binding port 0 and closing the socket at once yields a local port that refuses
        // connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = "http://127.0.0.1:" + socket.getLocalPort() + "/echo";
        }
        EchoTask backup = task(closed);
        // With caching off, the answer lacks cache_create_time, hence v:false. The one allowed
        // retry reaches the live backupUrl.
        backup.cacheEnabled = false;
        backup.maxRetries = 1;
        backup.backupUrl = base + "/echo";
        assertEquals("net:v:false", run(backup));

        EchoTask noRetry = task(closed);
        noRetry.retryOnFailure = false;
        // With retries off, a refused connection reports code 1, and so does an empty URL.
        assertEquals("error:1", run(noRetry));
        assertEquals("error:1", run(task("")));

        EchoTask bad = task(base + "/bad");
        bad.maxRetries = 1;
        // A server-reported failure gives code 3 after one retry, so /bad sees two posts. A
        // handler that throws gives code 2.
        assertEquals("error:3", run(bad));
        assertEquals(2, server.received("/bad").size());
        assertEquals("error:2", run(task(base + "/boom")));

        EchoTask invalid = task(base + "/echo");
        invalid.valid = false;
        // Invalid params give code 4, and the /echo count stays at the one post from the backup
        // run.
        assertEquals("error:4", run(invalid));
        assertFalse(server.received("/echo").size() > 1);
    }
}
