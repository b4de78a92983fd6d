/*
 * Application class that installs MultiDex and sets up the SDKs only in the main process.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.lorrabex.self.SelfSdk;
import com.ji.rewardsdk.common.utils.RewardSdkUtils;
import com.midp.fwk.utils.ProcessUtils;

import unnamed.AppInitializer;

public class MainApp extends Application
{

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run in attachBaseContext, before onCreate, so classes in secondary
        // dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Other processes of the app skip SDK work here and in onCreate.
        if (ProcessUtils.isMainProcess(getApplicationContext())) {
            RewardSdkUtils.getInstance().onConfigurationChanged(getApplicationContext());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (ProcessUtils.isMainProcess(getApplicationContext())) {
            // RewardSdkUtils is initialized before AppInitializer and SelfSdk are set up.
            RewardSdkUtils.init(getApplicationContext());
            AppInitializer.getInstance().init(this);
            SelfSdk.getInstance(getApplicationContext());
        }
    }

}
