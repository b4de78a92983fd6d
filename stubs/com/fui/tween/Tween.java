// Stand-in for the com.fui UI framework's tween (the framework itself is not published).
package com.fui.tween;

import com.fui.UiNode;

/**
 * An action that runs on a node by time. A tween runs for its duration, then again as often as
 * setRepeat says (-1 forever), and is done after its last run.
 */
public abstract class Tween {
    protected final float duration;
    protected EaseType ease = EaseType.Linear;
    protected UiNode target;
    private float elapsed;
    private int repeat;
    private int runsLeft;
    private boolean started;
    private boolean done;

    protected Tween(float duration) {
        this.duration = duration;
    }

    /** How many more times the tween runs after the first; -1 repeats forever. */
    public void setRepeat(int repeat) {
        this.repeat = repeat;
        this.runsLeft = repeat;
    }

    /** Same as {@link #setRepeat(int)}. */
    public void setRepeatCount(int repeat) {
        setRepeat(repeat);
    }

    public boolean isDone() {
        return done;
    }

    /** Binds the tween to the node it runs on. */
    public void setTarget(UiNode target) {
        this.target = target;
    }

    /** Called at the start of each run. */
    protected void begin() {
    }

    /** Applies the state at progress 0..1 (already eased). */
    protected abstract void apply(float progress);

    /**
     * Advances by delta seconds. Returns -1 while the tween still runs, else the part of delta
     * left over after it ended.
     */
    public float step(float delta) {
        while (!done) {
            float left = runOnce(delta);
            if (left < 0) {
                return -1;
            }
            boolean tookNoTime = left >= delta;
            delta = left;
            if (runsLeft == 0) {
                done = true;
                return delta;
            }
            if (runsLeft > 0) {
                runsLeft--;
            }
            resetRun();
            if (tookNoTime && runsLeft < 0) {
                // A run that takes no time and repeats forever runs once a frame.
                return -1;
            }
        }
        return delta;
    }

    /** One run: -1 while it goes on, else the time left over. */
    protected float runOnce(float delta) {
        if (!started) {
            started = true;
            elapsed = 0;
            begin();
        }
        float left = duration - elapsed;
        if (delta < left) {
            elapsed += delta;
            apply(ease.curve.apply(elapsed / duration));
            return -1;
        }
        apply(1f);
        return delta - left;
    }

    protected void resetRun() {
        started = false;
    }

    /** Makes a finished tween ready to run again from the start. */
    protected void restart() {
        done = false;
        runsLeft = repeat;
        resetRun();
    }
}
