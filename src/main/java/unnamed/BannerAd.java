package unnamed;

/**
 * A loaded banner; releasing it cancels the banner's view.
 */
public class BannerAd<T extends AdProvider> extends LoadedAd<T> {

    public BannerAd(T ad) {
        super(ad);
    }

    @Override
    public void release() {
        // Cancels the provider before the base release; the ad may be null.
        if (ad != null) {
            ad.cancel();
        }
        super.release();
    }
}
