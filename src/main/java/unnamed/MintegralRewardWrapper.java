/*
 * Wraps a Mintegral rewarded-video handler, which may be null.
 */
package unnamed;

import com.midp.fwk.utils.LogUtils;
import com.mintegral.msdk.out.MTGRewardVideoHandler;

public class MintegralRewardWrapper {
    MTGRewardVideoHandler rewardHandler;

    
    public MintegralRewardWrapper(MTGRewardVideoHandler handler) {
        this.rewardHandler = handler;
    }

    public void clearCache() {
        if(this.rewardHandler != null) {
            this.rewardHandler.clearVideoCache();
        }
    }

    /**
     * Returns true after asking the handler to show. When no handler was given, it logs an error
     * and returns false without showing.
     */
    public boolean showVideo() {
        if(this.rewardHandler != null) {
            this.rewardHandler.show("1");
            return true;
        }
        LogUtils.error("AdsAPI", "MTGRewardVideoHandler\u7A7A\uFF0C\u65E0\u6CD5\u5C55\u793Amtg\u63D2\u5C4F\u89C6\u9891");
        return false;
    }    
}
