/*
 * Runnable that hands a result code to JiSdkController's callback when it runs.
 */
package org.cocos2dx.cpp;

class DelayedCallbackTask implements Runnable {
    final int resultCode;
    final JiSdkController controller;

    DelayedCallbackTask(JiSdkController jiSdkController, int resultCode) {
        this.controller = jiSdkController;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        // Delivery is skipped if the controller has lost its activity or callback by the time this
        // runs.
        if (this.controller.activity != null && this.controller.callback != null) {
            this.controller.callback.onDelayedResult(this.resultCode);
        }
    }
}
