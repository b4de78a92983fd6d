/*
 * Fluent builder that collects an instance name, a listener, and optional rewarded, bidding and
 * extras settings. build() serializes the name and rewarded flag into a JSON config string and
 * passes it, with all the settings, to a new InterstitialAd.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAdBuilder {

    private String instanceName;
    private boolean rewarded = false;
    private boolean bidding = false;
    private Map<String,String> extras ;
    private InterstitialListener listener;

    public InterstitialAdBuilder(String instanceName, InterstitialListener listener)
            throws NullPointerException{
        Preconditions.checkNotNull(instanceName, "Instance name can't be null");
        this.instanceName = instanceName;
        Preconditions.requireNonNull(listener, "InterstitialListener name can't be null");
        this.listener = listener;
    }

    public InterstitialAdBuilder setExtras(Map<String, String> extras) {
        this.extras = extras;
        return this;
    }

    public InterstitialAdBuilder setBidding() {
        bidding = true;
        return this;
    }

    public InterstitialAdBuilder setRewarded() {
        rewarded = true;
        return this;
    }

    public InterstitialAd build() {
        JSONObject config = new JSONObject();
        // A put failure is only logged, so build still returns an ad with whatever config was
        // written.
        try {
            config.put("name",instanceName);
            config.put("rewarded",rewarded);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String instance = JsonUtils.serialize(config);
        // Bidding and extras are passed only as arguments and are not part of the JSON. Extras is
        // null unless setExtras was called.
        return new InterstitialAd(instance,instanceName,rewarded,bidding,extras,listener);
    }
}
