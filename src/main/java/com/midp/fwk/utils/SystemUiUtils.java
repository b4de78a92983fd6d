/*
 * Replaces the decor view's system UI flags with one fixed mask.
 */
package com.midp.fwk.utils;

import android.view.View;
import android.view.Window;

/**
 * Puts a window into immersive full screen (navigation and status bars hidden).
 */
public class SystemUiUtils {

    public static void updateSystemUi(Window window) {
        if (window == null) {
            return;
        }
        // The LAYOUT flags lay content out as if the bars were absent, so it does not jump;
        // IMMERSIVE_STICKY lets bars swiped into view hide again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
