package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Base of the analytics activity callbacks: holds the session logger and the reporter, and
 * ignores the callbacks a subclass does not handle. Every activity of the app is tracked.
 */
abstract class BaseLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    protected final SessionLogger logger;
    protected final EventReporter reporter;

    BaseLifecycleCallbacks(SessionLogger logger, EventReporter reporter) {
        this.logger = logger;
        this.reporter = reporter;
    }

    public abstract void onSessionStart();

    protected boolean isTracked(Activity activity) {
        return activity != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
