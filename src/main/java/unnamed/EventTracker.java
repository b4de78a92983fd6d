/*
 * Builds one tracker per application context, registers session callbacks on it, and passes each
 * event through the task value callbacks, the upload queue and the recorder in that order. The
 * tracker also serves as the ServiceProvider, handing out its single instances of settings,
 * account, network, device and task machinery; only getPreferences and getAnalyticsTask make
 * something new on each call. Queuing for upload happens only while settings give a non-empty
 * upload url.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.midp.fwk.analy.task.AnalyticsTask;
import com.midp.fwk.analy.task.ReportQueue;
import com.midp.fwk.analy.task.TaskRunner;
import com.midp.fwk.analy.task.TaskScheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The analytics entry: makes events (512 ordinary, 513 instant), lets task callbacks fill their
 * values, queues them for upload to the main config's analy_sdk url ({@link ReportQueue}), times
 * the foreground sessions, and gives the analytics services to the rest of the framework.
 * {@link #create(Context)} runs once at app start (AppInitializer); before that
 * {@link #getInstance()} is null.
 */
public class EventTracker implements ServiceProvider {

    /**
     * Volatile so the unsynchronized getInstance sees the tracker published by the synchronized
     * create.
     */
    private static volatile EventTracker instance;

    private final Context context;
    private final List<TaskValueCallback> taskCallbacks = new CopyOnWriteArrayList<>();
    private final AbTestConfig abTest;
    private final Settings settings;
    private final AccountInfo account = new AccountInfo();
    private final UserInfo user = new UserInfo();
    private final NetworkInfo networkInfo;
    private final AppInfo appInfo;
    private final DeviceInfo deviceInfo;
    private final Repository repository = new Repository();
    private final ApiClient client = new ApiClient();
    private final TaskRunner taskRunner = new TaskRunner();
    private final TaskScheduler taskScheduler = new TaskScheduler();
    private final EventReporter reporter;

    /**
     * Order matters here: AppInfo takes the AbTestConfig, so abTest is built before it, and the
     * reporter receives this tracker as its provider.
     */
    private EventTracker(Context context) {
        this.context = context;
        abTest = new AbTestConfig(this);
        settings = new Settings(context);
        networkInfo = new NetworkInfo(context);
        appInfo = new AppInfo(abTest);
        deviceInfo = new DeviceInfo(context);
        reporter = new EventReporter(this);
    }

    public static EventTracker getInstance() {
        return instance;
    }

    public static synchronized EventTracker create(Context context) {
        Context app = context.getApplicationContext();
        // A new tracker replaces the old one only when the application context differs; repeat
        // calls with the same app return the existing instance and register no extra lifecycle
        // callbacks.
        if (instance == null || instance.context != app) {
            EventTracker tracker = new EventTracker(app);
            // Lifecycle callbacks can only be registered on an Application; other contexts get a
            // tracker without session timing.
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(
                        new SessionTimerCallbacks(new SessionLogger(tracker.reporter), tracker.reporter));
            }
            instance = tracker;
        }
        return instance;
    }

    public TrackEvent createEvent(String name) {
        return new TrackEvent(512, name);
    }

    public TrackEvent createInstantEvent(String name) {
        return new TrackEvent(513, name);
    }

    /**
     * Returns an ordinary type-512 event through the TrackedEvent type.
     */
    public TrackedEvent event(String name) {
        return createEvent(name);
    }

    public void addTaskCallback(TaskValueCallback callback) {
        // The copy-on-write list lets send iterate while callbacks are added or removed; the
        // contains check keeps each callback in it at most once.
        if (callback != null && !taskCallbacks.contains(callback)) {
            taskCallbacks.add(callback);
        }
    }

    public void removeTaskCallback(TaskValueCallback callback) {
        taskCallbacks.remove(callback);
    }

    public AbTestProvider getAbTestProvider() {
        return abTest;
    }

    /**
     * Lets the task callbacks fill the event, then queues it: instant events upload at once.
     */
    void send(TrackEvent event) {
        // Every callback that supports the event's type and name fills it, in registration order,
        // before the event is prepared and queued.
        for (TaskValueCallback callback : taskCallbacks) {
            if (callback.isSupported(event.getType(), event.getName())) {
                callback.fillValue(event);
            }
        }
        // With no upload url the event skips preparation and the queue, but is still recorded and
        // marked reported.
        if (isEnabled()) {
            event.prepare();
            if (event.getType() == 513) {
                ReportQueue.getInstance().enqueueNow(event);
            } else {
                ReportQueue.getInstance().enqueue(event);
            }
        }
        EventRecorder.getInstance().record(event);
        event.setReported(true);
    }

    @Override
    public boolean isEnabled() {
        return !TextUtils.isEmpty(settings.getUploadUrl());
    }

    @Override
    public Settings getSettings() {
        return settings;
    }

    @Override
    public AccountInfo getAccount() {
        return account;
    }

    @Override
    public UserInfo getUser() {
        return user;
    }

    @Override
    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    @Override
    public SharedPreferences getPreferences() {
        // Opens the private "midp_analy" preferences on each call; Android returns the same
        // SharedPreferences object for one name.
        return context.getSharedPreferences("midp_analy", Context.MODE_PRIVATE);
    }

    @Override
    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * @return an upload of the events waiting now (they leave the queue)
     */
    @Override
    public AnalyticsTask getAnalyticsTask() {
        // Calling this twice gives the second task only the events queued after the first call.
        return new AnalyticsTask(this, repository.drain());
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public Repository getRepository() {
        return repository;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ApiClient getClient() {
        return client;
    }

    @Override
    public TaskRunner getTaskRunner() {
        return taskRunner;
    }

    @Override
    public TaskScheduler getTaskScheduler() {
        return taskScheduler;
    }
}
