/*
 * Drives the main menu through a GameContext built over the test support SDK stub, and checks
 * three things: which nodes are visible, which pages their state controllers show, and which SDK
 * calls and events the menu sends. setUp builds a fresh headless app, SDK stub, game and MainScene
 * for each test, so the stub's answers and recorded calls start empty every time. The tests run
 * executeRunnables after each SDK callback before they check the UI. After changing a switch
 * answer they run the game for a second of ticks, so the menu has read the new answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fui.UiNode;
import com.lordetra.xmuso.xfly.GameContext;
import com.lordetra.xmuso.xfly.GameTestSupport;
import com.lordetra.xmuso.xfly.MainScene;
import com.lordetra.xmuso.xfly.ResultCode;
import com.lordetra.xmuso.xfly.sdk.EntranceButtonType;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class MainMenuControllerTest {
    private GameTestSupport.App app;
    private GameTestSupport.Sdk sdk;
    private GameContext game;
    private MainScene scene;

    @Before
    public void setUp() throws Exception {
        app = GameTestSupport.startGdx();
        sdk = new GameTestSupport.Sdk();
        // SDK calls the menu makes go through the stub's proxy. callsOf reads those calls back,
        // and answers supplies their return values.
        game = new GameContext(sdk.proxy);
        scene = new MainScene();
        game.setScene(scene);
    }

    /**
     * Looks a node up by a path of child names under the main view, e.g. node("realMoneyHead",
     * "m_money") is the m_money child of realMoneyHead.
     */
    private UiNode node(String... path) {
        return scene.mainView.getChild(path);
    }

    @Test
    public void moneyEntriesFollowTheSwitch() {
        // With no isJiSwitchOpen answer, the money entries start hidden.
        assertFalse(node("realMoneyHead").isVisible());
        assertFalse(node("m_taskBtn").isVisible());
        sdk.answers.put("isJiSwitchOpen", true);
        // One second of game time lets the menu pick up the new switch answer before the six
        // entries are checked.
        GameTestSupport.run(app, game, 1f);
        for (String n : new String[]{"realMoneyHead", "m_rouletteBtn", "m_scratchCardBtn", "m_drivePlaneBtn", "m_introduceBtn", "m_taskBtn"}) {
            assertTrue(n, node(n).isVisible());
        }
        // A coin count of 12 is shown with two decimals, as 12.00, once the posted runnables have
        // run.
        sdk.callback.onCoinsUpdated(12);
        app.executeRunnables();
        assertEquals("12.00", node("realMoneyHead", "m_money").getText());
    }

    @Test
    public void speedButtonStatesAndClicks() {
        UiNode speed = node("m_speedBtn");
        // In the fresh state the c1 page is off, the count page is on, the red label shows 5 and
        // the finger guide points at this button.
        assertEquals("off", speed.state.getPage("c1"));
        assertEquals("on", speed.state.getPage("count"));
        assertEquals("5", speed.getChild("red").getText());
        assertTrue(scene.mainView.fingerGuide.isGuiding("speed"));
        // The first tap opens SpeedBuffDialog, ends the speed guide and logs a click value of 1.
        GameTestSupport.tap(game, speed);
        assertTrue(scene.getTopDialog() instanceof SpeedBuffDialog);
        assertFalse(scene.mainView.fingerGuide.isGuiding("speed"));
        assertTrue(sdk.callsOf("logEventWithValue").contains(Arrays.asList(512, "c_speed_click", 1)));
        scene.getTopDialog().close();

        // Adding 75 of buff turns c1 on and shows the remaining time as minutes and seconds, 1:15.
        game.gameData.speed.addDuration(75);
        game.gameData.speed.refresh();
        assertEquals("on", speed.state.getPage("c1"));
        assertEquals("off", speed.state.getPage("count"));
        assertEquals("1:15", speed.getChild("text").getText());
        GameTestSupport.tap(game, speed);
        // A second tap logs click value 2, so the logged value counts the taps.
        assertTrue(sdk.callsOf("logEventWithValue").contains(Arrays.asList(512, "c_speed_click", 2)));

        // Four more one-second additions are made, then 85 of play runs until c1 reads off. The
        // next tap is refused with SpeedCountLimit and opens no dialog.
        for (int i = 0; i < 4; i++) {
            game.gameData.speed.addDuration(1);
        }
        GameTestSupport.run(app, game, 85f);
        assertEquals("off", speed.state.getPage("c1"));
        GameTestSupport.tap(game, speed);
        assertEquals(ResultCode.SpeedCountLimit, scene.getLastResult());
        assertNull(scene.getTopDialog());
    }

    @Test
    public void windowsRedDotsAndNetwork() {
        sdk.answers.put("isJiSwitchOpen", true);
        GameTestSupport.run(app, game, 1f);
        GameTestSupport.tap(game, node("m_drivePlaneBtn"));
        // Without an isNetworkOk answer, the drive-plane entry is refused with NoNetWork.
        assertEquals(ResultCode.NoNetWork, scene.getLastResult());
        sdk.answers.put("isNetworkOk", true);
        GameTestSupport.tap(game, node("m_drivePlaneBtn"));
        assertTrue(scene.getTopDialog() instanceof DrivePlaneWindow);
        assertEquals("off", node("m_drivePlaneBtn").state.getPage("redot"));
        // A finish count of 2 turns the button's red dot on with 2 as its label. A tick later the
        // drivePlaneBtnTips animation is playing.
        game.gameData.drivePlane.setFinishCount(2);
        assertEquals("on", node("m_drivePlaneBtn").state.getPage("redot"));
        assertEquals("2", node("m_drivePlaneBtn", "red").getText());
        GameTestSupport.run(app, game, 1f);
        assertTrue(scene.mainView.state.isPlaying("drivePlaneBtnTips"));
        // The task red dot follows its count: 3 shows it and 0 hides it.
        game.gameData.setTaskRedDotCount(3);
        assertEquals("on", node("m_taskBtn").state.getPage("redot"));
        game.gameData.setTaskRedDotCount(0);
        assertEquals("off", node("m_taskBtn").state.getPage("redot"));
    }

    @Test
    public void guideButtonsFollowSdkStates() {
        assertFalse(node("guideRight", "m_guideMailBtn").isVisible());
        // A state that the SDK sends before the main menu enters shows once it has.
        game = new GameContext(sdk.proxy);
        sdk.callback.onMailTaskState(1, true);
        app.executeRunnables();
        scene = new MainScene();
        game.setScene(scene);
        UiNode mail = node("guideRight", "m_guideMailBtn");
        assertTrue(mail.isVisible());
        assertEquals("on", mail.state.getPage("redot"));
        // With only the mail state on, guideRight shows its mail page, and an icon-show event with
        // value 7 is logged.
        assertEquals("mail", node("guideRight").state.getPage("guide"));
        assertTrue(sdk.callsOf("logEventWithValue").contains(Arrays.asList(513, "s_icon", 7)));
        // Adding the fb state switches the panel to the combined mail_fb page.
        sdk.callback.onFbTaskState(1, false);
        app.executeRunnables();
        assertEquals("mail_fb", node("guideRight").state.getPage("guide"));
        // A click state (-1) keeps the button but clears its red dot.
        sdk.callback.onMailGuideClicked(-1, false);
        app.executeRunnables();
        assertTrue(mail.isVisible());
        assertEquals("off", mail.state.getPage("redot"));
        GameTestSupport.tap(game, mail);
        // The tap passes GuideMail with source "1" to onEntranceClickedWithSource.
        assertEquals(Arrays.asList(EntranceButtonType.GuideMail, "1"), sdk.callsOf("onEntranceClickedWithSource").get(0));
        sdk.callback.onMailTaskState(0, false);
        sdk.callback.onFbTaskState(0, false);
        app.executeRunnables();
        // Clearing both task states leaves the allgone page.
        assertEquals("allgone", node("guideRight").state.getPage("guide"));
        // The new-year button goes through onEntranceClicked, which takes no source argument.
        GameTestSupport.tap(game, node("newYearButton"));
        assertEquals(Arrays.asList(EntranceButtonType.NewYear), sdk.callsOf("onEntranceClicked").get(0));
    }
}
