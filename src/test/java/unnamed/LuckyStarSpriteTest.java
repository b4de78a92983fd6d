/*
 * Drives MainScene's lucky star through GameTestSupport: setUp starts the game backend and builds
 * a GameContext and scene, and each test steps game time with run(). spawn() requires that no star
 * exists yet and returns the one that appears after 60.5 s of play. The first test checks that the
 * star stays in its area, turns at the edges, and that a tap pays 500 gold once. The second checks
 * that it fades out and leaves without paying.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordetra.xmuso.xfly.GameContext;
import com.lordetra.xmuso.xfly.GameTestSupport;
import com.lordetra.xmuso.xfly.MainScene;

import org.junit.Before;
import org.junit.Test;

public class LuckyStarSpriteTest {
    private GameTestSupport.App app;
    private GameContext game;
    private MainScene scene;

    @Before
    public void setUp() throws Exception {
        app = GameTestSupport.startGdx();
        game = new GameContext(new GameTestSupport.Sdk().proxy);
        scene = new MainScene();
        game.setScene(scene);
    }

    private LuckyStarSprite spawn() {
        assertNull(scene.luckyStar);
        GameTestSupport.run(app, game, 60.5f);
        assertNotNull(scene.luckyStar);
        return scene.luckyStar;
    }

    @Test
    public void bouncesInsideItsAreaAndTapClaimsOnce() {
        LuckyStarSprite star = spawn();
        assertEquals(1, scene.effectLayer.getChildCount());
        // Half the width is the margin: the star's position stays within [half, 720 − half] across
        // and within [half, 1280 − half − 350] vertically.
        float half = star.getWidth() / 2;
        float lastX = star.getX();
        float lastDx = 0;
        int turns = 0;
        // 100 steps of 0.1 s give 10 s of motion. A turn is counted when the x step changes sign.
        // lastDx only updates on a nonzero step, so a frame without movement does not hide a
        // reversal.
        for (int i = 0; i < 100; i++) {
            GameTestSupport.run(app, game, 0.1f);
            assertTrue(star.getX() >= half && star.getX() <= 720 - half);
            assertTrue(star.getY() >= half && star.getY() <= 1280 - half - 350);
            float dx = star.getX() - lastX;
            if (dx * lastDx < 0) {
                turns++;
            }
            if (dx != 0) {
                lastDx = dx;
            }
            lastX = star.getX();
        }
        assertTrue(turns >= 1);

        long gold = game.gameData.getGold().getAmount();
        // The tap at the star's stage position adds 500 gold and plays the click sound. After the
        // star is removed, the same tap adds nothing.
        game.tap(star.getStageX(), star.getStageY());
        assertEquals(gold + 500, game.gameData.getGold().getAmount());
        assertEquals("common/sound/sound_click", game.sound.getLastPlayed());
        GameTestSupport.run(app, game, 0.1f);
        assertNull(scene.luckyStar);
        assertFalse(star.isOnStage());
        assertEquals(0, scene.effectLayer.getChildCount());
        // Claiming the star resets the timer, so it is not ready right after.
        assertFalse(game.gameData.luckyStarTimer.isReady());
        game.tap(star.getStageX(), star.getStageY());
        assertEquals(gold + 500, game.gameData.getGold().getAmount());
    }

    @Test
    public void timesOutAfterItsLifeTime() {
        LuckyStarSprite star = spawn();
        long gold = game.gameData.getGold().getAmount();
        // Born about 0.5 s before spawn() returned: 14 s more leaves it in its fading last second.
        GameTestSupport.run(app, game, 14f);
        assertTrue(star.isOnStage());
        assertTrue(star.getAlpha() < 1f);
        // 0.7 s more puts the star about 15.2 s past its birth, beyond its lifetime: it leaves
        // with no gold paid.
        GameTestSupport.run(app, game, 0.7f);
        assertFalse(star.isOnStage());
        assertNull(scene.luckyStar);
        assertEquals(gold, game.gameData.getGold().getAmount());
        // A second spawn after the timeout shows the timer starts again.
        spawn();
    }
}
