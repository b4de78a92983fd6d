package com.lordetra.xmuso.xfly;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.lordetra.xmuso.xfly.sdk.SdkCallback;
import com.lordetra.xmuso.xfly.sdk.StatsSdk;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test harness for the game: libGDX's headless backend with preferences in a temp folder, and an
 * SDK that records every call and answers from a table.
 */
public final class GameTestSupport {

    /** The headless backend; exit is recorded. Nothing renders by itself: tests step frames. */
    public static final class App extends HeadlessApplication {
        public boolean exited;
        /** The newest app's, set before its frame loop starts and may ask for them. */
        private static File prefsDir;
        /**
         * This map is shared by every App in the JVM, so startGdx clears it. It has its own lock
         * because the frame loop thread may read it.
         */
        private static final Map<String, Preferences> prefs = new HashMap<>();

        App(HeadlessApplicationConfiguration config, ApplicationListener listener) {
            super(listener, config);
        }

        @Override
        public Preferences getPreferences(String name) {
            synchronized (prefs) {
                // There is one Preferences per name, backed by a file of that name under prefsDir.
                // Later calls get the same object until relaunch or startGdx clears the map.
                return prefs.computeIfAbsent(name, n -> new HeadlessPreferences(
                        new HeadlessFileHandle(new File(prefsDir, n), Files.FileType.Absolute)));
            }
        }

        @Override
        public void exit() {
            exited = true;
            super.exit();
        }

        /** Ends a running frame loop and waits for it. */
        public void stop() throws InterruptedException {
            exit();
            // This returns after 5 s at most, even if the loop thread is still running.
            mainLoopThread.join(5000);
        }

        /** Forgets the loaded preferences, as a new launch would (the files stay). */
        public void relaunch() {
            synchronized (prefs) {
                prefs.clear();
            }
        }
    }

    /** An SDK that records calls (name and arguments) and answers by method name. */
    public static final class Sdk {
        public final List<String> calls = new ArrayList<>();
        public final List<Object[]> args = new ArrayList<>();
        public final Map<String, Object> answers = new HashMap<>();
        public SdkCallback callback;
        public final StatsSdk proxy = (StatsSdk) Proxy.newProxyInstance(StatsSdk.class.getClassLoader(),
                new Class<?>[]{StatsSdk.class}, (p, m, a) -> {
                    calls.add(m.getName());
                    // A call without arguments arrives as null. Storing an empty array keeps
                    // exactly one args entry per call, so callsOf can pair them by index.
                    args.add(a == null ? new Object[0] : a);
                    if (m.getName().equals("setCallback")) {
                        callback = (SdkCallback) a[0];
                    }
                    if (m.getName().equals("initSdk")) {
                        // initSdk answers at once through the callback, so setCallback must be
                        // called first.
                        callback.onSdkReady();
                    }
                    if (m.getName().equals("getBoolConfig")) {
                        // The answer is looked up by config key, the first argument. Without one,
                        // the caller's default (the second argument) is returned.
                        Object v = answers.get(a[0]);
                        return v != null ? v : a[1];
                    }
                    Object v = answers.get(m.getName());
                    if (v != null) {
                        return v;
                    }
                    // An unanswered primitive return gets a zero, because a proxy returning null
                    // for a primitive throws. Other return types get null.
                    Class<?> r = m.getReturnType();
                    if (r == boolean.class) {
                        return false;
                    }
                    if (r == int.class) {
                        return 0;
                    }
                    return r == long.class ? (Object) 0L : null;
                });

        /** Arguments of each call of the method, oldest first. */
        public List<List<Object>> callsOf(String method) {
            List<List<Object>> out = new ArrayList<>();
            for (int i = 0; i < calls.size(); i++) {
                if (calls.get(i).equals(method)) {
                    out.add(Arrays.asList(args.get(i)));
                }
            }
            return out;
        }
    }

    private GameTestSupport() {
    }

    /** The backend without a frame loop: tests step the stage themselves. */
    public static App startGdx() throws Exception {
        // A negative rate stops the frame loop from updating the listener, so tests step frames
        // themselves.
        return startGdx(new ApplicationAdapter() {
        }, -1);
    }

    public static App startGdx(ApplicationListener listener, int updatesPerSecond) throws Exception {
        // A fresh folder per start keeps preferences written by earlier tests out. deleteOnExit
        // removes it only if it is empty by then.
        File dir = java.nio.file.Files.createTempDirectory("h8-prefs").toFile();
        dir.deleteOnExit();
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = updatesPerSecond;
        // The folder is set and the map is emptied under the lock before the App exists, so its
        // loop thread never sees the previous app's preferences.
        synchronized (App.prefs) {
            App.prefsDir = dir;
            App.prefs.clear();
        }
        return new App(config, listener);
    }

    /** Runs the stage for the given seconds in 0.1 s frames, delivering posted SDK callbacks. */
    public static void run(App app, GameContext game, float seconds) {
        // Frames are 0.1 s each, so 1.2 s gives 12 frames and 14.5 s gives 145. The closing
        // executeRunnables delivers what the last frame posted.
        for (int i = 0; i < Math.round(seconds * 10); i++) {
            app.executeRunnables();
            game.render(0.1f);
        }
        app.executeRunnables();
    }

    /** A tap on the middle of the node. */
    public static void tap(GameContext game, com.fui.UiNode node) {
        // Stage coordinates are used. For example, a 100x40 node with its top left at (20, 60) is
        // tapped at (70, 80).
        game.tap(node.getStageLeft() + node.getWidth() / 2, node.getStageTop() + node.getHeight() / 2);
    }
}
