package unnamed;

import android.view.View;

/**
 * A loaded ad that brings its own view, and can be cancelled.
 */
public interface AdProvider {
    View getView();

    /**
     * BannerAd.release() calls this on the ad it wraps.
     */
    void cancel();
}
