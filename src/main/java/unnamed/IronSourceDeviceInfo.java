package unnamed;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.midp.fwk.utils.DeviceUtils;

/**
 * Gives IronSource the device id as its user id.
 */
public class IronSourceDeviceInfo {

    static void init(Context context) {
        // Every call sends the same device id as IronSource's user id.
        IronSource.setUserId(DeviceUtils.getDeviceId(context));
    }
}
