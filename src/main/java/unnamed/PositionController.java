/*
 * Decides whether an ad position may show now and prepares the request parameters for it. The
 * constructor copies the local AdSettings into an AdRequestParams. loadConfig then fetches a
 * remote AdUnitConfig by config key, overrides units, mode, concurrency, load mode and key from
 * it, and rebuilds the unit ordering. The three checks read this position's PlayRecord and prefer
 * config values over settings once loadConfig has found a config; before that, config is null and
 * only settings apply.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.midp.fwk.utils.LogUtils;

public class PositionController {
    public AdSettings settings;
    public AdUnitConfig config;
    public AdRequestParams requestParams;
    public PlayRecord playRecord;
    public int positionId;

    /**
     * The PlayRecord is keyed by the position id taken from the settings.
     */
    public PositionController(AdSettings settings) {
        this.settings = settings;
        this.requestParams = new AdRequestParams();
        this.positionId = settings.positionId;
        this.requestParams.configKey = settings.configKey;
        this.requestParams.adUnits = settings.getAdUnits();
        this.requestParams.positionId = settings.positionId;
        this.requestParams.positionName = settings.positionName;
        this.requestParams.applyAdMode(settings.adMode);
        this.requestParams.adMode = settings.adMode;
        this.requestParams.configKey = settings.configKey;
        this.requestParams.requestTimeout = settings.requestTimeout;
        this.requestParams.cacheTime = settings.cacheTime;
        this.requestParams.preloadEnabled = settings.preloadEnabled;
        this.requestParams.maxRetry = settings.maxRetry;
        this.requestParams.extras = settings.extras;
        this.playRecord = new PlayRecord(this.positionId);
    }

    /**
     * Returns 1 when first is the given unit and -1 when second is; if both match, the second
     * check wins with -1, and otherwise the result is 0. Under the Comparator contract, a positive
     * result orders first after second.
     */
    private static int compareUnits(String unitName, AdItem first, AdItem second) {
        int result = 0;
        if (TextUtils.equals(unitName, first.getUnitId())) {
            result = 1;
        }

        if (TextUtils.equals(unitName, second.getUnitId())) {
            result = -1;
        }

        return result;
    }

    /**
     * The comparator is cleared first so that an ordering from an earlier call does not survive
     * when there is no last-played unit or resorting is off. Resorting needs both the settings
     * flag and, if present, the config flag.
     */
    private void refreshSortOrder() {
        this.logDebug("updateModuleCfg");
        this.requestParams.comparator = null;
        long timeSinceLastShow = Math.abs(System.currentTimeMillis() - this.playRecord.getLastShowTime());
        String unitToSort = playRecord.getLastUnitId();
        if (unitToSort == null) {
            return;
        }
        logDebug("last play unitId：", unitToSort);
        boolean useSort = this.settings.isResortEnabled();
        if (this.config != null) {
            useSort = useSort && this.config.isResortEnabled();
        }

        if (!useSort) {
            logDebug("重排序关闭");
        } else {
            logDebug("重排序生效");
            requestParams.comparator = (first, second) ->
                    PositionController.compareUnits(unitToSort, first, second);
        }
    }

    public void setActivity(Activity activity) {
        this.requestParams.activity = activity;
    }

    public void setContext(Context context) {
        this.requestParams.context = context;
    }

    void logDebug(Object... messages) {
        if (LogUtils.isEnabled()) {
            StringBuilder sb = new StringBuilder("[pId:" + this.positionId + ", pNmae:" + requestParams.positionName + "]=>");
            for (Object message : messages) {
                sb.append(message == null ? "null" : message.toString());
            }
            LogUtils.info("AdcAPI", sb.toString());
        }
    }

    /**
     * A present config overrides the settings limit even with 0, which means no limit. For
     * example, with settings 5 and config 0 the check passes. With a limit of 3 and 3 shows today,
     * it fails.
     */
    public boolean checkDailyLimit() {
        this.logDebug("开始检查一天次数上限==>");
        int maxShowCount = this.settings.dailyLimit;
        if (this.config != null) {
            maxShowCount = this.config.getDailyLimit();
        }

        if (maxShowCount > 0) {
            int showCount = this.playRecord.getTodayShowCount();
            if (maxShowCount <= showCount) {
                this.logDebug("展示次数", showCount, "次", "已满配置", maxShowCount, "次");
                return false;
            } else {
                this.logDebug("展示次数", showCount, "次", "小于配置", maxShowCount, "次");
                return true;
            }
        } else {
            this.logDebug("次数上限", "无配置");
            return true;
        }
    }

    public boolean checkIntervalCount() {
        this.logDebug("开始检查展示间隔次数==>");
        int intervalCount = this.settings.intervalCount;
        // A negative config count is ignored, and the settings count is kept.
        if (this.config != null && this.config.getIntervalCount() >= 0) {
            intervalCount = this.config.getIntervalCount();
            this.logDebug("间隔次数", "ab下发配置次数 = " + intervalCount + "次");
        }
        // A show is allowed on every gap-th count; with intervalCount 2, gap is 3, so counts 0, 3,
        // 6 pass and 1, 2, 4 fail.
        int gap = intervalCount + 1;
        if (intervalCount > 0) {
            int showCount = this.playRecord.getShowsSinceLast();
            // -1 is replaced by intervalCount, which is not a multiple of gap for any positive
            // intervalCount, so this case returns false.
            if (showCount == -1) {
                showCount = intervalCount;
            }
            if (showCount % gap == 0) {
                this.logDebug("判断间隔次数，已间隔" + intervalCount + "次，已满足间隔配置【" + intervalCount + "次】");
                return true;
            } else {
                this.logDebug("判断间隔次数，已间隔" + (showCount - 1) + "次，未达到间隔配置【" + intervalCount + "次】");
                return false;
            }
        } else {
            this.logDebug("间隔次数为0，本次可以展示");
            return true;
        }
    }

    public boolean checkIntervalTime() {
        this.logDebug("开始检查展示间隔时间==>");
        int maxShowSec = this.settings.intervalSeconds;
        // A present config replaces the settings value even when it is 0, which disables the time
        // check.
        if (this.config != null) {
            maxShowSec = this.config.getIntervalSeconds();
            this.logDebug("间隔时间", "ab下发配置时间 = " + maxShowSec + "秒");
        }

        if (maxShowSec > 0) {
            // abs keeps a backward clock change from giving a negative gap.
            long elapsedMs = Math.abs(System.currentTimeMillis() - this.playRecord.getLastShowTime());
            // For example, with a 30 s interval and a show 12 s ago, 30000 > 12000 and the check
            // fails; at 45 s it passes.
            if (maxShowSec * 1000 > elapsedMs) {
                this.logDebug("间隔时间", elapsedMs / 1000,
                        "秒", "小于配置", maxShowSec, "秒");
                return false;
            } else {
                this.logDebug("间隔时间", elapsedMs / 1000,
                        "秒", "大于配置", maxShowSec, "秒");
                return true;
            }
        } else {
            this.logDebug("间隔时间", "无配置");
            return true;
        }
    }

    public void reset() {
        this.requestParams.reset();
    }

    public void loadConfig() {
        // A missing config leaves the values copied in the constructor, but the ordering is still
        // refreshed.
        this.config = AdConfigLoader.getInstance().getConfig(this.settings.configKey);
        if (this.config != null) {
            this.requestParams.adUnits = this.config.getAdUnits();
            this.requestParams.applyAdMode(this.config.getAdMode());
            this.requestParams.concurrency = this.config.getConcurrency();
            this.requestParams.loadMode = this.config.getLoadMode();
            this.requestParams.configKey = this.config.getConfigKey();
        }
        this.refreshSortOrder();
    }
}
