// Stand-in for Mintegral's rewarded video handler: a load answers on the main thread (success, or
// a failure for an empty unit id); a show of a loaded video shows it and closes it fully viewed.
// Nothing reaches a network.
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MTGRewardVideoHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.onVideoLoadFail("unit id is empty");
            } else {
                ready = true;
                listener.onVideoLoadSuccess(unitId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(String rewardId) {
        handler.post(() -> {
            if (!ready) {
                listener.onShowFail("no video ready");
                return;
            }
            ready = false;
            listener.onAdShow();
            listener.onAdClose(true, "reward " + rewardId, 1f);
        });
    }

    public void clearVideoCache() {
        ready = false;
    }
}
