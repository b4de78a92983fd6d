package com.midp.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the maker's back-end (A/B tests and remote config, analytics upload, ad config,
 * self-promotion list): one small HTTP server on loopback. Every answer is worked out from the
 * request and from data files in a data folder (default {@code stubs/backend}, or the JVM property
 * {@code midp.backend.data}); none is fixed.
 *
 * <p>Wire format, as the app's framework speaks it: the POST body is the request JSON, Base64
 * encoded when the request header "encrypt" is "1"; the answer is the answer JSON Base64 encoded
 * and put in double quotes.
 *
 * <p>EXTENSION POINT: an answer is a {@link Route}: {@code JSONObject answer(JSONObject request,
 * Path dataDir)}. To add one, write the class in a file of your own in this package (it reads its
 * own data file from {@code dataDir}) and add ONE line to {@link #ROUTES} below, e.g.
 * {@code ROUTES.put("/ads/config", new AdConfigRoute());}. Tests may add routes of their own with
 * {@link #route(String, Route)}.
 *
 * <p>Start: {@code new BackendServer(port).start()} (port 0 = any free port; {@link #getPort()}),
 * then point the app at it with the JVM property {@code midp.backend=127.0.0.1:<port>}
 * ({@link #pointAppHere()}). {@link #main(String[])} runs it on port 18080, the app's default.
 */
public class BackendServer {

    /**
     * One answer of the back-end.
     */
    public interface Route {
        JSONObject answer(JSONObject request, Path dataDir) throws Exception;
    }

    /** The answers every server gives, by path. */
    static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();

    static {
        ROUTES.put("/ab/config", new AbRoute());
        ROUTES.put("/analy/upload", new AnalyticsRoute());
        ROUTES.put("/self/list", new SelfRoute());
        ROUTES.put("/ads/config", new AdConfigRoute());
    }

    private final HttpServer server;
    private final Path dataDir;
    private final Map<String, Route> routes = new ConcurrentHashMap<>(ROUTES);
    private final Map<String, List<JSONObject>> received = new ConcurrentHashMap<>();

    public BackendServer(int port) throws IOException {
        this(port, Paths.get(System.getProperty("midp.backend.data", "stubs/backend")));
    }

    public BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * Points the app's config URLs in this JVM at this server.
     */
    public BackendServer pointAppHere() {
        System.setProperty("midp.backend", "127.0.0.1:" + getPort());
        return this;
    }

    /**
     * Adds or replaces an answer on this server only.
     */
    public BackendServer route(String path, Route route) {
        routes.put(path, route);
        return this;
    }

    /**
     * @return the decoded requests this server took on a path, oldest first
     */
    public List<JSONObject> received(String path) {
        List<JSONObject> list = received.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String text;
        try {
            Route route = routes.get(path);
            if (route == null) {
                status = 404;
                text = "no route " + path;
            } else {
                JSONObject request = readRequest(exchange);
                received.computeIfAbsent(path, k -> java.util.Collections.synchronizedList(new ArrayList<>()))
                        .add(request);
                JSONObject answer = route.answer(request, dataDir);
                text = "\"" + Base64.getEncoder().encodeToString(
                        answer.toString().getBytes(StandardCharsets.UTF_8)) + "\"";
            }
        } catch (Exception e) {
            status = 500;
            text = String.valueOf(e);
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject readRequest(HttpExchange exchange) throws IOException, JSONException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if ("1".equals(exchange.getRequestHeaders().getFirst("encrypt"))) {
            body = Base64.getDecoder().decode(new String(body, StandardCharsets.UTF_8).trim());
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    /**
     * Reads a JSON data file from the data folder.
     */
    public static JSONObject readData(Path dataDir, String name) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
    }

    /**
     * Success answer with the server time, as every answer of the back-end has it.
     */
    public static JSONObject success() throws JSONException {
        return new JSONObject().put("status", "success").put("unix_ms", System.currentTimeMillis());
    }

    /**
     * Failure answer with an error text and code.
     */
    public static JSONObject failure(String error, int code) throws JSONException {
        return new JSONObject().put("status", "fail").put("error", error).put("error_code", code);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendServer server = new BackendServer(port).start();
        System.out.println("back-end stand-in on 127.0.0.1:" + server.getPort());
    }
}
