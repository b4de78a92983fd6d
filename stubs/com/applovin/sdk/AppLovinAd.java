// Stand-in for a loaded AppLovin ad: its zone id (null when loaded by size) and size.
package com.applovin.sdk;

public class AppLovinAd {
    private final String zoneId;
    private final AppLovinAdSize size;

    public AppLovinAd(String zoneId, AppLovinAdSize size) {
        this.zoneId = zoneId;
        this.size = size;
    }

    public String getZoneId() {
        return zoneId;
    }

    public AppLovinAdSize getSize() {
        return size;
    }
}
