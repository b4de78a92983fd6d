package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.midp.fwk.utils.LogUtils;
import com.midp.fwk.utils.Prefs;

/**
 * Install referrer: the referrer string the Install Referrer library hands over (kept in the
 * "midp_install" preferences) and its query parameters. init runs only when the library is
 * bundled (AppInitializer probes for it).
 */
public class InstallReferrerHelper {

    private static final InstallReferrerHelper instance = new InstallReferrerHelper();
    private Context context;

    public static InstallReferrerHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Application context only, since this instance lives as long as the process.
        this.context = context.getApplicationContext();
        LogUtils.debug("InstallReferrer", "referrer: ", getReferrer());
    }

    private String getReferrer() {
        // Empty before init or when nothing was stored.
        return context == null ? "" : Prefs.open(context, "midp_install").getString("referrer", "");
    }

    /**
     * @param referrer the referrer to read, or null for this install's stored one
     * @return the referrer's parameter {@code name}, or {@code defValue} when it has none
     */
    public static String getParam(String name, String defValue, String referrer) {
        if (referrer == null) {
            referrer = instance.getReferrer();
        }
        // An empty referrer, given or stored, yields defValue.
        if (TextUtils.isEmpty(referrer)) {
            return defValue;
        }
        // The referrer is a bare query string such as "a=1&b=2"; the leading "?" lets Uri parse
        // it, and the value comes back decoded.
        String value = Uri.parse("?" + referrer).getQueryParameter(name);
        return value == null ? defValue : value;
    }
}
