/*
 * Checks scene sizing and Spine skeleton drawing on a headless app. The first test shows that the
 * main view takes the game's size until it is disposed. The second swaps in a proxy GL that
 * answers shader and program status queries with success. It then loads a skeleton actor, runs the
 * game and reads the renderer's counters. tearDown clears Gdx.gl and Gdx.gl20 afterwards, so the
 * proxy does not stay in place for later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;
import com.fui.BatchRenderComponent;
import com.fui.Scene;
import com.lordetra.xmuso.xfly.GameContext;
import com.lordetra.xmuso.xfly.GameTestSupport;
import com.lordetra.xmuso.xfly.MainScene;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public class SpineRendererTest {

    @After
    public void tearDown() {
        Gdx.gl = null;
        Gdx.gl20 = null;
    }

    @Test
    public void baseSceneFillsTheStageUntilDisposed() throws Exception {
        GameTestSupport.startGdx();
        GameContext game = new GameContext(new GameTestSupport.Sdk().proxy);
        MainScene scene = new MainScene();
        game.setScene(scene);
        // The default height is 1280. After setSize the view matches 720 by 1560.
        assertEquals(1280f, scene.mainView.getHeight(), 0f);
        game.setSize(720, 1560);
        assertEquals(720f, scene.mainView.getWidth(), 0f);
        assertEquals(1560f, scene.mainView.getHeight(), 0f);
        // Once disposed, the view no longer follows resizes and keeps 1560.
        scene.mainView.dispose();
        game.setSize(720, 1400);
        assertEquals(1560f, scene.mainView.getHeight(), 0f);
    }

    @Test
    public void drawsSkeletonsThroughTheBatch() throws Exception {
        GameTestSupport.App app = GameTestSupport.startGdx();
        // A GL that compiles every shader and knows the two uniforms the sprite shader sets.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "glGetShaderiv":
                case "glGetProgramiv":
                    // Status queries get 1. The active uniform count is 2 and the active attribute
                    // count is 0.
                    int n = (int) a[1];
                    ((IntBuffer) a[2]).put(0, n == GL20.GL_ACTIVE_UNIFORMS ? 2 : n == GL20.GL_ACTIVE_ATTRIBUTES ? 0 : 1);
                    return null;
                case "glGetActiveUniform":
                    // Uniform index 0 reports u_projTrans, and any other index reports u_texture.
                    return (int) a[1] == 0 ? "u_projTrans" : "u_texture";
                default:
                    Class<?> r = m.getReturnType();
                    // Every other call returns 1 for int results, an empty string for String,
                    // false for boolean and null otherwise.
                    return r == int.class ? (Object) 1 : r == String.class ? "" : r == boolean.class ? (Object) false : null;
            }
        });
        GameContext game = new GameContext(new GameTestSupport.Sdk().proxy);
        BatchRenderComponent batch = new BatchRenderComponent();
        SpineRenderer renderer = new SpineRenderer();
        renderer.attach(batch);
        game.setBatch(batch);

        SkeletonActor actor = new SkeletonActor();
        actor.setSkeleton("dog_07");
        actor.setSkin("dog_7");
        actor.setAnimation("stand");
        Scene scene = new Scene();
        scene.addChild(actor);
        game.setScene(scene);
        Bone body = actor.getSkeleton().findBone("body");
        // The setup Y is kept so the test can see that 0.3 of play has moved the body bone under
        // the stand animation.
        float setupY = body.getY();
        GameTestSupport.run(app, game, 0.3f);
        assertNotEquals(setupY, body.getY(), 0.01f);
        // Three skeleton draws are counted over this run.
        assertEquals(3, renderer.getSkeletonDrawCount());
        // The loading scene's dog draws its placeholder image through the skeleton's atlas.
        Slot dog = actor.getSkeleton().findSlot("dog");
        // The attachment's region texture is 32 pixels wide.
        assertEquals(32, ((RegionAttachment) dog.getAttachment()).getRegion().getTexture().getWidth());
        assertTrue(renderer.getRenderCalls() > 0);
        // resetStats brings the skeleton draw count back to 0.
        renderer.resetStats();
        assertEquals(0, renderer.getSkeletonDrawCount());
    }
}
