package com.midp.backend;

import java.nio.file.Path;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Back-end stand-in: the self-promotion list. Reads {@code self.json}: "items", each with an id
 * (the promoted package), a link and a video file in the data folder. The answer's "list" holds
 * every item but the requesting app itself, its video as a file URL on this machine.
 */
class SelfRoute implements BackendServer.Route {

    @Override
    public JSONObject answer(JSONObject request, Path dataDir) throws Exception {
        JSONObject basic = request.optJSONObject("basic");
        String pkg = basic == null ? "" : basic.optString("pkg");
        JSONArray items = BackendServer.readData(dataDir, "self.json").getJSONArray("items");
        JSONArray list = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (!item.optString("id").equals(pkg)) {
                String video = dataDir.resolve(item.optString("video")).toAbsolutePath().toUri().toString();
                list.put(new JSONObject(item.toString()).put("video", video));
            }
        }
        return BackendServer.success().put("list", list);
    }
}
