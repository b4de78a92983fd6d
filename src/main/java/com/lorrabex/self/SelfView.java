package com.lorrabex.self;

/**
 * The on-screen place where SelfManager shows promotion items as the game heartbeat runs.
 */
interface SelfView {

    void setEnabled(boolean enabled);

    boolean isShowing();

    /**
     * Puts one promotion item on screen at the given level.
     */
    void show(ShowItem item, int level);

    void hide();
}
