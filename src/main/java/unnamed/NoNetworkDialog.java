package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.dog.condo.merge.idle.android.R;

/**
 * Tells the player at startup that there is no network connection; OK closes it.
 */
public class NoNetworkDialog extends AlertDialog {

    public NoNetworkDialog(Activity activity) {
        // Unlike the intercept dialog this one stays cancellable, and OK only dismisses it.
        super(activity);
        setMessage(activity.getString(R.string.no_network_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.no_network_ok), (dialog, which) -> dismiss());
    }
}
