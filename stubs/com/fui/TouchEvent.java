// Stand-in for the com.fui UI framework's touch event (the framework itself is not published).
package com.fui;

/**
 * Where a touch is on the stage.
 */
public class TouchEvent {
    public final float x;
    public final float y;

    public TouchEvent(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
