package com.lordetra.xmuso.xfly.sdk;

import com.badlogic.gdx.utils.ObjectIntMap;

/**
 * The game-side view of the reward tasks: how often each task has been done.
 */
public class TaskModel {
    private final ObjectIntMap<JiTaskBean> counts = new ObjectIntMap<>();

    public int getCount(JiTaskBean task) {
        // A task never counted reads as 0.
        return counts.get(task, 0);
    }

    public void addCount(JiTaskBean task, int add) {
        // Adds to the current count, starting from 0. Example: 2 plus 3 gives 5.
        counts.getAndIncrement(task, 0, add);
    }
}
