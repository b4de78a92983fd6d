package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain themed dialog base of the SDK's dialogs.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        // Adds nothing to Dialog; the theme passes straight through.
        super(context, themeResId);
    }
}
