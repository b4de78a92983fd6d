// Stand-in for the com.fui UI framework's progress bar (the framework itself is not published).
package com.fui;

/**
 * A bar that shows a value, 0 empty and 1 full.
 */
public class ProgressBar extends Component {
    private float value;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
