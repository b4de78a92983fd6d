// Stand-in for the com.fui UI framework's dialog (the framework itself is not published).
package com.fui;

/**
 * A dialog opened on top of a scene. On its first show it binds its events, on every show it
 * runs onShow, and close runs onHide and takes it off the scene. Back closes it.
 */
public class BaseDialog extends Component {
    private boolean eventsBound;
    private boolean showing;
    private UiNode background;

    /** Builds the dialog from the view file views/{path}.txt. */
    protected void loadLayout(String path) {
        loadView(path);
    }

    public void show() {
        if (!eventsBound) {
            eventsBound = true;
            bindEvents();
        }
        showing = true;
        onShow();
    }

    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        onHide();
        remove();
    }

    public boolean isShowing() {
        return showing;
    }

    /** Back key while the dialog is on top; true when handled. */
    public boolean onBackPressed() {
        close();
        return true;
    }

    protected void bindEvents() {
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    /** The node that dims the screen behind the dialog; it is stretched over the stage. */
    public void setBackground(UiNode node) {
        background = node;
        node.setSize(stage.getWidth(), stage.getHeight());
    }
}
