// Stand-in for the com.fui UI framework's tween factory (the framework itself is not published).
package com.fui.tween;

import com.fui.ProgressBar;
import com.fui.UiNode;

/**
 * Builds the tweens nodes run: delays, calls, fades, rotations, value changes and sequences.
 */
public final class Tweens {
    private Tweens() {
    }

    /** Calls the runnable after delay seconds. */
    public static Tween delayCall(float delay, Runnable call) {
        return sequence(new Delay(delay), call(call));
    }

    /** Calls the runnable once. */
    public static Tween call(Runnable call) {
        return new Tween(0) {
            @Override
            protected void apply(float progress) {
                call.run();
            }
        };
    }

    /** Fades the node's alpha to the given value. */
    public static Tween fade(float duration, float alpha) {
        return fadeTo(duration, alpha);
    }

    public static Tween fadeTo(float duration, float alpha) {
        return new Tween(duration) {
            private float from;

            @Override
            protected void begin() {
                from = target.getAlpha();
            }

            @Override
            protected void apply(float progress) {
                target.setAlpha(from + (alpha - from) * progress);
            }
        };
    }

    /** Rotates the node by the given degrees. */
    public static Tween rotateBy(float duration, float degrees) {
        return new Tween(duration) {
            private float from;

            @Override
            protected void begin() {
                from = target.getRotation();
            }

            @Override
            protected void apply(float progress) {
                target.setRotation(from + degrees * progress);
            }
        };
    }

    /** Moves a progress bar's value to the given one. */
    public static Tween toValue(float duration, float value, EaseType ease) {
        Tween t = new Tween(duration) {
            private float from;

            @Override
            protected void begin() {
                from = ((ProgressBar) target).getValue();
            }

            @Override
            protected void apply(float progress) {
                ((ProgressBar) target).setValue(from + (value - from) * progress);
            }
        };
        t.ease = ease;
        return t;
    }

    /** Runs the tweens one after another on the same node. */
    public static Tween sequence(Tween... steps) {
        return new Sequence(steps);
    }

    private static final class Delay extends Tween {
        Delay(float duration) {
            super(duration);
        }

        @Override
        protected void apply(float progress) {
        }
    }

    private static final class Sequence extends Tween {
        private final Tween[] steps;
        private int index;

        Sequence(Tween[] steps) {
            super(0);
            this.steps = steps;
        }

        @Override
        public void setTarget(UiNode target) {
            super.setTarget(target);
            for (Tween t : steps) {
                t.setTarget(target);
            }
        }

        @Override
        protected void apply(float progress) {
        }

        @Override
        protected float runOnce(float delta) {
            while (index < steps.length) {
                float left = steps[index].step(delta);
                if (left < 0) {
                    return -1;
                }
                delta = left;
                index++;
            }
            return delta;
        }

        @Override
        protected void resetRun() {
            index = 0;
            for (Tween t : steps) {
                t.restart();
            }
        }
    }
}
