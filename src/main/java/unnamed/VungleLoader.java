/*
 * load asks Vungle for the placement. On success, it wraps a VungleAdPlayCallback bound to this
 * loader in an adapter whose present plays it, so playback events return through the listener
 * methods below. A load error reports only the exception code.
 */
package unnamed;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Loads a Vungle placement and plays it through VungleAdPlayCallback; a completed play rewards.
 */
public class VungleLoader extends InterstitialAdLoader implements VungleAdListener {

    @Override
    protected void load() {
        Vungle.loadAd(adUnitId, new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                VungleAdPlayCallback callback = new VungleAdPlayCallback(VungleLoader.this);
                callback.setPlacementId(placementId);
                AdAdapter<VungleAdPlayCallback> adapter = new AdAdapter<VungleAdPlayCallback>(callback) {
                    @Override
                    public void present() {
                        adInstance.play();
                    }
                };
                adapter.setAdUnitId(adUnitId);
                adapter.setAdInfo(adInfo);
                notifyLoaded(adapter);
            }

            @Override
            public void onError(String placementId, VungleException exception) {
                notifyFailed("vungle code " + exception.getExceptionCode());
            }
        });
    }

    @Override
    public void onAdStart(String id) {
        notifyImpression();
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // The order is click, then the reward result, then close, so a clicked and completed play
        // reports all three.
        if (isCTAClicked) {
            notifyClicked();
        }
        notifyRewarded(completed);
        notifyClosed();
    }

    /**
     * A play that fails ends the show.
     */
    @Override
    public void onError(String id, VungleException exception) {
        log("play error " + exception.getExceptionCode());
        // No reward is reported for a failed play, only the close that ends the show.
        notifyClosed();
    }
}
