// Stand-in for the com.fui UI framework's touch listener (the framework itself is not published).
package com.fui;

/**
 * Told of touches on a node; onTouchDown returns true to take the touch.
 */
public interface TouchListener {
    boolean onTouchDown(TouchEvent event);

    void onTouchUp(TouchEvent event);

    void onTouchMove(TouchEvent event);

    void onTouchCancel(TouchEvent event);
}
