/*
 * Remote flag parsed from JSON into an on/off fun-rate setting.
 */
package org.cocos2dx.cpp;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import unnamed.AbConfig;

public class FunRateConfig extends AbConfig {

    private int funRateSwitch;
    private boolean funRateEnabled;

    @Override
    public void parse(int abId, JSONObject content) {
        // optInt gives 0 for a missing or non-numeric key, so only an exact 1 enables it and 2
        // counts as off.
        this.funRateSwitch = content.optInt("fun_rate_switch");
        this.funRateEnabled = this.funRateSwitch == 1;
    }

    public boolean getFunRateEnabled() {
        return funRateEnabled;
    }

    @NonNull
    @Override
    public String toString() {
        return "result:" + this.funRateSwitch;
    }
}
