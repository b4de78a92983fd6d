package org.cocos2dx.cpp;

import unnamed.TaskChangeListener;

/**
 * Hears the reward SDK's task changes and has the controller refresh the task state the game shows.
 */
class JiTaskListener implements TaskChangeListener {
    private final JiSdkController controller;

    JiTaskListener(JiSdkController controller) {
        this.controller = controller;
    }

    @Override
    public void onTaskChanged(String taskKey) {
        // The key is unused: any task change refreshes the whole state.
        controller.updateTaskState();
    }
}
