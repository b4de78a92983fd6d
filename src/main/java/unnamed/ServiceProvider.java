/*
 * Contract for a component that hands out shared analytics state and services: settings, account
 * and user data, network, device and app info, preferences, storage, the HTTP client, the task
 * runner and scheduler, and the context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.midp.fwk.analy.task.AnalyticsTask;
import com.midp.fwk.analy.task.TaskRunner;
import com.midp.fwk.analy.task.TaskScheduler;

public interface ServiceProvider {

    public boolean isEnabled();

    public Settings getSettings();

    public AccountInfo getAccount();

    public UserInfo getUser();

    public NetworkInfo getNetworkInfo();

    public SharedPreferences getPreferences();

    public AppInfo getAppInfo();

    public AnalyticsTask getAnalyticsTask();

    public DeviceInfo getDeviceInfo();

    public Repository getRepository();

    public Context getContext();

    public ApiClient getClient();

    public TaskRunner getTaskRunner();

    public TaskScheduler getTaskScheduler();
}
