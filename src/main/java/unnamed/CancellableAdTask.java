/*
 * Wraps an AdProvider in a LoadedAd with a TaskHandler, and cancels the provider before the base
 * release runs.
 */
package unnamed;

/**
 * 可以取消的Task
 *
 */

public class CancellableAdTask extends LoadedAd<AdProvider> {

    public CancellableAdTask(AdProvider provider) {
        super(provider);
        handler = new TaskHandler();
    }

    @Override
    public void release() {
        if (ad != null)
            ad.cancel();
        super.release();
    }
}
