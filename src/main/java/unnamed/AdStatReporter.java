/*
 * Builds one analytics event per ad step and sends it at once. event() creates the event and fills
 * its identity fields. Each report method then adds its own keys, such as elapsed, state, success
 * or error. The identity comes from the AdInfo when there is one, else only from the adapter's
 * unit id.
 */
package unnamed;

import com.midp.ads.AdError;
import com.midp.ads.AdInfo;

import java.util.Map;

/**
 * Sends a placement's ad events (request, load state, show, show error, close) to the framework's
 * analytics as ordinary events, each with the placement, network and unit.
 */
class AdStatReporter {

    /**
     * @param state 1 loaded, 2 load failed, 0 closed
     */
    static void reportLoadState(AdAdapter ad, long elapsed, int state, AdError error) {
        // State and elapsed go in as given. The error text is added only when an error came with
        // the state, so a loaded or closed event carries no error key.
        TrackEvent event = event("ad_load_state", ad, ad.getAdInfo());
        event.put("state", state);
        event.put("elapsed", elapsed);
        if (error != null) {
            event.put("error", error.getMessage());
        }
        event.send();
    }

    static void reportShow(AdAdapter ad, long elapsed, AdInfo info) {
        // The three show reports take their AdInfo from the caller, not from the adapter, so the
        // event may name a different AdInfo than the adapter holds.
        TrackEvent event = event("ad_show", ad, info);
        event.put("elapsed", elapsed);
        event.send();
    }

    static void reportParams(AdAdapter ad, Map<String, Object> params) {
        TrackEvent event = event("ad_params", ad, ad.getAdInfo());
        // Each entry becomes its own key on the event, beside the identity keys.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            event.put(entry.getKey(), entry.getValue());
        }
        event.send();
    }

    static void reportRequest(AdAdapter ad, boolean success) {
        TrackEvent event = event("ad_request", ad, ad.getAdInfo());
        event.put("success", success);
        event.send();
    }

    static void reportShowError(AdAdapter ad, long elapsed, AdError error) {
        TrackEvent event = event("ad_show_error", ad, ad.getAdInfo());
        event.put("elapsed", elapsed);
        event.put("error", error.getMessage());
        event.send();
    }

    static void reportClose(AdAdapter ad) {
        event("ad_close", ad, ad.getAdInfo()).send();
    }

    static void reportShowSuccess(AdAdapter ad, long elapsed, AdInfo info) {
        TrackEvent event = event("ad_show_success", ad, info);
        event.put("elapsed", elapsed);
        event.send();
    }

    static void reportShowFailure(AdAdapter ad, long elapsed, AdInfo info) {
        TrackEvent event = event("ad_show_failure", ad, info);
        event.put("elapsed", elapsed);
        event.send();
    }

    /**
     * With info null and a unit id on the adapter, only "unit" is set. With both null, the event
     * carries no identity fields at all.
     */
    private static TrackEvent event(String name, AdAdapter ad, AdInfo info) {
        TrackEvent event = new TrackEvent(512, name);
        if (info != null) {
            event.put("placement", info.getPlacementId());
            event.put("network", info.getNetwork());
            event.put("unit", info.getAdUnitId());
        } else if (ad.getAdUnitId() != null) {
            event.put("unit", ad.getAdUnitId());
        }
        return event;
    }
}
