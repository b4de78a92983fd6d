/*
 * Places the presenter's ad view into a container, centred and sized to its content, and replaces
 * whatever that container held before.
 */
package unnamed;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdViewDisplay extends AdPresenter<AdItem, View> {


    @Override
    public void show() {
        Log.e("AdsAPI", "显示广告内容：" + ad.network.getName());
        // When container is null the ad goes into rootContainer instead, and any exception there
        // is caught so show() does not throw.
        if (container != null) {
            // Clearing the container first means repeated show() calls leave one ad view rather
            // than a stack of them.
            container.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            container.addView(adView, params);
        } else {
            try {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                rootContainer.removeAllViews();
                rootContainer.addView(adView, params);
            } catch (Exception e) {
            }
        }
    }
}
