package com.lordetra.xmuso.xfly.sdk;

/**
 * The reward tasks the game reports to the SDK; adTag tags the ads shown for a task.
 */
public enum JiTaskBean {
    /**
     * adTag values are passed to the SDK as they stand.
     */
    play_turntable(1),
    play_scratchcard(2);

    public final int adTag;

    JiTaskBean(int adTag) {
        this.adTag = adTag;
    }

    /**
     * The task's second ad parameter: its name, which tags a doubled reward's ad with the task.
     */
    public String getParam2() {
        // Comes from name(), so renaming a constant changes the value sent.
        return name();
    }
}
