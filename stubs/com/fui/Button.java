// Stand-in for the com.fui UI framework's button (the framework itself is not published).
package com.fui;

import com.badlogic.gdx.utils.Array;

/**
 * A node that runs its click listeners when tapped. A listener added with a cool-down ignores
 * clicks that come sooner than that many seconds (stage time) after the one it took.
 */
public class Button extends Component {

    public interface OnClickListener {
        void onClick(Button button);
    }

    private static final class Click {
        final OnClickListener listener;
        final float coolDown;
        float last = Float.NEGATIVE_INFINITY;

        Click(OnClickListener listener, float coolDown) {
            this.listener = listener;
            this.coolDown = coolDown;
        }
    }

    private final Array<Click> clicks = new Array<>();

    /** Makes the listener the button's only one. */
    public void setClickListener(OnClickListener listener) {
        clicks.clear();
        clicks.add(new Click(listener, 0));
    }

    /** Same as {@link #setClickListener(OnClickListener)}. */
    public void setOnClickListener(OnClickListener listener) {
        setClickListener(listener);
    }

    public void addClick(OnClickListener listener) {
        addClick(listener, 0);
    }

    public void addClick(OnClickListener listener, float coolDown) {
        clicks.add(new Click(listener, coolDown));
    }

    /** A tap on the button. */
    public void click() {
        float now = stage.getTime();
        for (Click c : clicks.toArray(Click.class)) {
            if (now - c.last >= c.coolDown) {
                c.last = now;
                c.listener.onClick(this);
            }
        }
    }
}
