/*
 * Binds a JiSdkController to HeadIconCallback, which declares no methods.
 */
package org.cocos2dx.cpp;

public final class HeadIconCallbackImpl implements HeadIconUrlCache.HeadIconCallback {
    private final JiSdkController host;

    public HeadIconCallbackImpl(JiSdkController host) {
        this.host = host;
    }
}
