package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the geometry JSON objects that measurement reports.
 */
public final class JsonFactory {

    private JsonFactory() {
    }

    /** A geometry object with x, y, width and height. */
    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject geometry = new JSONObject();
        try {
            geometry.put("x", x);
            geometry.put("y", y);
            geometry.put("width", width);
            geometry.put("height", height);
        } catch (JSONException e) {
            OmidLogger.logError("Error with creating viewStateObject", e);
        }
        return geometry;
    }
}
