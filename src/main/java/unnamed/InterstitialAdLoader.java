package unnamed;

/**
 * A loader of full-screen ads (interstitial and rewarded video).
 */
public abstract class InterstitialAdLoader extends AdLoader {
}
