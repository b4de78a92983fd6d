/*
 * Immutable scratch-card settings read from one JSON object. parse is the only way to build one:
 * it returns null for null input, otherwise fills every field with org.json opt defaults and logs
 * the result. The string fields hold raw text that callers parse themselves.
 */
package unnamed;

import android.text.TextUtils;

import com.midp.fwk.utils.LogUtil;

import org.json.JSONObject;

public class ScratchCardConfig {

    /**
     * Limit read from maxScratchFreeNum, 100 when absent.
     */
    private int maxFreeNum;
    /**
     * rounds, rewards, moneys and dailyReward hold the raw strings of their keys.
     */
    private String rounds;
    private String rewards;
    private String moneys;
    private String dailyReward;
    /**
     * Rate ids from rewardsFirstDayRateId and rewardsNormalRateId, 0 when absent.
     */
    private int firstDayRateId;
    private int normalRateId;
    private String ratesStr;

    private ScratchCardConfig() {

    }

    public static ScratchCardConfig parse(JSONObject data) {
        if (data == null) {
            return null;
        }

        String str = data.toString();
        // An org.json object prints at least "{}", so this branch is not reached for a non-null
        // object.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        ScratchCardConfig scratchCardConfig = new ScratchCardConfig();
        scratchCardConfig.maxFreeNum = data.optInt("maxScratchFreeNum", 100);
        // optString gives "" for a missing key, so these fields are never null after parse.
        scratchCardConfig.rounds = data.optString("rounds");
        scratchCardConfig.rewards = data.optString("rewards");
        scratchCardConfig.moneys = data.optString("moneys");
        scratchCardConfig.dailyReward = data.optString("dailyReward");
        scratchCardConfig.firstDayRateId = data.optInt("rewardsFirstDayRateId", 0);
        scratchCardConfig.normalRateId = data.optInt("rewardsNormalRateId", 0);
        scratchCardConfig.ratesStr = data.optString("rewardsRates");
        LogUtil.d("LuckyController_ScratchCardManager", scratchCardConfig.toString());
        return scratchCardConfig;
    }

    public int getMaxFreeNum() {
        return maxFreeNum;
    }

    public String getMoneys() {
        return moneys;
    }

    public int getFirstDayRateId() {
        return firstDayRateId;
    }

    public int getNormalRateId() {
        return normalRateId;
    }

    public String getRatesStr() {
        return ratesStr;
    }

    public String getRewardsStr() {
        return rewards;
    }

    public String getRoundsStr() {
        return rounds;
    }
    
    public String getDailyRewardStr() {
        return dailyReward;
    }


    @Override
    public String toString() {
        // Labels use the JSON key names, not the field names, to match the config source.
        return "ScratchCardConfig{" +
                "maxScratchFreeNum=" + maxFreeNum +
                ", roundsStr='" + rounds + '\'' +
                ", rewardsStr='" + rewards + '\'' +
                ", moneysStr='" + moneys + '\'' +
                ", dailyRewardStr='" + dailyReward + '\'' +
                ", rewardsFirstDayRateId=" + firstDayRateId +
                ", rewardsNormalRateId=" + normalRateId +
                ", rewardsRatesStr='" + ratesStr + '\'' +
                '}';
    }
}
