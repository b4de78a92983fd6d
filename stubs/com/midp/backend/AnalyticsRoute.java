package com.midp.backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Back-end stand-in: the analytics upload. Takes a batch ("basic" and "events"), appends one line
 * per event to {@code analytics.log} in the data folder when {@code analytics.json} says
 * "keep_log": true, and answers how many events it took. A batch without events fails.
 */
class AnalyticsRoute implements BackendServer.Route {

    @Override
    public JSONObject answer(JSONObject request, Path dataDir) throws Exception {
        JSONArray events = request.optJSONArray("events");
        if (events == null || events.length() == 0) {
            return BackendServer.failure("no events", 201);
        }
        if (BackendServer.readData(dataDir, "analytics.json").optBoolean("keep_log")) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < events.length(); i++) {
                sb.append(events.get(i)).append('\n');
            }
            Files.write(dataDir.resolve("analytics.log"), sb.toString().getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        return BackendServer.success().put("count", events.length());
    }
}
