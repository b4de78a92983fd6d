package unnamed;

import android.content.Context;

import com.midp.fwk.utils.AppConfig;

import org.json.JSONObject;

/**
 * The self-promotion list request, posted to the "url" of the self module config. A recent answer
 * is served from the request cache.
 */
public class ShowListRequest extends RequestTask<JSONObject> {

    public ShowListRequest(Context context) {
        super(context);
        JSONObject config = AppConfig.getModuleConfig(context, "self");
        // Without a "self" module config the url stays as the base class set it.
        if (config != null) {
            url = config.optString("url");
        }
    }

    @Override
    public JSONObject parseResponse(JSONObject jsonObject) {
        return jsonObject;
    }

    @Override
    public void addExtraParams(JSONObject object) {
    }

    @Override
    public String getSubDirectory() {
        return "self";
    }

    @Override
    public String getCacheKey() {
        // A fixed key, so every instance shares one cache entry under this class.
        return "self_list";
    }

    @Override
    public boolean isParamValid() {
        // There are no params to check.
        return true;
    }
}
