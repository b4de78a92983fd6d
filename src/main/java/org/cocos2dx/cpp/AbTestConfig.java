/*
 * Holds the remote load time that BuySwitchManager uses to bound its second timeout, plus the raw
 * JSON for logging.
 */
package org.cocos2dx.cpp;

import org.json.JSONObject;

import unnamed.AbConfig;

public class AbTestConfig extends AbConfig {
    private JSONObject content;
    private long loadingTime;

    @Override
    public void parse(int abId, JSONObject content) {
        // A null content keeps earlier values, so loadingTime stays 0 until a non-null parse; a
        // missing load_time gives 15.
        if (content != null) {
            this.content = content;
            this.loadingTime = content.optInt("load_time", 15);
        }
    }

    public long getLoadingTime() {
        return this.loadingTime;
    }

    @Override
    public String toString() {
        String val = "JiAB{loadingTime=" + this.loadingTime + "}";
        if (this.content != null) {
            return val + this.content.toString();
        }
        return val;
    }
}
