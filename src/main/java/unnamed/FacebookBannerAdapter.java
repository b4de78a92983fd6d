package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dog.condo.merge.idle.android.R;
import com.facebook.ads.NativeBannerAd;

/**
 * Draws a loaded Facebook native banner with the placement's banner layout in its container and
 * registers the view, which logs the impression and reports clicks.
 */
public class FacebookBannerAdapter extends AdAdapter<NativeBannerAd> {

    public FacebookBannerAdapter(NativeBannerAd ad) {
        super(ad);
    }

    @Override
    public void present() {
        // Nothing to draw into until a container is set.
        if (container == null) {
            return;
        }
        // A layout id of 0 means none was set; the default banner layout is used.
        int layout = adLayout != 0 ? adLayout : R.layout.ad_banner;
        // Inflated without attaching, so the old views are removed before the new one is added.
        View view = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
        ((TextView) view.findViewById(R.id.ad_title)).setText(adInstance.getAdvertiserName());
        ((TextView) view.findViewById(R.id.ad_action)).setText(adInstance.getAdCallToAction());
        container.removeAllViews();
        container.addView(view);
        // Registers the view that is now in the container.
        adInstance.registerViewForInteraction(view);
    }
}
