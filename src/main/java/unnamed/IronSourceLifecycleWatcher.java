/*
 * A single shared instance, once init runs with a context whose application context is an
 * Application, receives every activity's resume and pause and forwards each to the IronSource SDK.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ironsource.mediationsdk.IronSource;

/**
 * Tells IronSource when the app's activities resume and pause.
 */
public class IronSourceLifecycleWatcher extends ActivityCallbacks {
    private static final IronSourceLifecycleWatcher instance = new IronSourceLifecycleWatcher();

    public static IronSourceLifecycleWatcher getInstance() {
        return instance;
    }

    void init(Context context) {
        // If the application context is not an Application, nothing registers, and the SDK gets no
        // resume or pause calls.
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        IronSource.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        IronSource.onPause(activity);
    }
}
