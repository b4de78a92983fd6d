/*
 * Eagerly created singleton that holds one process-wide Android Context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContext {

    @SuppressLint("StaticFieldLeak")
    private static AppContext instance;
    private Context appContext;

    static {
        instance = new AppContext();
    }


    private AppContext(){}

    public static AppContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return this.appContext;
    }

    public void setContext(Context context) {
        // Stores the application context instead of the one passed in, so an Activity given here
        // is not retained. Passing null clears the stored context.
        this.appContext = context != null ? context.getApplicationContext() : null;
    }
}
