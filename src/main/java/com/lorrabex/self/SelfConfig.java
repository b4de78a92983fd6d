/*
 * Holds the promotion's display settings, each starting from a built-in default and replaced from
 * the JSON config only when its key is present.
 */
package com.lorrabex.self;

import org.json.JSONObject;

import unnamed.RemoteConfig;

public class SelfConfig extends RemoteConfig {

    boolean derivativeEnabled = false;
    int displayLevel = 4;
    int displayInterval = 90;
    int residenceTime = 15;
    int showMax = 6;

    @Override
    public void parse(int code, JSONObject jsonObject) {
        // Unlike the other fields, a missing key or any value other than 1 turns the switch off
        // instead of keeping the previous value.
        derivativeEnabled = jsonObject.optInt("derivative_switch", 0) == 1;
        displayLevel = jsonObject.optInt("display_level", displayLevel);
        displayInterval = jsonObject.optInt("display_interval", displayInterval);
        residenceTime = jsonObject.optInt("residence_time", residenceTime);
        showMax = jsonObject.optInt("show_max", showMax);
    }

    boolean isDerivativeEnabled() {
        return derivativeEnabled;
    }
}
