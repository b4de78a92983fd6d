// Stand-in for the com.fui UI framework's particle emitter (the framework itself is not published).
package com.fui;

/**
 * A particle emitter made from an effect file. It emits for its duration (-1 forever) and then
 * takes itself off the scene.
 */
public class ParticleNode extends UiNode {
    private final String effect;
    private float duration = -1;
    private float elapsed;

    public ParticleNode(String effect) {
        this.effect = effect;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    /** Moves the emitter onto the node's anchor point. */
    public void syncPosition(UiNode node) {
        setPosition(node.getStageX(), node.getStageY());
    }

    @Override
    protected void onEnter() {
        scheduleUpdate();
    }

    @Override
    public void update(float delta) {
        elapsed += delta;
        if (duration >= 0 && elapsed >= duration) {
            remove();
        }
    }
}
