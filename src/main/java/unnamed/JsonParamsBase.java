package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts typed parameter values into JSON: booleans, numbers and strings as they are, dates as
 * epoch milliseconds.
 */
public class JsonParamsBase {

    protected void putJsonValue(JSONObject json, String key, Boolean value) {
        put(json, key, value);
    }

    protected void putJsonValue(JSONObject json, String key, Number value) {
        put(json, key, value);
    }

    protected void putJsonValue(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    protected void putJsonValue(JSONObject json, String key, Date value) {
        // The date is stored as epoch milliseconds and must not be null, because getTime is called
        // on it.
        put(json, key, value.getTime());
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
