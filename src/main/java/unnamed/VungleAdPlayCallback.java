/*
 * Plays a Vungle ad for the stored placement and passes start, end and error callbacks on to an
 * optional VungleAdListener. setPlacementId must be called before play, which registers this
 * object as the play callback.
 */
package unnamed;

import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleAdPlayCallback implements PlayAdCallback {

    private VungleAdListener listener;
    private String placementId;

    public VungleAdPlayCallback(VungleAdListener listener) {
        this.listener = listener;
    }

    public void load() {

    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // Each callback is dropped when no listener was given.
        if (listener != null) {
            listener.onAdEnd(id, completed, isCTAClicked);
        }
    }

    @Override
    public void onAdStart(String id) {
        if (listener != null) {
            listener.onAdStart(id);
        }
    }

    @Override
    public void onError(String id, VungleException exception) {
        if (listener != null) {
            listener.onError(id, exception);
        }
    }

    public void setPlacementId(String id) {
        this.placementId = id;
    }

    public void play() {
        AdConfig config = new AdConfig();
        // Every play uses a new AdConfig with default settings.
        Vungle.playAd(placementId, config, this);
    }
}
