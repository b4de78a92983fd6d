/*
 * Wraps the application context so analytics code can read the device id from DeviceUtils on each
 * call.
 */
package unnamed;

import android.content.Context;

import com.midp.fwk.utils.DeviceUtils;

/**
 * The analytics device: its id.
 */
public class DeviceInfo {

    private final Context context;

    DeviceInfo(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return DeviceUtils.getDeviceId(context);
    }
}
