package unnamed;

import org.json.JSONObject;

/**
 * JSON helpers of the ad layer.
 */
public class JsonUtils {

    /**
     * @return the object's JSON text, or "{}" for null
     */
    public static String serialize(JSONObject json) {
        // Null gives the text of an empty object, so callers never see the text "null".
        return json == null ? "{}" : json.toString();
    }
}
