/*
 * Starts the app's attribution and framework services once, through a lazily created singleton.
 * init records the start time and context, then starts each attribution helper whose SDK class is
 * on the classpath, then starts the framework services in a fixed order. getUserKey and getChannel
 * read install-source data from the stored context, and they return "" until getInstance() has
 * created the instance.
 */
package unnamed;

import android.content.Context;

import com.midp.fwk.utils.DeviceUtils;
import com.midp.fwk.utils.FromBean;
import com.midp.fwk.utils.InstallSource;
import com.midp.fwk.utils.Prefs;

public class AppInitializer {

    private long startTime;
    private static AppInitializer instance;

    private AppInitializer() {
    }

    /**
     * Delegates to InstallReferrerHelper and passes null as its third argument.
     */
    public static String getString(String name, String defValue) {
        return InstallReferrerHelper.getParam(name, defValue,null);
    }

    public static String getUserKey(){
        if(instance==null){
            return "";
        }
        InstallSource info = InstallSource.get(instance.context);
        // The key is the device id, an underscore and the install source's channel, so device
        // "abc" with channel "store" gives "abc_store".
        return DeviceUtils.getDeviceId(instance.context) +"_"+info.getFromBean().channel;
    }

    public void init(Context context) {

        // initialized is static, so every call after the first returns here without repeating any
        // setup.
        if(initialized){
            return ;
        }
        startTime = System.currentTimeMillis();
        this.context = context;

        // Each helper starts only when its SDK class can be loaded, so the app still runs when
        // that library is not bundled.
        if (AppInitializer.isAppsFlyerAvailable()) {
            AppsFlyerHelper.getInstance().init(context);
        }

        if (AppInitializer.isAdjustAvailable()) {
            AdjustHelper.getInstance().init(context);
        }

        if (AppInitializer.isInstallReferrerAvailable()) {
            InstallReferrerHelper.getInstance().init(context);
        }
        // The framework services start only after the attribution helpers have been started.
        onInit(context);

        initialized = true;
    }

    private static void onInit(Context context) {
        // Starts the framework: context, crash reports, config centre, analytics, A/B refresh, ads.
        AppContext.getInstance().setContext(context);
        CrashReporter.getInstance().initCrashReporting(context);
        ConfigCenter.getInstance().init(context);
        EventTracker.create(context);
        // A/B settings live in their own preferences file named "midp_ab_version".
        AbTestManager.instance.init(context, Prefs.open(context, "midp_ab_version"));
        AdManager.getInstance().init(context);
    }

    public static AppInitializer getInstance() {
        // The instance is created on the first call, and later calls return that same object.
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    public static boolean isAppsFlyerAvailable() {
        // Catching Throwable covers a missing class as well as linkage errors, and any of them
        // gives false.
        try {
            Class.forName("com.appsflyer.AppsFlyerLib");
            return true;
        } catch (Throwable ex) {
        }
        return false;
    }

    public static boolean isAdjustAvailable() {
        try {
            Class.forName("com.adjust.sdk.Adjust");
            return true;
        } catch (Throwable ex) {
        }
        return false;
    }

    public static boolean isInstallReferrerAvailable() {
        try {
            Class.forName("com.android.installreferrer.api.InstallReferrerClient");
            return true;
        } catch (Throwable ex) {
        }
        return false;
    }

    private Context context;

    public long getStartTime() {
        return startTime;
    }

    private static boolean initialized;

    public static String getChannel() {
        if(instance==null){
            return "";
        }
        String channelId = "";
        InstallSource installSource = InstallSource.get(instance.context);
        FromBean fromBean = installSource.getFromBean();
        FromBean.Type fromType = fromBean.type;
        // buy, organic, other and share map to fixed channel constants, and self uses the install
        // source's own channel. Any other type gives "".
        if (fromType == FromBean.Type.buy) {
            channelId = FromBean.BUY.channel;
        } else if (fromType == FromBean.Type.organic) {
            channelId = FromBean.ORGANIC.channel;
        } else if (fromType == FromBean.Type.other) {
            channelId = FromBean.OTHER.channel;
        }  else if (fromType == FromBean.Type.share) {
            channelId = FromBean.SHARE.channel;
        } else if (fromType == FromBean.Type.self) {
            channelId = fromBean.channel;
            return channelId;
        }
        return channelId;
    }
}
