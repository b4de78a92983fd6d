package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.lordetra.xmuso.xfly.GameMain;
import com.lordetra.xmuso.xfly.sdk.SdkCallback;
import com.midp.backend.BackendServer;
import com.midp.fwk.analy.task.ReportQueue;
import com.shasha.dog.AppActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.AnalyticsEvent;
import unnamed.EventRecorder;

/**
 * Launches the app as the start command does (MainApp, AppActivity, the game on the headless
 * backend, the back-end stand-in), stops the game once it has entered its loading scene so that
 * tests drive the controller alone, and records what reaches the game's callback.
 */
final class AppTestSupport {
    final ActivityController<AppActivity> app;
    final AppActivity activity;
    final JiSdkController sdk;
    final Recorder callback = new Recorder();
    /**
     * Static so that closeAll reaches every instance made during a test; closeAll empties it.
     */
    private static final List<AppTestSupport> launched = new ArrayList<>();

    /** Records each SdkCallback call as "name arg1 arg2". */
    static final class Recorder implements SdkCallback {
        final List<String> calls = new ArrayList<>();

        public void onInit(boolean jiSwitch) { calls.add("onInit " + jiSwitch); }
        public void onSdkReady() { calls.add("onSdkReady"); }
        public void onJiSwitchChanged() { calls.add("onJiSwitchChanged"); }
        public void onCoinsUpdated(long coins) { calls.add("onCoinsUpdated " + coins); }
        public void onRewardedAd(int placementId, boolean rewarded) { calls.add("onRewardedAd " + placementId + " " + rewarded); }
        public void onInterstitialClosed(int taskId) { calls.add("onInterstitialClosed " + taskId); }
        public void onMailTaskState(int state, boolean reward) { calls.add("onMailTaskState " + state + " " + reward); }
        public void onFbTaskState(int state, boolean reward) { calls.add("onFbTaskState " + state + " " + reward); }
        public void onMailGuideClicked(int state, boolean reward) { calls.add("onMailGuideClicked " + state + " " + reward); }
        public void onFbGuideClicked(int state, boolean reward) { calls.add("onFbGuideClicked " + state + " " + reward); }
        public void onDelayedResult(int resultCode) { calls.add("onDelayedResult " + resultCode); }
    }

    static BackendServer startBackend() throws Exception {
        return new BackendServer(0).start().pointAppHere();
    }

    /**
     * Compared by identity, so an event sent later still counts even when it equals one from
     * before the launch.
     */
    private final Set<AnalyticsEvent<?>> earlier = Collections.newSetFromMap(new IdentityHashMap<>());

    AppTestSupport() throws InterruptedException {
        app = Robolectric.buildActivity(AppActivity.class).setup();
        activity = app.get();
        sdk = activity.getSdkController();
        GameMain game = (GameMain) Gdx.app.getApplicationListener();
        long end = System.currentTimeMillis() + 20000;
        // Waits at most 20 s for a scene. On timeout it goes on without failing.
        while ((game.getGame() == null || game.getGame().getScene() == null) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Stops the game so that only the test drives the controller. The sleep and the pump let
        // the exit settle before the callback is swapped.
        Gdx.app.exit();
        Thread.sleep(100);
        pump(100);
        // From here on the recorder hears the controller, so calls lists only what happens after
        // the launch.
        sdk.setCallback(callback);
        // Taken after the pump, so events from the launch itself are excluded from events().
        earlier.addAll(EventRecorder.getInstance().getRecent());
        launched.add(this);
    }

    /** Ends every launched activity still alive, so that its listeners leave the SDKs. */
    static void closeAll() {
        for (AppTestSupport t : launched) {
            // Tests may destroy their own activity first. Those are skipped so that none is
            // destroyed twice.
            if (!t.activity.isDestroyed()) {
                t.app.pause().stop().destroy();
            }
        }
        launched.clear();
    }

    /** Runs the main looper for ms of its clock, in real time too so that other threads keep up. */
    void pump(long ms) throws InterruptedException {
        // Steps of 50 ms on the looper clock and 5 ms of real time. pump(100) runs 2 steps;
        // pump(120) rounds up to 3 steps, or 150 ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        // Runs whatever is due now without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pumps until the callback has heard call, for at most 10 s. */
    boolean await(String call) throws InterruptedException {
        // 200 rounds of pump(50) give at most 10 s on the looper clock. call must match a recorded
        // string exactly.
        for (int i = 0; i < 200 && !callback.calls.contains(call); i++) {
            pump(50);
        }
        return callback.calls.contains(call);
    }

    /** The analytics events named name sent since the launch, as JSON text. */
    List<String> events(String name) {
        List<String> found = new ArrayList<>();
        for (AnalyticsEvent<?> event : EventRecorder.getInstance().getRecent()) {
            if (name.equals(event.getAction()) && !earlier.contains(event)) {
                found.add(event.toJson().toString());
            }
        }
        return found;
    }

    static void upload() {
        ReportQueue.getInstance().flush();
    }
}
