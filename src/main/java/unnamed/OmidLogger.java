package unnamed;

import android.text.TextUtils;
import android.util.Log;

public final class OmidLogger {

    /**
     * Logs under the tag "OMIDLIB" only when OmidFlags.enabled is set and the message is
     * non-empty.
     */
    public static void logInfo(String aValue)
    {
        if(OmidFlags.enabled && !TextUtils.isEmpty(aValue))
        {
            Log.i("OMIDLIB", aValue);
        }
    }

    public static void logError(String aValue,Exception aDescription) {
        if (OmidFlags.enabled && !TextUtils.isEmpty(aValue) || aDescription != null) {
            Log.e("OMIDLIB", aValue, aDescription);
        }
    }
}
