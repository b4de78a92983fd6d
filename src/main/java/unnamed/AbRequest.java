/*
 * Sets up a RequestTask for the A/B back-end. The caller sets the ids, the trigger flag and a
 * callback, then send() attaches a listener and runs the task. The ids go into the request body as
 * business_ids along with the trigger flag, and they also name the cache entry, so asking for 3
 * then 7 is cached as "ab_3_7". Either outcome reaches the callback with the ids as a list and the
 * same trigger flag.
 */
package unnamed;

import android.content.Context;

import com.midp.fwk.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One A/B request for a list of business ids, posted to the main config's ab_sdk host + ab_url.
 * A triggered request (refresh) always goes to the network; others may be served from the cache.
 */
public class AbRequest extends RequestTask<JSONObject> {

    private int[] ids;
    private boolean trigger;
    private AbRequestCallback callback;

    public AbRequest(Context context) {
        super(context);
        JSONObject ab = AppConfig.getMainConfig(context).optJSONObject("ab_sdk");
        if (ab != null) {
            // With no ab_sdk object the url keeps whatever RequestTask set, and a missing host or
            // ab_url key adds an empty string.
            url = ab.optString("host") + ab.optString("ab_url");
        }
    }

    public void setIds(int[] ids) {
        this.ids = ids;
    }

    public void setTrigger(boolean trigger) {
        this.trigger = trigger;
    }

    public void setCallback(AbRequestCallback callback) {
        this.callback = callback;
    }

    public void send() {
        // The flag is read here rather than in setTrigger, so its value at send time decides
        // whether the cache is skipped.
        if (trigger) {
            cacheDuration = 0;
        }
        // The list is built once for each send, so a later setIds does not change the ids this
        // request reports.
        final List<Integer> idList = new ArrayList<>();
        if (ids != null) {
            for (int id : ids) {
                idList.add(id);
            }
        }
        setListener(new ResponseListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response, boolean fromCache) {
                if (callback != null) {
                    callback.onSuccess(response.toString(), idList, trigger);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (callback != null) {
                    // The numeric code is passed on as a string, so 2 becomes "2", matching the
                    // callback's code strings.
                    callback.onFailure(errorMsg, idList, trigger, String.valueOf(code));
                }
            }
        });
        execute();
    }

    @Override
    public JSONObject parseResponse(JSONObject jsonObject) {
        return jsonObject;
    }

    @Override
    public void addExtraParams(JSONObject object) {
        JSONArray array = new JSONArray();
        for (int id : ids) {
            array.put(id);
        }
        try {
            object.put("business_ids", array);
            object.put("trigger", trigger);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getSubDirectory() {
        return "ab";
    }

    @Override
    public String getCacheKey() {
        // Order counts: ids {7, 3} give "ab_7_3", which is a different entry from "ab_3_7".
        StringBuilder sb = new StringBuilder("ab");
        for (int id : ids) {
            sb.append('_').append(id);
        }
        return sb.toString();
    }

    @Override
    public boolean isParamValid() {
        if (ids == null || ids.length == 0) {
            return false;
        }
        for (int id : ids) {
            if (id <= 0) {
                return false;
            }
        }
        return true;
    }
}
