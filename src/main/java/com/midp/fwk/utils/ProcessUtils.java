package com.midp.fwk.utils;

import android.app.Application;
import android.content.Context;

/**
 * Tells whether this process is the app's main process (named after the package).
 */
public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        // Application.getProcessName needs API 28; a secondary process has a suffixed name and
        // gives false.
        return context.getPackageName().equals(Application.getProcessName());
    }
}
