// Stand-in for the com.fui UI framework's text field (the framework itself is not published).
package com.fui;

/**
 * A text node that can also show a time as minutes and seconds.
 */
public class TextField extends TextLabel {

    /** Shows the seconds as m:ss, e.g. 75 as 1:15. */
    public void setTime(float seconds) {
        int s = (int) Math.ceil(seconds);
        setText(s / 60 + ":" + String.format("%02d", s % 60));
    }
}
