package org.cocos2dx.cpp;

import org.json.JSONObject;

import unnamed.AbConfig;

/**
 * The remote feature flag: only a feature_switch value of exactly 1 enables it; a missing key
 * disables it.
 */
public class FeatureConfig extends AbConfig {
    private boolean enabled;

    @Override
    public void parse(int abId, JSONObject content) {
        // optInt also reads a numeric string, so "1" enables too; any other value disables.
        this.enabled = content.optInt("feature_switch", 0) == 1;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
