package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Pauses the loaded AdColony banners while the app's activity is paused and resumes them with it.
 */
public class AdColonyLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    private static final AdColonyLifecycleWatcher instance = new AdColonyLifecycleWatcher();

    public static AdColonyLifecycleWatcher getInstance() {
        return instance;
    }

    void init(Context context) {
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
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

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
