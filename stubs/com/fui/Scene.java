// Stand-in for the com.fui UI framework's scene (the framework itself is not published).
package com.fui;

/**
 * A whole screen. The stage runs one scene at a time and calls its update once a frame; the
 * scene's scheduler runs by that update.
 */
public class Scene extends Component {
    public final Timers scheduler = new Timers();
    private int panels;

    /** Per-frame hook; runs the scheduler. */
    @Override
    public void update(float delta) {
        scheduler.update(delta);
    }

    /** Makes the scene as big as the stage. */
    protected void applyLayout() {
        setSize(stage.getWidth(), stage.getHeight());
    }

    /** Opens a dialog of the given class on top of the scene and returns it. */
    public BaseDialog openPanel(Class<? extends BaseDialog> type) {
        BaseDialog dialog;
        try {
            dialog = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot open " + type.getName(), e);
        }
        dialog.setSortingOrder(200000 + ++panels);
        addChild(dialog);
        dialog.show();
        return dialog;
    }

    /** The dialog shown last that is still open, or null. */
    public BaseDialog getTopDialog() {
        for (int i = children.size - 1; i >= 0; i--) {
            UiNode c = children.get(i);
            if (c instanceof BaseDialog && ((BaseDialog) c).isShowing()) {
                return (BaseDialog) c;
            }
        }
        return null;
    }
}
