/*
 * Records when the last request, show and close of one ad happened and forwards each event to
 * AdStatReporter along with an elapsed time taken from the matching stamp. Load, load-error and
 * close reports measure from the last close, which only recordClose sets. Show reports measure
 * from the previous show. Show errors and failures measure from the last request.
 */
package unnamed;

import com.midp.ads.AdError;
import com.midp.ads.AdInfo;

import java.util.Map;

public class AdTimingTracker {
    long lastRequestTime = 0;
    long lastShowTime = 0;
    long lastCloseTime = 0;
    AdAdapter adHolder;

    AdTimingTracker(AdAdapter adapter) {
        this.adHolder = adapter;
    }
    
    private long elapsedSinceShow() {
        // Returns 0 while no show has been stamped. Otherwise it returns the absolute gap capped
        // at 3,600,000 ms, so a show 90 minutes ago reports 3,600,000. The two helpers below
        // follow the same rule.
        return (lastShowTime <= 0) ? 0 : Math.min(Math.abs(System.currentTimeMillis() - lastShowTime), 60 * 60 * 1000);
    }

    private long elapsedSinceClose() {
        return (lastCloseTime <= 0) ? 0 : Math.min(Math.abs(System.currentTimeMillis() - lastCloseTime), 60 * 60 * 1000);
    }

    private long elapsedSinceRequest() {
        return (lastRequestTime <= 0) ? 0 : Math.min(Math.abs(System.currentTimeMillis() - lastRequestTime), 60 * 60 * 1000);

    }
    
    void reportLoad() {
        // The load reports pass state codes 1, 2 and 0 respectively, and all of them use the time
        // since the last close.
        AdStatReporter.reportLoadState(adHolder, elapsedSinceClose(), 1, null);
    }

    void reportLoadError(AdError error) {
        AdStatReporter.reportLoadState(adHolder, elapsedSinceClose(), 2, error);
    }

    void reportShow(AdInfo info) {
        // The elapsed time since the previous show is read before this show is stamped.
        AdStatReporter.reportShow(adHolder, elapsedSinceShow(), info);
        lastShowTime = System.currentTimeMillis();
    }

    void reportWithParams(Map<String, Object> params) {
        AdStatReporter.reportParams(adHolder, params);
    }

    /**
     * The request time is stamped whether or not the request succeeded.
     */
    void reportRequest(boolean success) {
        lastRequestTime = System.currentTimeMillis();
        AdStatReporter.reportRequest(adHolder, success);
    }

    void reportClose() {
        AdStatReporter.reportLoadState(adHolder, elapsedSinceClose(), 0, null);
    }

    void reportShowError(AdError error) {
        // Clearing the stamp makes the next elapsedSinceShow return 0.
        lastShowTime = 0;
        AdStatReporter.reportShowError(adHolder, elapsedSinceRequest(), error);
    }

    void reportEnd(AdInfo info) { }

    /**
     * This stamp feeds the load and close reports that follow.
     */
    void recordClose() {
        lastCloseTime = System.currentTimeMillis();
        AdStatReporter.reportClose(adHolder);
    }

    void reportShowSuccess(AdInfo info) {
        // The gap is read before the show is stamped again, so two consecutive calls report the
        // time between them.
        AdStatReporter.reportShowSuccess(adHolder, elapsedSinceShow(), info);
        lastShowTime = System.currentTimeMillis();
    }

    void reportShowFailure(AdInfo info) {
        lastShowTime = System.currentTimeMillis();
        AdStatReporter.reportShowFailure(adHolder, elapsedSinceRequest(), info);
    }
}
