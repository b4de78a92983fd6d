package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The framework's cache folder inside the app's cache dir, ending with a separator.
 */
public class CachePaths {

    public static String getCacheDir(Context context) {
        // Without a context the result is the empty string, not a folder.
        if (context == null) {
            return "";
        }
        return new File(context.getCacheDir(), "midp").getAbsolutePath() + File.separator;
    }
}
