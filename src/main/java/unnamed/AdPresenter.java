package unnamed;

import android.view.ViewGroup;

/**
 * Puts an ad's view V on screen for the ad S, in the container or else in the root container.
 */
public abstract class AdPresenter<S, V> {
    protected S ad;
    protected V adView;
    protected ViewGroup container;
    protected ViewGroup rootContainer;

    /**
     * Only stores its arguments; show() works from these fields, so bind() must come first.
     */
    public void bind(S ad, V adView, ViewGroup container, ViewGroup rootContainer) {
        this.ad = ad;
        this.adView = adView;
        this.container = container;
        this.rootContainer = rootContainer;
    }

    public abstract void show();
}
