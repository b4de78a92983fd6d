/*
 * Drives the loading scene against the recording SDK proxy from GameTestSupport, with answers put
 * into sdk.answers steering what the proxy returns. Each test relaunches the headless app, builds
 * a GameContext on the proxy and sets a LoadingScene. It then advances time with
 * GameTestSupport.run and checks the current scene, the start_page preferences and the recorded
 * SDK calls. Answers have to be in place before launch, because the scene reads them as it starts.
 * The first test's second launch counts on values stored by its first launch, so the count reaches
 * 2.
 */
package com.lordetra.xmuso.xfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.fui.UiNode;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import unnamed.TermsDialog;

public class LoadingSceneTest {
    private GameTestSupport.App app;
    private GameTestSupport.Sdk sdk;
    private GameContext game;

    @Before
    public void setUp() throws Exception {
        app = GameTestSupport.startGdx();
        sdk = new GameTestSupport.Sdk();
    }

    /**
     * A fresh GameContext each time, so a second launch carries over only what the app keeps
     * across relaunch, such as preferences.
     */
    private void launch() {
        app.relaunch();
        game = new GameContext(sdk.proxy);
        game.setScene(new LoadingScene());
    }

    /**
     * Fires the ready callback, then drains the runnables it queued, so its effects have run
     * before the caller checks anything.
     */
    private void sdkReady() {
        sdk.callback.onSdkReady();
        app.executeRunnables();
    }

    private boolean inMainScene() {
        return game.getScene() instanceof MainScene;
    }

    @Test
    public void firstOpenWaitsFifteenSecondsThenThreeAndCountsLaunches() {
        sdk.answers.put("isFirstOpen", true);
        launch();
        // These calls come at scene creation, before the SDK is ready.
        assertTrue(sdk.calls.containsAll(Arrays.asList("onLoadingCreated", "setEnabled")));
        assertTrue(game.getScene().getChild("title3_first_load").isVisible());
        sdkReady();
        // 14.5 s stays under the 15 s first-open wait; 1.2 s more makes 15.7 s, past it.
        GameTestSupport.run(app, game, 14.5f);
        assertFalse(inMainScene());
        GameTestSupport.run(app, game, 1.2f);
        assertTrue(inMainScene());
        // The count is kept in the start_page preferences and is 1 after the first entry into
        // MainScene.
        assertEquals(1, Gdx.app.getPreferences("start_page").getInteger("enterGameCount"));
        assertFalse(sdk.calls.contains("onLaunchAgain"));

        sdk.answers.put("isFirstOpen", false);
        launch();
        assertTrue(sdk.calls.contains("onLaunchAgain"));
        // 2.5 s before ready plus 0.3 s is 2.8 s, under the 3 s wait; 1.0 s more makes 3.8 s.
        GameTestSupport.run(app, game, 2.5f);
        sdkReady();
        GameTestSupport.run(app, game, 0.3f);
        assertFalse(inMainScene());
        GameTestSupport.run(app, game, 1.0f);
        assertTrue(inMainScene());
        assertTrue(sdk.calls.contains("onEnterGameAgain"));
        // The open count covers both launches of this test.
        assertEquals(2, game.gameData.getOpenCount());
    }

    @Test
    public void gameMainStartsTheSdkAndTheLoadingScene() throws Exception {
        GameMain main = new GameMain(sdk.proxy);
        GameTestSupport.App running = GameTestSupport.startGdx(main, 60);
        // Polls every 50 ms for up to 10 s while the app runs its own loop; the app is stopped
        // before the asserts, so it stops even when one fails.
        long end = System.currentTimeMillis() + 10000;
        while (!(main.getGame() != null && main.getGame().getScene() instanceof LoadingScene) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        running.stop();
        assertTrue(main.getGame().getScene() instanceof LoadingScene);
        // setCallback must be the first recorded call, ahead of initSdk.
        assertEquals(Arrays.asList("setCallback", "initSdk"), sdk.calls.subList(0, 2));
    }

    @Test
    public void waitsForSdkAndShortensWhenSkipAllowed() {
        sdk.answers.put("isFirstOpen", true);
        launch();
        // 2 s run before skipping is allowed, so the shorter path starts mid-load.
        GameTestSupport.run(app, game, 2f);
        sdk.answers.put("allowSkipLoading", true);
        GameTestSupport.run(app, game, 5f);
        // The bar ends within 1 s check + 3 s, far short of 15 s, but the SDK is not ready yet.
        assertEquals(1f, ((com.fui.ProgressBar) game.getScene().getChild("m_bar")).getValue(), 0.001f);
        assertFalse(inMainScene());
        // The bar is already full, so 0.5 s after ready is enough to enter.
        sdkReady();
        GameTestSupport.run(app, game, 0.5f);
        assertTrue(inMainScene());
    }

    @Test
    public void uncheckedTermsOpenDialogAndAcceptEnters() {
        launch();
        UiNode box = game.getScene().getChild("m_btn");
        // Tapping the check box turns its state page to "no".
        GameTestSupport.tap(game, box);
        assertEquals("no", box.controller.getPage("state"));
        sdkReady();
        // Past the 3 s wait, the unchecked box makes the scene open the terms dialog instead of
        // entering.
        GameTestSupport.run(app, game, 3.5f);
        assertFalse(inMainScene());
        TermsDialog terms = (TermsDialog) game.getScene().getTopDialog();
        GameTestSupport.tap(game, terms.getChild("acceptBtn"));
        GameTestSupport.run(app, game, 0.5f);
        assertTrue(inMainScene());
        assertTrue(Gdx.app.getPreferences("start_page").getBoolean("has_allowed"));
        // Accepting logs not_accept_terms with value 1; declining, in the next test, logs it with
        // 2.
        assertTrue(sdk.callsOf("logEventWithValue").contains(Arrays.asList(512, "not_accept_terms", 1)));
    }

    @Test
    public void declineLinksAndBackKey() {
        launch();
        // Both agreement links are forwarded to the SDK.
        GameTestSupport.tap(game, game.getScene().getChild("m_enter_agreement", "privacyLineBtn"));
        GameTestSupport.tap(game, game.getScene().getChild("m_enter_agreement", "termsLineBtn"));
        assertTrue(sdk.calls.containsAll(Arrays.asList("showPrivacyPolicy", "showTerms")));
        GameTestSupport.tap(game, game.getScene().getChild("m_btn"));
        GameTestSupport.run(app, game, 3.5f);
        TermsDialog terms = (TermsDialog) game.getScene().getTopDialog();
        GameTestSupport.tap(game, terms.getChild("declineBtn"));
        assertTrue(app.exited);
        assertTrue(sdk.callsOf("logEventWithValue").contains(Arrays.asList(512, "not_accept_terms", 2)));

        // Cleared so that the back key's exit can be told apart from the decline's.
        app.exited = false;
        assertTrue(game.keyDown(Input.Keys.BACK));
        assertTrue(app.exited);
    }
}
