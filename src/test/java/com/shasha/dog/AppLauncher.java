package com.shasha.dog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.lordetra.xmuso.xfly.GameMain;
import com.lordetra.xmuso.xfly.MainScene;
import com.midp.backend.BackendServer;

import java.time.Duration;

import org.cocos2dx.cpp.MainApp;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start command: starts the back-end stand-in, launches MainApp and AppActivity under
 * Robolectric, pumps the main looper in step with the clock while the game runs on the headless
 * backend, and prints the log. It ends a few seconds after the game has entered MainScene (or
 * after launcher.seconds, default 90). Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class AppLauncher {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Only sets the flag when none was given, so -Ddebug.log=false on the command line still
        // wins.
        if (System.getProperty("debug.log") == null) {
            System.setProperty("debug.log", "true");
        }
        // The port is read back from getPort below rather than assumed from the 0 passed here.
        server = new BackendServer(0).start().pointAppHere();
        System.out.println("back-end stand-in on 127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        // launcher.seconds is a system property in seconds: the default 90 gives a deadline 90000
        // ms from now.
        long end = System.currentTimeMillis() + Long.getLong("launcher.seconds", 90L) * 1000L;
        boolean inMainScene = false;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper clock 50 ms and the sleep keeps real time in step, so the
            // game thread is not left behind.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            GameMain game = (GameMain) Gdx.app.getApplicationListener();
            // getGame() is null until the game has started, so it is checked before its scene.
            if (!inMainScene && game.getGame() != null && game.getGame().getScene() instanceof MainScene) {
                inMainScene = true;
                System.out.println("AppLauncher: the game entered MainScene");
                // Replaces the deadline with 5 s from now, which may end the run sooner or later
                // than the first deadline.
                end = System.currentTimeMillis() + 5000L;
            }
        }
        // Teardown runs before the assertion, so the activity is destroyed even when the game
        // never reached MainScene.
        app.pause().stop().destroy();
        assertTrue("the game never entered MainScene", inMainScene);
    }
}
