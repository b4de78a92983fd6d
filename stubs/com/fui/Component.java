// Stand-in for the com.fui UI framework's component (the framework itself is not published).
package com.fui;

/**
 * A node that holds other nodes; it can build its children from a view file.
 */
public class Component extends UiNode {

    /** Told when a node (the stage) changes size. */
    public interface SizeChangeListener {
        void onSizeChanged(Object view);
    }

    /** Builds the children listed in the view file views/{path}.txt. */
    protected void loadView(String path) {
        ViewReader.read(this, path);
    }
}
