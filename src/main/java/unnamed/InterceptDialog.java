package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.dog.condo.merge.idle.android.R;

/**
 * Blocks play when the remote intercept switches say so: it cannot be cancelled, and its only
 * button closes the game.
 */
public class InterceptDialog extends AlertDialog {

    public InterceptDialog(Activity activity) {
        super(activity);
        // Back and outside taps cannot close it, so the only way out is the button, which finishes
        // the activity.
        setCancelable(false);
        setMessage(activity.getString(R.string.intercept_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.intercept_exit), (dialog, which) -> activity.finish());
    }
}
