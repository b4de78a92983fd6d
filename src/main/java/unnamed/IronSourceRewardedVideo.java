/*
 * Shows an IronSource rewarded video, naming a placement only when the one given is longer than
 * three characters.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ironsource.mediationsdk.IronSource;
import com.midp.ads.AdLog;

public class IronSourceRewardedVideo {
    private String adPlacement;
    public IronSourceRewardedVideo(AdLoader base, @Nullable String adPlacement) {
        this.adPlacement=adPlacement;
    }

    public void showRewardedVideo() {
        // A null, empty or short placement, for example "abc", falls back to the call with no
        // placement.
        if(TextUtils.isEmpty(adPlacement)||adPlacement.length()<=3) {
            IronSource.showRewardedVideo();
            AdLog.log("IronSource.showRewardedVideo()");
        }else{
            AdLog.log("IronSource.showRewardedVideo(" + adPlacement + ")");
            IronSource.showRewardedVideo(adPlacement);
        }
    }

    public void dismiss() {
    }
}
