/*
 * Starts each kit of the first Fabric passed to with() right on the caller's thread, unlike
 * Fabric, which runs each kit's work in the background.
 */
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (the kit loader of Crashlytics): built with a context, kits and a debug flag;
 * {@link #with(Fabric)} starts each kit once per process.
 */
public class Fabric {

    private static volatile Fabric current;

    private final Context context;
    private final Kit[] kits;
    private final boolean debuggable;

    private Fabric(Context context, Kit[] kits, boolean debuggable) {
        this.context = context;
        this.kits = kits;
        this.debuggable = debuggable;
    }

    public static synchronized Fabric with(Fabric fabric) {
        if (current == null) {
            current = fabric;
            for (Kit kit : fabric.kits) {
                kit.onStart(fabric.context, fabric.debuggable);
            }
        }
        return current;
    }

    public static boolean isInitialized() {
        return current != null;
    }

    /**
     * Stand-in for Fabric.Builder.
     */
    public static class Builder {
        private final Context context;
        private Kit[] kits = new Kit[0];
        private boolean debuggable;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(context, kits, debuggable);
        }
    }
}
