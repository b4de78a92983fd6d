package unnamed;

import android.app.Activity;

/**
 * Base of the analytics activity callbacks: holds the session logger and the reporter, and
 * ignores the callbacks a subclass does not handle. Every activity of the app is tracked.
 */
abstract class BaseLifecycleCallbacks extends ActivityCallbacks {

    protected final SessionLogger logger;
    protected final EventReporter reporter;

    BaseLifecycleCallbacks(SessionLogger logger, EventReporter reporter) {
        this.logger = logger;
        this.reporter = reporter;
    }

    /**
     * Subclasses say what a new session does.
     */
    public abstract void onSessionStart();

    protected boolean isTracked(Activity activity) {
        // Any non-null activity counts as tracked; a subclass may narrow this.
        return activity != null;
    }
}
