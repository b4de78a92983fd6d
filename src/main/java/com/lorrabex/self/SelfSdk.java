/*
 * Public entry point that builds one process-wide instance holding the application context. It
 * forwards the Ji switch and game heartbeats to SelfManager.
 */
package com.lorrabex.self;

import android.content.Context;

public class SelfSdk {
    static String TAG = "SelfAPI";

    private static volatile SelfSdk instance;

    private Context appContext;

    private SelfSdk(Context context) {
        // The application context is kept, not the caller's, so the instance is not tied to an
        // activity's lifetime.
        this.appContext = context.getApplicationContext();
    }

    /**
     * The null check is repeated inside the lock, so of two first callers racing only one builds
     * and initializes the instance.
     */
    public static SelfSdk getInstance(Context context) {
        if (null != instance) {
            return instance;
        }

        synchronized (SelfSdk.class) {
            if (null == instance) {
                instance = new SelfSdk(context);
                // Starts the first item request as soon as the instance exists.
                instance.initialize();
            }
        }
        return instance;
    }

    public static SelfSdk peekInstance() {
        // Returns null until getInstance has been called once; SelfManager and VideoCache depend
        // on it being set.
        return instance;
    }

    public void initialize() {
        SelfManager.getInstance().startRequest();
    }

    public void setJiOpen(boolean open) {
        SelfManager.getInstance().setJiOpen(open);
    }

    public void onGameHeartbeat(boolean viewIsShown, int gameLevel) {
        SelfManager.getInstance().onHeartbeat(viewIsShown, gameLevel);
    }

    public Context getContext() {
        return appContext;
    }
}
