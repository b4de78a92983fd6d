// Stand-in for the com.fui UI framework's stage (the framework itself is not published).
package com.fui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.utils.Array;

import java.util.function.Supplier;

/**
 * The root of the UI: it runs one scene, feeds it the frame time, hands keys and touches to it,
 * keeps the stage-wide timers and delivers stage events to their listeners. Nodes made while a
 * stage exists belong to the stage made last.
 */
public class UiStage {

    public interface KeyListener {
        boolean onKeyDown(int keycode);
    }

    /** Receives a stage event's arguments. */
    public interface StageListener {
        void onEvent(Object[] args);
    }

    /** Told when a view preloaded: done is true once it is ready. */
    public interface PreloadListener {
        void onProgress(String view, boolean done);
    }

    private static final class Listener {
        final Object owner;
        final Object type;
        final StageListener call;

        Listener(Object owner, Object type, StageListener call) {
            this.owner = owner;
            this.type = type;
            this.call = call;
        }
    }

    private static UiStage current;

    public final Timers timers = new Timers();
    /** The game's settings object. */
    public Object config;
    public final SoundPlayer sound = new SoundPlayer();

    private float width;
    private float height;
    private float time;
    private Scene scene;
    private UiNode pressed;
    private BatchRenderComponent batch;
    private final Array<KeyListener> keyListeners = new Array<>();
    private final Array<Component.SizeChangeListener> sizeListeners = new Array<>();
    private final Array<Listener> listeners = new Array<>();

    public UiStage(float width, float height) {
        this.width = width;
        this.height = height;
        current = this;
    }

    public static UiStage current() {
        return current;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** Seconds the stage has run. */
    public float getTime() {
        return time;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        for (Component.SizeChangeListener l : sizeListeners.toArray(Component.SizeChangeListener.class)) {
            l.onSizeChanged(this);
        }
    }

    public void addSizeChangeListener(Component.SizeChangeListener listener) {
        sizeListeners.add(listener);
    }

    public void removeSizeChangeListener(Component.SizeChangeListener listener) {
        sizeListeners.removeValue(listener, true);
    }

    public Scene getCurrentScreen() {
        return scene;
    }

    /** Shows the scene in place of the current one. */
    public void setScene(Scene next) {
        if (scene != null) {
            scene.exit();
        }
        scene = next;
        next.setSize(width, height);
        next.enter();
    }

    /** Fades the current scene out over fadeTime seconds, then shows a new one from the factory. */
    public void switchScene(Supplier<? extends Scene> factory, float fadeTime, Runnable done) {
        if (scene != null) {
            scene.runAction(com.fui.tween.Tweens.fadeTo(fadeTime, 0f));
        }
        timers.delay(fadeTime, () -> {
            setScene(factory.get());
            if (done != null) {
                done.run();
            }
        });
    }

    /** Reads the named view in the next frame and reports it ready. */
    public void preload(String view, PreloadListener listener) {
        timers.delay(0f, () -> {
            ViewReader.check(view);
            listener.onProgress(view, true);
        });
    }

    /**
     * One frame: stage timers, the scene's update, then its nodes' timers and tweens, then
     * drawing. The update comes first so a tween ending this frame sees this frame's time.
     */
    public void render(float delta) {
        time += delta;
        timers.update(delta);
        Scene s = scene;
        if (s != null) {
            s.update(delta);
            s.act(delta);
            if (batch != null) {
                s.draw(batch);
                batch.end();
            }
        }
    }

    /** Draws through this batch from now on (only where there is a GL context). */
    public void setBatch(BatchRenderComponent batch) {
        this.batch = batch;
    }

    public void addKeyListener(KeyListener listener) {
        keyListeners.add(listener);
    }

    public void removeKeyListener(KeyListener listener) {
        keyListeners.removeValue(listener, true);
    }

    /** A key press: back goes to the top dialog first, then the key listeners, last added first. */
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK && scene != null) {
            BaseDialog top = scene.getTopDialog();
            if (top != null && top.onBackPressed()) {
                return true;
            }
        }
        for (int i = keyListeners.size - 1; i >= 0; i--) {
            if (keyListeners.get(i).onKeyDown(keycode)) {
                return true;
            }
        }
        return false;
    }

    /** A finger goes down at the stage point; true when a node took it. */
    public boolean touchDown(float x, float y) {
        pressed = scene == null ? null : scene.hit(x, y);
        if (pressed == null) {
            return false;
        }
        pressed.touchDown(new TouchEvent(x, y));
        return true;
    }

    /** The finger comes up; a button pressed and released over itself is clicked. */
    public void touchUp(float x, float y) {
        UiNode node = pressed;
        pressed = null;
        if (node == null) {
            return;
        }
        node.touchUp(new TouchEvent(x, y));
        if (node instanceof Button && scene.hit(x, y) == node) {
            ((Button) node).click();
        }
    }

    /** A tap: down and up at the same point. */
    public void tap(float x, float y) {
        if (touchDown(x, y)) {
            touchUp(x, y);
        }
    }

    public void addEventListener(Object owner, Object type, Runnable listener) {
        listeners.add(new Listener(owner, type, args -> listener.run()));
    }

    public void addStageListener(Object owner, Object type, StageListener listener) {
        listeners.add(new Listener(owner, type, listener));
    }

    /** Tells every listener of the type, in the order they were added. */
    public void dispatch(Object type, Object... args) {
        for (Listener l : listeners.toArray(Listener.class)) {
            if (l.type == type && listeners.contains(l, true)) {
                l.call.onEvent(args);
            }
        }
    }

    /** Drops every stage listener the owner added. */
    public void removeEventListeners(Object owner) {
        for (int i = listeners.size - 1; i >= 0; i--) {
            if (listeners.get(i).owner == owner) {
                listeners.removeIndex(i);
            }
        }
    }

    /** Same as {@link #removeEventListeners(Object)}. */
    public void removeListeners(Object owner) {
        removeEventListeners(owner);
    }
}
