/*
 * Wraps PackageManager.getPackageInfo with no flags, so callers read single fields without
 * handling NameNotFoundException. Each reader goes through the shared private lookup, which turns
 * that exception into null, and then maps null to its own default.
 */
package com.midp.fwk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads an installed package's version code, version name and first install time; 0 or "" when
 * the package is not found.
 */
public class PackageUtils {

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        // versionName can itself be null when a package declares none, so that case also falls
        // back to an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    static long getFirstInstallTime(Context context) {
        // Looks up the calling app's own package, not one the caller names.
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null ? 0 : info.firstInstallTime;
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
