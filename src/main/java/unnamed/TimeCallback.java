/*
 * Callback that receives one elapsed time value.
 */
package unnamed;

public interface TimeCallback {
    void onElapsed(long time);
}
