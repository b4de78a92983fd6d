/*
 * Starts crash reporting with Fabric Crashlytics when the Fabric class can be loaded. Whether a
 * library is present is checked by class name with Class.forName, catching any Throwable so that a
 * missing library gives false instead of an error. getInstance builds a new object on each call.
 */
package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.midp.fwk.utils.Logger;

import io.fabric.sdk.android.Fabric;

/**
 * 初始化Crash的框架，包括Fabric和FirebaseCrashlytics
 *
 */
public class CrashReporter {

    public static synchronized CrashReporter getInstance() {
        return new CrashReporter();
    }

    /**
     * 判断引用的架包是不是Fabric
     */
    public static boolean isFabricAvailable() {
        boolean available = false;
        try {
            Class.forName("io.fabric.sdk.android.Fabric");
            available = true;
        } catch (Throwable e) {

        }
        return available;
    }

    /**
     * 判断引用的架包是不是FirebaseCrashlytics
     */
    public static boolean isFirebaseCrashlyticsAvailable() {
        boolean available = false;
        try {
            Class.forName("com.google.firebase.crashlytics.FirebaseCrashlytics");
            available = true;
        } catch (Throwable e) {

        }
        return available;
    }

    public void initCrashReporting(Context context) {
        // Any Throwable during setup is printed and swallowed, so startup carries on without crash
        // reporting.
        try {
            if (isFabricAvailable()) {
                Fabric fabric = new Fabric.Builder(context)
                        .kits(new Crashlytics())
                        .debuggable(Logger.isDebug())  // Enables Crashlytics debugger, decide whether to debug in debug mode
                        .build();
                Fabric.with(fabric);
            } else {
                isFirebaseCrashlyticsAvailable();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
