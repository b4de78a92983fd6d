package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's Kit: a part started by {@link Fabric#with(Fabric)}.
 */
public abstract class Kit {

    protected abstract void onStart(Context context, boolean debuggable);
}
