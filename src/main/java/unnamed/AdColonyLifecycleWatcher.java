/*
 * One shared watcher, once registered with the Application, goes through the live banner tasks on
 * every activity resume or pause and passes the event on to the AdColony ones.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Pauses the loaded AdColony banners while the app's activity is paused and resumes them with it.
 */
public class AdColonyLifecycleWatcher extends ActivityCallbacks {
    private static final AdColonyLifecycleWatcher instance = new AdColonyLifecycleWatcher();

    public static AdColonyLifecycleWatcher getInstance() {
        return instance;
    }

    void init(Context context) {
        // A context whose application context is not an Application registers nothing, so the
        // banners then get no pause or resume.
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume of any activity, not just the one holding a banner, resumes every AdColony
        // banner, and other banner tasks are skipped.
        for (BaseBannerTask task : BaseBannerTask.liveTasks()) {
            if (task instanceof AdColonyBannerTask) {
                ((AdColonyBannerTask) task).resumeBanner();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (BaseBannerTask task : BaseBannerTask.liveTasks()) {
            if (task instanceof AdColonyBannerTask) {
                ((AdColonyBannerTask) task).pauseBanner();
            }
        }
    }
}
