// Stand-in for the com.fui UI framework's node render component (the framework is not published).
package com.fui;

/**
 * What a node hands to a batch renderer to be drawn.
 */
public class NodeRenderComponent {

    /** Draws this through the batch's renderer. */
    public void render(BatchRenderComponent batch) {
        batch.renderer.render(this);
    }
}
