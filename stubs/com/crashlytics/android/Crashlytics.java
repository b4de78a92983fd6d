package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Stand-in for the Crashlytics kit: once started it catches uncaught exceptions, writes each as a
 * report file (crash-&lt;time&gt;.txt with thread and stack trace) in the app's files dir under
 * "crashlytics", then hands the exception on to the handler that was there before.
 */
public class Crashlytics extends Kit {

    @Override
    protected void onStart(Context context, boolean debuggable) {
        final File dir = new File(context.getFilesDir(), "crashlytics");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            dir.mkdirs();
            try (PrintWriter out = new PrintWriter(new FileWriter(
                    new File(dir, "crash-" + System.currentTimeMillis() + ".txt")))) {
                out.println("thread: " + thread.getName());
                error.printStackTrace(out);
            } catch (IOException e) {
                Log.e("Crashlytics", "report not written", e);
            }
            if (debuggable) {
                Log.e("Crashlytics", "uncaught in " + thread.getName(), error);
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
