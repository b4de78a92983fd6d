// Stand-in for an IronSource placement: its name.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String placementName;

    /**
     * Only the name is kept here; the SDK's Placement also carries a reward name and amount.
     */
    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
