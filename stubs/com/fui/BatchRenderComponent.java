// Stand-in for the com.fui UI framework's batch renderer host (the framework is not published).
package com.fui;

import com.badlogic.gdx.math.Matrix4;

/**
 * Hosts the renderer that draws nodes in batches. The renderer that draws claims the host as
 * active; switching renderers flushes the one before.
 */
public class BatchRenderComponent {

    public interface Renderer {
        void attach(BatchRenderComponent owner);

        int getSkeletonDrawCount();

        void begin();

        void flush();

        void resetStats();

        void dispose();

        void end();

        void render(NodeRenderComponent node);

        void setProjectionMatrix(Matrix4 matrix);

        int getRenderCalls();
    }

    public Renderer renderer;
    private Renderer active;

    public void setActiveRenderer(Renderer next) {
        if (active == next) {
            return;
        }
        if (active != null) {
            active.flush();
        }
        active = next;
        next.begin();
    }

    /** Ends the frame: the active renderer draws what it holds. */
    public void end() {
        if (active != null) {
            active.end();
            active = null;
        }
    }
}
