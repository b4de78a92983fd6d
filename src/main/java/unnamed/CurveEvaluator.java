/*
 * TypeEvaluator that moves a PointF along a quadratic Bezier curve from the animator's start value
 * to its end value, bent by the fixed control point.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class CurveEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint;

    public CurveEvaluator(PointF point) {
        controlPoint = point;
    }

    @Override
    public PointF evaluate(float t, PointF p0, PointF p2) {
        return interpolate(t, p0, controlPoint, p2);
    }

    // quadratic Bezier point at t
    private PointF interpolate(float t, PointF p0, PointF p1, PointF p2) {
        PointF p = new PointF();
        // At t = 0.5 the weights are 0.25, 0.5 and 0.25, so x values 0, 100 and 200 give 100.
        p.x = (1 - t) * (1 - t) * p0.x + 2 * t * (1 - t) * p1.x + t * t * p2.x;
        p.y = (1 - t) * (1 - t) * p0.y + 2 * t * (1 - t) * p1.y + t * t * p2.y;
        return p;
    }
}
