package unnamed;

/**
 * Listener of an InterstitialAd built by InterstitialAdBuilder.
 */
public interface InterstitialListener {
}
