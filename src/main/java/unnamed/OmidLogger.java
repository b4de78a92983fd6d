/*
 * Static helpers that log under the OMIDLIB tag, gated by OmidFlags.enabled.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public final class OmidLogger {

    public static void logInfo(String message)
    {
        if(OmidFlags.enabled && !TextUtils.isEmpty(message))
        {
            Log.i("OMIDLIB", message);
        }
    }

    public static void logError(String message,Exception exception) {
        // && binds tighter than ||, so a non-null exception is logged even when the flag is off.
        if (OmidFlags.enabled && !TextUtils.isEmpty(message) || exception != null) {
            Log.e("OMIDLIB", message, exception);
        }
    }
}
