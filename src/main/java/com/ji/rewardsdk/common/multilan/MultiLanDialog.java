package com.ji.rewardsdk.common.multilan;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog base of the SDK that shows its texts in the chosen language.
 */
public class MultiLanDialog extends Dialog {

    /**
     * themeResId goes straight to Dialog; 0 selects the context's default dialog theme.
     */
    public MultiLanDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
