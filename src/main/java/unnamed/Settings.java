package unnamed;

import android.content.Context;

import com.midp.fwk.utils.AppConfig;

/**
 * Analytics settings from the main config's "analy_sdk": the upload url.
 */
public class Settings {

    private final Context context;

    Settings(Context context) {
        this.context = context;
    }

    public String getUploadUrl() {
        org.json.JSONObject analy = AppConfig.getMainConfig(context).optJSONObject("analy_sdk");
        // Without an "analy_sdk" block the url is empty. optString also gives an empty string when
        // "url" is missing.
        return analy == null ? "" : analy.optString("url");
    }
}
