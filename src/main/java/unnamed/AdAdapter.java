package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.midp.ads.AdEventListener;
import com.midp.ads.AdInfo;

/**
 * Holds one ad object T and shows it where the placement says: the activity, the container and
 * its layout. A network's loader wraps its loaded ad in one and overrides present(); a placement's
 * adapter (PositionAdapter) holds the loaded network adapter and also loads.
 */
public class AdAdapter<T> {
    protected T adInstance;
    private String adUnitId;
    private AdInfo adInfo;
    protected Context context;
    protected Activity activity;
    protected ViewGroup container;
    protected int adLayout;
    protected AdPlacement placement;
    /**
     * When false, show() presents nothing, yet showIfReady() still returns true while an ad is
     * held.
     */
    protected boolean enabled = true;
    protected AdEventListener adListener;

    public AdAdapter(T adInstance) {
        this.adInstance = adInstance;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param adLayout the layout a native banner is drawn with
     */
    public void setContainer(ViewGroup container, int adLayout) {
        this.container = container;
        this.adLayout = adLayout;
    }

    public void setPlacement(AdPlacement placement) {
        this.placement = placement;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    /**
     * Shows the held ad; a network adapter does it through its SDK.
     */
    public void present() {
    }

    /**
     * These hooks do nothing here; a placement or network adapter overrides the ones it needs.
     */
    public void load() {
    }

    public void prepare() {
    }

    /**
     * Held means a non-null adInstance, so an adapter built with null never shows.
     */
    public boolean hasCache() {
        return adInstance != null;
    }

    /**
     * Shows the ad unless disabled.
     *
     * @param staticsInfo the entrance the show was asked from
     */
    public void show(String staticsInfo) {
        if (enabled) {
            present();
        }
    }

    /**
     * Shows the ad when one is held.
     *
     * @return whether it was shown
     */
    public boolean showIfReady(String staticsInfo) {
        // Returns true for any held ad, even when show() skips present() because the adapter is
        // disabled.
        if (!hasCache()) {
            return false;
        }
        show(staticsInfo);
        return true;
    }

    public void bindView() {
    }

    /**
     * The listener hooks do nothing here; adListener is set only through setAdListener.
     */
    public void addListener(AdEventListener listener) {
    }

    public void setListener(AdEventListener listener) {
    }

    public void removeListener(AdEventListener listener) {
    }
}
