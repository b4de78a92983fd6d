/*
 * Draws Spine skeletons for a BatchRenderComponent through one PolygonSpriteBatch and Spine's
 * SkeletonRenderer. attach must run first: it registers this object as the owner's renderer and
 * creates the batch, the default shader and the skeleton renderer. Between begin and end or flush,
 * render switches the batch shader only when a node's shader differs from the last one used, and
 * counts each skeleton drawn.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.fui.BatchRenderComponent;
import com.fui.NodeRenderComponent;
import com.fui.ShaderWrapper;

public class SpineRenderer implements BatchRenderComponent.Renderer {
    private BatchRenderComponent owner;

    PolygonSpriteBatch spriteBatch;

    /**
     * Draws skeletons in batches.
     */
    com.esotericsoftware.spine.SkeletonRenderer skeletonRenderer;

    /**
     * Skeletons drawn, read by getSkeletonDrawCount and reset by resetStats.
     */
    int skeletonDrawCount;

    ShaderWrapper defaultShader;
    ShaderWrapper currentShader;

    @Override
    public void attach(BatchRenderComponent component) {
        owner = component;
        owner.renderer = this;
        defaultShader = new ShaderWrapper(SpriteBatch.createDefaultShader(), "spine_default");
        // The batch is created with a maximum size of 3000.
        spriteBatch = new PolygonSpriteBatch(3000);
        spriteBatch.enableBlending();
        skeletonRenderer = new com.esotericsoftware.spine.SkeletonRenderer();
        // Textures are treated as not premultiplied.
        skeletonRenderer.setPremultipliedAlpha(false);
    }

    @Override
    public int getSkeletonDrawCount() {
        return skeletonDrawCount;
    }

    @Override
    public void begin() {
        spriteBatch.begin();
    }

    @Override
    public void flush() {
        spriteBatch.end();
        // Clearing currentShader makes the next render set and bind its shader again once the
        // batch has ended.
        currentShader = null;

    }

    @Override
    public void resetStats() {
        // The batch's draw-call count and the skeleton count are zeroed together.
        spriteBatch.totalRenderCalls = 0;
        skeletonDrawCount = 0;
    }

    @Override
    public void dispose() {
        spriteBatch.dispose();
        spriteBatch = null;
        skeletonRenderer = null;
        owner = null;
    }

    @Override
    public void end() {
        spriteBatch.end();
        currentShader = null;
    }

    @Override
    public void render(NodeRenderComponent component) {

        SpineNodeComponent node = (SpineNodeComponent) component;
        // The owner is told this renderer is active before anything is drawn.
        owner.setActiveRenderer(this);
        ShaderWrapper shaderToUse = node.shader;
        if (shaderToUse == null)
            shaderToUse = defaultShader;

        // Shaders are compared by reference, so two wrappers of the same program still cause a
        // switch and a bind.
        if (currentShader != shaderToUse) {
            currentShader = shaderToUse;
            spriteBatch.setShader(shaderToUse.program);
            shaderToUse.bind();
        }
        skeletonRenderer.draw(spriteBatch, node.skeleton);
        skeletonDrawCount++;
    }

    @Override
    public void setProjectionMatrix(Matrix4 matrix4) {
        spriteBatch.setProjectionMatrix(matrix4);
    }

    /**
     * @return 渲染的 Draw Call 数量
     */
    @Override
    public int getRenderCalls() {
        return spriteBatch.totalRenderCalls;
    }
}
