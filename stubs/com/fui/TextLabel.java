// Stand-in for the com.fui UI framework's text label (the framework itself is not published).
package com.fui;

/**
 * A node that shows a line of text.
 */
public class TextLabel extends UiNode {
}
