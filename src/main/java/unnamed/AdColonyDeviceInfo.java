package unnamed;

import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.midp.fwk.utils.DeviceUtils;

/**
 * Gives AdColony the device id as its user id.
 */
public class AdColonyDeviceInfo {

    static void init(Context context) {
        // Sets the user id again with the current device id on each call.
        AdColony.setUserId(DeviceUtils.getDeviceId(context));
    }
}
