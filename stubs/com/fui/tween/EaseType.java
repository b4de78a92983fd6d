// Stand-in for the com.fui UI framework's easing curves (the framework itself is not published).
package com.fui.tween;

import com.badlogic.gdx.math.Interpolation;

/**
 * Easing curves a tween can run on.
 */
public enum EaseType {
    Linear(Interpolation.linear),
    QuadIn(Interpolation.pow2In),
    QuadOut(Interpolation.pow2Out),
    QuadInOut(Interpolation.pow2);

    final Interpolation curve;

    EaseType(Interpolation curve) {
        this.curve = curve;
    }
}
