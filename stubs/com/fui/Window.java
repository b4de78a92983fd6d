// Stand-in for the com.fui UI framework's window (the framework itself is not published).
package com.fui;

/**
 * A component that fills a part of the screen, with an optional content pane.
 */
public class Window extends Component {
    /** The window's content, when it has one apart from itself. */
    protected UiNode contentPane;

    /** Takes the window off the screen for good. */
    public void dispose() {
        remove();
    }
}
