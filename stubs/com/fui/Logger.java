// Stand-in for the com.fui UI framework's logger (the framework itself is not published).
package com.fui;

import com.badlogic.gdx.Gdx;

/**
 * Logs a line made of the parts, under a tag, to the application log.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(p);
        }
        if (Gdx.app != null) {
            Gdx.app.log(tag, sb.toString());
        } else {
            System.out.println(tag + ": " + sb);
        }
    }
}
