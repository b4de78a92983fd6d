package unnamed;

/**
 * A loaded ad of type T with where it belongs: the network's placement id, its size and the
 * position it was loaded for.
 */
public class LoadedAd<T> {
    protected T ad;
    protected TaskHandler handler;
    private String placementId;
    private Object size;
    private String position;

    public LoadedAd(T ad) {
        this.ad = ad;
    }

    public T getAd() {
        return ad;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Drops pending work and the ad.
     */
    public void release() {
        // Nothing in this class sets handler. When it is null, only the ad reference is dropped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // After release getAd returns null. The placement id, size and position are kept.
        ad = null;
    }
}
