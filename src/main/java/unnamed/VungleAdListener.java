package unnamed;

import com.vungle.warren.error.VungleException;

/**
 * Vungle playback events as VungleAdPlayCallback hands them on.
 */
public interface VungleAdListener {
    void onAdStart(String id);

    /**
     * VungleLoader turns the click flag into a click before it rewards and closes.
     */
    void onAdEnd(String id, boolean completed, boolean isCTAClicked);

    void onError(String id, VungleException exception);
}
