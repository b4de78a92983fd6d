package unnamed;

import android.view.View;

import com.adcolony.sdk.AdColonyAdView;

/**
 * An AdColony banner view together with the task that loaded it.
 */
public class AdColonyBanner implements AdProvider {
    private final AdColonyBannerTask task;
    private final AdColonyAdView view;

    public AdColonyBanner(AdColonyBannerTask task, AdColonyAdView view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Destroys the view itself, so getView() then returns a destroyed view.
     */
    @Override
    public void cancel() {
        view.destroy();
    }
}
