package unnamed;

import java.util.Map;

/**
 * An interstitial instance as InterstitialAdBuilder makes it: its serialized config (name and
 * rewarded), the name, the rewarded and bidding flags, the extras and its listener.
 */
public class InterstitialAd {
    final String instance;
    final String instanceName;
    final boolean rewarded;
    final boolean bidding;
    final Map<String, String> extras;
    final InterstitialListener listener;

    /**
     * Only code in this package can build an instance. The extras map is stored as passed, not
     * copied, so later changes to it show through.
     */
    InterstitialAd(String instance, String instanceName, boolean rewarded, boolean bidding,
                   Map<String, String> extras, InterstitialListener listener) {
        this.instance = instance;
        this.instanceName = instanceName;
        this.rewarded = rewarded;
        this.bidding = bidding;
        this.extras = extras;
        this.listener = listener;
    }
}
