package com.midp.ads;

/**
 * What the mediation layer tells listeners about one ad: the placement it serves, its type, the
 * network that filled it and that network's unit id.
 */
public class AdInfo {
    private final int placementId;
    /**
     * adType has no getter and appears only in toString.
     */
    private final String adType;
    private final String network;
    private final String adUnitId;

    public AdInfo(int placementId, String adType, String network, String adUnitId) {
        this.placementId = placementId;
        this.adType = adType;
        this.network = network;
        this.adUnitId = adUnitId;
    }

    public int getPlacementId() {
        return placementId;
    }

    public String getNetwork() {
        return network;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String toString() {
        // Log form: placement, type, network and unit id, comma-separated.
        return "AdInfo{" + placementId + "," + adType + "," + network + "," + adUnitId + "}";
    }
}
