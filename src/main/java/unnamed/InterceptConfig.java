package unnamed;

import org.json.JSONObject;

/**
 * The intercept config: keeps the JSON of its business id whole, for the controller to read
 * refuse_switch and vpn_refuse_switch from.
 */
public class InterceptConfig extends AbConfig {
    private JSONObject data;

    @Override
    public void parse(int id, JSONObject content) {
        // The object is kept as given and no keys are checked here; getData returns null until
        // parse has run.
        this.data = content;
    }

    public JSONObject getData() {
        return data;
    }
}
