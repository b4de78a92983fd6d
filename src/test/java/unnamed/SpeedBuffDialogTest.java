/*
 * Checks SpeedBuffDialog's two ways to get the speed buff, a rewarded video and a coin purchase,
 * on a MainScene driven with the test SDK. open taps the main menu's speed button and returns the
 * dialog then on top. Video results arrive as SDK callbacks and take effect after
 * executeRunnables. A reward with false as its second argument leaves the dialog open, while one
 * with true adds time and closes it. The last part turns the coinBuy config value off and checks
 * the dialog's layout without the buy button.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fui.BaseDialog;
import com.lordetra.xmuso.xfly.GameConfig;
import com.lordetra.xmuso.xfly.GameContext;
import com.lordetra.xmuso.xfly.GameData;
import com.lordetra.xmuso.xfly.GameTestSupport;
import com.lordetra.xmuso.xfly.MainScene;
import com.lordetra.xmuso.xfly.ResultCode;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class SpeedBuffDialogTest {
    private GameTestSupport.App app;
    private GameTestSupport.Sdk sdk;
    private GameContext game;
    private MainScene scene;
    private GameData data;

    @Before
    public void setUp() throws Exception {
        app = GameTestSupport.startGdx();
        sdk = new GameTestSupport.Sdk();
        game = new GameContext(sdk.proxy);
        data = game.gameData;
        scene = new MainScene();
        game.setScene(scene);
    }

    private BaseDialog open() {
        GameTestSupport.tap(game, scene.mainView.getChild("m_speedBtn"));
        return scene.getTopDialog();
    }

    @Test
    public void videoRewardAddsTwoHundred() {
        BaseDialog dialog = open();
        assertTrue(scene.hud.isDialogOpen());
        GameTestSupport.tap(game, dialog.getChild("videoBtn"));
        // The video request is sent with the single argument 2.
        assertEquals(Arrays.asList(2), sdk.callsOf("showRewardVideo").get(0));
        // A reward with false as its second argument leaves the same dialog on top.
        sdk.callback.onRewardedAd(1101, false);
        app.executeRunnables();
        assertSame(dialog, scene.getTopDialog());

        GameTestSupport.tap(game, dialog.getChild("videoBtn"));
        sdk.callback.onRewardedAd(1101, true);
        app.executeRunnables();
        // The second reward, sent with true, leaves 200 of remaining time and a remaining count of
        // 4. It also closes the dialog, clears the HUD's open flag and turns the button's c1 page
        // on.
        assertEquals(200f, data.speed.getRemainTime(), 0.01f);
        assertEquals(4, data.speed.getRemainCount());
        assertNull(scene.getTopDialog());
        assertFalse(scene.hud.isDialogOpen());
        assertTrue(sdk.callsOf("logEventWithValues").contains(Arrays.asList(512, "c_accelerate", 1, 2)));
        assertEquals("on", scene.mainView.getChild("m_speedBtn").state.getPage("c1"));
    }

    @Test
    public void coinPurchaseAddsSixtyOrShowsNotEnoughCoin() {
        BaseDialog dialog = open();
        // A purchase not started from this dialog is ignored.
        data.buyBuff(2, 0);
        assertSame(dialog, scene.getTopDialog());
        GameTestSupport.tap(game, dialog.getChild("buyBtn"));
        // Buying from the dialog adds 60 of buff, leaves gold at 1000 and closes the dialog.
        assertEquals(60f, data.speed.getRemainTime(), 0.01f);
        assertEquals(1000, data.getGold().getAmount());
        assertNull(scene.getTopDialog());

        // 61 of play outlasts the 60 bought. After 500 gold is taken away, the next purchase
        // reports notEnoughCoin, the dialog stays open and the buff stays off.
        GameTestSupport.run(app, game, 61f);
        data.getGold().add(-500);
        dialog = open();
        GameTestSupport.tap(game, dialog.getChild("buyBtn"));
        assertEquals(ResultCode.notEnoughCoin, scene.getLastResult());
        assertSame(dialog, scene.getTopDialog());
        assertFalse(data.speed.isBuffActive());
        GameTestSupport.tap(game, dialog.getChild("close"));
        assertNull(scene.getTopDialog());
        // Closing logs c_accelerate_close as the last logEvent call.
        assertEquals(Arrays.asList(512, "c_accelerate_close"), sdk.callsOf("logEvent").get(sdk.callsOf("logEvent").size() - 1));

        ((GameConfig) game.config).values.coinBuy = false;
        dialog = open();
        assertFalse(dialog.getChild("buyBtn").isVisible());
        assertEquals(dialog.getWidth() / 2, dialog.getChild("videoBtn").getX(), 0.01f);
    }
}
