package com.midp.backend;

import java.nio.file.Path;

import org.json.JSONObject;

/**
 * Back-end stand-in: the ad config of one module. Reads {@code ads.json}: "modules", the placement
 * config of each module id. The answer's "response_data" is the config of the request's
 * "module_id", with that id; an unknown module gets a failure (error code 404).
 */
class AdConfigRoute implements BackendServer.Route {

    @Override
    public JSONObject answer(JSONObject request, Path dataDir) throws Exception {
        String moduleId = String.valueOf(request.optInt("module_id"));
        JSONObject module = BackendServer.readData(dataDir, "ads.json").getJSONObject("modules").optJSONObject(moduleId);
        if (module == null) {
            return BackendServer.failure("unknown module " + moduleId, 404);
        }
        return BackendServer.success()
                .put("module_id", request.optInt("module_id"))
                .put("response_data", new JSONObject(module.toString()).put("config_key", moduleId));
    }
}
