package com.midp.backend;

import java.nio.file.Path;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Back-end stand-in: the A/B (remote config) answer. Reads {@code ab.json}: "groups" (how many
 * A/B values there are) and "business" (config of each business id). The device's A/B value is
 * its device id's hash spread over 1..groups; ab_list holds the configs of the requested ids that
 * the file knows. A request without a device id or ids fails.
 */
class AbRoute implements BackendServer.Route {

    @Override
    public JSONObject answer(JSONObject request, Path dataDir) throws Exception {
        JSONObject basic = request.optJSONObject("basic");
        String did = basic == null ? "" : basic.optString("did");
        JSONArray ids = request.optJSONArray("business_ids");
        if (did.isEmpty() || ids == null) {
            return BackendServer.failure("missing did or business_ids", 101);
        }
        JSONObject data = BackendServer.readData(dataDir, "ab.json");
        int groups = Math.max(1, data.optInt("groups", 1));
        JSONObject business = data.optJSONObject("business");
        JSONArray list = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            String id = String.valueOf(ids.optInt(i));
            JSONObject config = business == null ? null : business.optJSONObject(id);
            if (config != null) {
                list.put(new JSONObject().put("business_id", Integer.parseInt(id)).put("config", config));
            }
        }
        JSONObject response = new JSONObject()
                .put("ab_value", Math.floorMod(did.hashCode(), groups) + 1)
                .put("ab_list", list);
        return BackendServer.success().put("response_data", response.toString());
    }
}
