// Stand-in for the com.fui UI framework's scene-graph node (the framework itself is not published).
package com.fui;

import com.badlogic.gdx.utils.Array;
import com.fui.tween.Tween;

/**
 * A node of the scene graph: a name, children, position and size (y grows downwards, relative to
 * the parent's top-left corner), visibility, text, page controllers, tweens, timers and touch
 * listeners. {@code stage} and {@code app} are the one stage the node was made on.
 */
public class UiNode {
    public UiStage stage;
    public UiStage app;
    /** The node's page controllers and transitions; controller, state and controllers are one. */
    public final Controllers controller = new Controllers();
    public final Controllers state = controller;
    public final Controllers controllers = controller;
    public final Timers timers = new Timers();

    protected String name = "";
    protected UiNode parent;
    protected final Array<UiNode> children = new Array<>();
    private float x, y, width, height;
    private float anchorX, anchorY;
    private float scale = 1f, rotation, alpha = 1f;
    private int color = 0xffffff;
    private boolean visible = true;
    protected String text = "";
    private int sortingOrder;
    private final Array<Tween> actions = new Array<>();
    private final Array<TouchListener> touchListeners = new Array<>();
    private boolean updateScheduled;
    private boolean entered;

    public UiNode() {
        stage = UiStage.current();
        app = stage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UiNode getParent() {
        return parent;
    }

    /** The child at the path of names, one name per level, or null. */
    public UiNode getChild(String... path) {
        UiNode node = this;
        for (String n : path) {
            UiNode found = null;
            for (UiNode c : node.children) {
                if (n.equals(c.name)) {
                    found = c;
                    break;
                }
            }
            if (found == null) {
                return null;
            }
            node = found;
        }
        return node;
    }

    public int getChildCount() {
        return children.size;
    }

    public void addChild(UiNode child) {
        child.remove();
        child.parent = this;
        children.add(child);
        if (entered) {
            child.enter();
        }
    }

    /** Takes the node out of its parent. */
    public void remove() {
        if (parent != null) {
            parent.children.removeValue(this, true);
            parent = null;
            if (entered) {
                exit();
            }
        }
    }

    void enter() {
        entered = true;
        onEnter();
        for (UiNode c : children.toArray(UiNode.class)) {
            if (c.parent == this && !c.entered) {
                c.enter();
            }
        }
    }

    void exit() {
        for (UiNode c : children.toArray(UiNode.class)) {
            c.exit();
        }
        onExit();
        entered = false;
    }

    public boolean isOnStage() {
        return entered;
    }

    /** Called when the node joins the running scene. */
    protected void onEnter() {
    }

    /** Called when the node leaves the running scene. */
    protected void onExit() {
    }

    /** Runs the node's timers, tweens and, once scheduled, its update; then the children's. */
    void act(float delta) {
        timers.update(delta);
        for (Tween t : actions.toArray(Tween.class)) {
            if (t.step(delta) >= 0 || t.isDone()) {
                actions.removeValue(t, true);
            }
        }
        if (updateScheduled) {
            update(delta);
        }
        for (UiNode c : children.toArray(UiNode.class)) {
            if (c.parent == this) {
                c.act(delta);
            }
        }
    }

    /** Per-frame hook, called once scheduleUpdate ran. */
    public void update(float delta) {
    }

    public void scheduleUpdate() {
        updateScheduled = true;
    }

    public void runAction(Tween tween) {
        tween.setTarget(this);
        actions.add(tween);
    }

    /** Same as {@link #runAction(Tween)}. */
    public void runTween(Tween tween) {
        runAction(tween);
    }

    public void stopActions() {
        actions.clear();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setSortingOrder(int order) {
        sortingOrder = order;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPositionX(float x) {
        this.x = x;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The point of the node its position refers to, as fractions of its size. */
    public void setAnchor(float ax, float ay, boolean asPivot) {
        anchorX = ax;
        anchorY = ay;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public int getColor() {
        return color;
    }

    /** Tint as 0xRRGGBB. */
    public void setColor(int rgb) {
        color = rgb;
    }

    /** Left edge on the stage. */
    public float getStageLeft() {
        float base = parent == null ? 0 : parent.getStageLeft();
        return base + x - anchorX * width * scale;
    }

    /** Top edge on the stage. */
    public float getStageTop() {
        float base = parent == null ? 0 : parent.getStageTop();
        return base + y - anchorY * height * scale;
    }

    /** Stage x of the node's anchor point. */
    public float getStageX() {
        return getStageLeft() + anchorX * width * scale;
    }

    /** Stage y of the node's anchor point. */
    public float getStageY() {
        return getStageTop() + anchorY * height * scale;
    }

    public void addTouchListener(TouchListener listener, boolean swallow) {
        touchListeners.add(listener);
    }

    /** The topmost visible node at the stage point that listens to touches, or null. */
    UiNode hit(float sx, float sy) {
        if (!visible) {
            return null;
        }
        Array<UiNode> sorted = new Array<>(children);
        sorted.sort((a, b) -> Integer.compare(a.sortingOrder, b.sortingOrder));
        for (int i = sorted.size - 1; i >= 0; i--) {
            UiNode h = sorted.get(i).hit(sx, sy);
            if (h != null) {
                return h;
            }
        }
        if (touchListeners.size > 0 || this instanceof Button) {
            float left = getStageLeft(), top = getStageTop();
            if (sx >= left && sx <= left + width * scale && sy >= top && sy <= top + height * scale) {
                return this;
            }
        }
        return null;
    }

    boolean touchDown(TouchEvent event) {
        boolean handled = false;
        for (TouchListener l : touchListeners.toArray(TouchListener.class)) {
            handled |= l.onTouchDown(event);
        }
        return handled;
    }

    void touchUp(TouchEvent event) {
        for (TouchListener l : touchListeners.toArray(TouchListener.class)) {
            l.onTouchUp(event);
        }
    }

    /** Draws the node's visible children; nodes with something to draw override it. */
    public void draw(BatchRenderComponent batch) {
        for (UiNode c : children) {
            if (c.visible) {
                c.draw(batch);
            }
        }
    }
}
