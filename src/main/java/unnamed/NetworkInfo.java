package unnamed;

import android.content.Context;

import com.midp.fwk.utils.NetworkUtils;

/**
 * The analytics view of the network: whether an upload can go now.
 */
public class NetworkInfo {

    private final Context context;

    NetworkInfo(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        // This is checked on each call rather than cached, so it follows connection changes.
        return NetworkUtils.isConnected(context);
    }
}
