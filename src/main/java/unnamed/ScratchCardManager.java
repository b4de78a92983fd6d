/*
 * Keeps the scratch-card game's counters in SharedPreferences, with every key and value passed
 * through the base class's encode and decode helpers. It uses three stores: base storage holds the
 * first-open time, last-open time and reward-rate record; configPrefs holds round plays, the
 * free-scratch count, the last denomination id, daily views and the first-use flag;
 * moneyCountPrefs holds per-denomination show counts. checkDataNeedToUpdate tells the caller by
 * callback whether a new day or hour began. resetData and clearMoneyCount wipe preference files by
 * name. A lazy singleton also notifies listeners when the free-scratch count rises.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ji.rewardsdk.common.utils.CommonUtils;
import com.ji.rewardsdk.luckmodule.scratchcard.bean.MoneyBean;
import com.midp.fwk.utils.LogUtils;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 刮刮卡数据管理
 * 1. 轮次 2. 面值出现机会
 */
public class ScratchCardManager extends BaseLuckyDataManager implements IScratchCardManager {

    private SharedPreferences moneyCountPrefs;
    private SharedPreferences configPrefs;

    public ScratchCardManager(Context context) {
        super(context);
        // Both files are opened by encoded name, and resetData and clearMoneyCount clear files by
        // those same encoded names.
        moneyCountPrefs = context.getSharedPreferences(encodeKey("sp_lucky_data_scratch_money_count"), Context.MODE_PRIVATE);
        configPrefs = context.getSharedPreferences(encodeKey("sp_lucky_data_scratch_config"), Context.MODE_PRIVATE);
    }

    /**
     * Names the base class's storage file, which differs from the two files resetData clears.
     */
    @Override
    protected String getSpName() {
        //定义数据存储的文件
        return encodeKey("sp_lucky_data_scratch_card");
    }

    /**
     * 检查是否需要重置或更新游戏数据（已玩轮次，已出现面额）
     */
    @Override
    public void checkDataNeedToUpdate(DataUpdateCallback callback) {
        // A stored 0 means no first-open time has been recorded yet.
        long startNtpTime = decodeLong(this.getStorage().get(encodeKey("key_start_ntp_time"), encodeLong(0L)));
        long currentTime = com.ji.rewardsdk.common.utils.CommonUtils.getServerTime();
        // A missing last-open time decodes as 0, whose date lies at the epoch in a past year, so
        // the first check takes the reset branch.
        long lastOpenTime = decodeLong(this.getStorage().get(encodeKey("key_last_open_time"), encodeLong(0L)));
        LogUtils.d("LuckyController_ScratchCardManager", "checkDataNeedToUpdate 第一次安装时间:" + com.ji.rewardsdk.common.utils.DateUtils.format(startNtpTime) + "  服务器时间：" + com.ji.rewardsdk.common.utils.DateUtils.format(currentTime) + "  上一次打开时间:" + com.ji.rewardsdk.common.utils.DateUtils.format(lastOpenTime));
        // The first call stores the server time as the start; dayTime, whole days since the epoch,
        // is computed only for the log.
        if (startNtpTime == 0) {
            long dayTime = currentTime / (24 * 60 * 60 * 1000);
            LogUtils.d("LuckyController_ScratchCardManager", "记录第一次打开时间:" + dayTime);
            this.getStorage().put(encodeKey("key_start_ntp_time"), encodeLong(currentTime));
        }
        // The calendars use the device's default time zone, so day and hour boundaries are local
        // ones.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeZone(TimeZone.getDefault());
        startCalendar.setTimeInMillis(startNtpTime);

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeZone(TimeZone.getDefault());
        currentCalendar.setTimeInMillis(currentTime);

        Calendar lastOpenCalendar = Calendar.getInstance();
        lastOpenCalendar.setTimeZone(TimeZone.getDefault());
        lastOpenCalendar.setTimeInMillis(lastOpenTime);

        startCalendar.get(Calendar.DAY_OF_YEAR);
        long currentDay = currentCalendar.get(Calendar.DAY_OF_YEAR);
        long lastOpenDay = lastOpenCalendar.get(Calendar.DAY_OF_YEAR);
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int lastOpenYear = lastOpenCalendar.get(Calendar.YEAR);
        int currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        int lastOpenHour = lastOpenCalendar.get(Calendar.HOUR_OF_DAY);
        //是否同一天
        if (currentYear != lastOpenYear || lastOpenDay != currentDay) {
            LogUtils.d("LuckyController_ScratchCardManager", "checkDataNeedToUpdate 【当天 天数变化】》  数据需要 = 重置");
            if (callback != null) {
                callback.onReset();
            } else {
                LogUtils.d("LuckyController_ScratchCardManager", "checkDataNeedToUpdate 接口为空，默认不更新");
            }
        } else {
            //是否同一小时
            if (currentHour != lastOpenHour) {
                LogUtils.d("LuckyController_ScratchCardManager", "checkDataNeedToUpdate 【当天 小时变化】  数据需要 = 更新");
                if (callback != null) {
                    callback.onUpdate();
                } else {
                    LogUtils.d("LuckyController_ScratchCardManager", "checkDataNeedToUpdate 接口为空，默认不更新");
                }
            }
        }
        LogUtils.d("LuckyController_ScratchCardManager", "checkDataNeedToUpdate 记录最近打开时间:" + com.ji.rewardsdk.common.utils.DateUtils.format(currentTime));
        // The open time is saved in every branch, even without a callback, so the next check
        // compares against this call.
        getStorage().put(encodeKey("key_last_open_time"), encodeLong(currentTime));
    }

    /**
     * 重置刮刮卡游戏数据
     */
    @Override
    public void resetData() {
        // Wipes the files behind configPrefs and moneyCountPrefs by name; the base storage holding
        // the start, last-open and rate records is left as it is.
        LogUtils.d("LuckyController_ScratchCardManager", "重置数据  START>>>>>>>>>>>>>>>");
        CommonUtils.clearSharedPreferences(context, encodeKey("sp_lucky_data_scratch_config"));
        CommonUtils.clearSharedPreferences(context, encodeKey("sp_lucky_data_scratch_money_count"));
        LogUtils.d("LuckyController_ScratchCardManager", "重置数据  END>>>>>>>>>>>>>>>>>");
    }

    @Override
    public boolean isFirstDay() {
        long startNtpTime = decodeLong(this.getStorage().get(encodeKey("key_start_ntp_time"), encodeLong(0L)));
        long currentTime = com.ji.rewardsdk.common.utils.CommonUtils.getServerTime();
        if (startNtpTime == 0L) {
            return true;
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeZone(TimeZone.getDefault());
        startCalendar.setTimeInMillis(startNtpTime);

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeZone(TimeZone.getDefault());
        currentCalendar.setTimeInMillis(currentTime);

        long startDay = startCalendar.get(Calendar.DAY_OF_YEAR);
        int startYear = startCalendar.get(Calendar.YEAR);
        long currentDay = currentCalendar.get(Calendar.DAY_OF_YEAR);
        int currentYear = currentCalendar.get(Calendar.YEAR);

        return startDay == currentDay && startYear == currentYear;
    }

    @Override
    public boolean isFirstTimeUsed() {
        // Each call writes 1 after reading, so only a call that finds the default 0 returns true.
        String value = configPrefs.getString(encodeKey("key_first_time_used"), encodeInt(0));
        int count = decodeInt(value);
        boolean isFirstTime = count == 0;
        configPrefs.edit().putString(encodeKey("key_first_time_used"), encodeInt(1)).apply();
        LogUtils.d("LuckyController_ScratchCardManager", "查询：是否第一次使用 = " + isFirstTime);
        return isFirstTime;
    }

    @Override
    public int getPassNumOfRound(int pTurn) {
        // Each round's play count has its own key built from pTurn, and a round never played reads
        // as 0.
        String value = configPrefs.getString(encodeKey("key_pass_num_round_" + pTurn), encodeInt(0));
        int count = decodeInt(value);
        LogUtils.d("LuckyController_ScratchCardManager", "查询：已玩第 " + pTurn + "轮 = " + count);
        return count;
    }

    @Override
    public int increasePassNumOfRound(int pTurn) {
        String value = configPrefs.getString(encodeKey("key_pass_num_round_" + pTurn), encodeInt(0));
        int count = decodeInt(value) + 1;
        configPrefs.edit().putString(encodeKey("key_pass_num_round_" + pTurn), encodeInt(count)).apply();
        LogUtils.d("LuckyController_ScratchCardManager", "更新：第 " + pTurn + " 轮已玩 +1 = " + count);
        return count;
    }

    @Override
    public int setPassNumOfRound(int pTurn, int newCount) {
        int beforeCount = 0;
        String value = configPrefs.getString(encodeKey("key_pass_num_round_" + pTurn), encodeInt(0));
        beforeCount = decodeInt(value);
        configPrefs.edit().putString(encodeKey("key_pass_num_round_" + pTurn), encodeInt(newCount)).apply();
        LogUtils.d("LuckyController_ScratchCardManager", "更新：第 " + pTurn + " 轮已玩 强制更改已玩次数 从 " + beforeCount + " 到 " + newCount);
        return beforeCount;
    }

    @Override
    public int increasePassFreeScratchNum() {
        String value = configPrefs.getString(encodeKey("key_pass_free_scratch_num"), encodeInt(0));
        int count = decodeInt(value) + 1;
        configPrefs.edit().putString(encodeKey("key_pass_free_scratch_num"), encodeInt(count)).apply();
        LogUtils.d("LuckyController_ScratchCardManager", "更新：已玩免费刮刮卡次数 +1 = " + count);
        // Listeners run on the caller's thread after the write and receive the new total.
        for (ScratchCountListener listener : listeners) {
            listener.onScratchCountChange(count);
        }
        return count;
    }

    @Override
    public int getPassFreeScratchNum() {
        String value = configPrefs.getString(encodeKey("key_pass_free_scratch_num"), encodeInt(0));
        int count = decodeInt(value);
        LogUtils.d("LuckyController_ScratchCardManager", "查询：已玩免费刮刮卡次数 = " + count);
        return count;
    }

    @Override
    public void saveLastMoneyId(MoneyBean pMoneyBean) {
        // A null bean stores id 0, the same value getLastMoneyId returns when nothing is stored or
        // after removeLastMoneyId.
        int moneyId = 0;
        if (pMoneyBean != null) {
            moneyId = pMoneyBean.getId();
        }
        LogUtils.d("LuckyController_ScratchCardManager", "更新：记录最后一次面额记录id= " + moneyId);
        configPrefs.edit().putString(encodeKey("key_show_last_money_id"), encodeInt(moneyId)).apply();
    }

    @Override
    public int getLastMoneyId() {
        String value = configPrefs.getString(encodeKey("key_show_last_money_id"), encodeInt(0));
        int moneyId = decodeInt(value);
        LogUtils.d("LuckyController_ScratchCardManager", "查询：最后一次面额记录 id = " + moneyId);
        return moneyId;
    }

    @Override
    public void removeLastMoneyId() {
        LogUtils.d("LuckyController_ScratchCardManager", "更新：移除最后一次面额记录");
        configPrefs.edit().remove(encodeKey("key_show_last_money_id")).apply();
    }

    @Override
    public int getMoneyShowCount(MoneyBean pMoneyBean) {
        // A null store and a null bean both give 0, the same as a denomination never shown.
        if (moneyCountPrefs == null) {
            return 0;
        }
        int count = 0;
        if (pMoneyBean == null) {
            return count;
        }
        // Counts are keyed by the bean's id, while the log prints its money value.
        String value = moneyCountPrefs.getString(encodeKey("key_show_count_money_" + pMoneyBean.getId()), encodeInt(0));
        count = decodeInt(value);
        LogUtils.d("LuckyController_ScratchCardManager", "查询：面值 " + pMoneyBean.getMoney() + " 出现次数 = " + count);
        return count;
    }

    @Override
    public int increaseMoneyShowCount(MoneyBean pMoneyBean) {
        if (moneyCountPrefs == null || pMoneyBean == null) {
            return 0;
        }
        String value = moneyCountPrefs.getString(encodeKey("key_show_count_money_" + pMoneyBean.getId()), encodeInt(0));
        int count = decodeInt(value) + 1;
        moneyCountPrefs.edit().putString(encodeKey("key_show_count_money_" + pMoneyBean.getId()), encodeInt(count)).apply();
        LogUtils.d("LuckyController_ScratchCardManager", "更新：面值 " + pMoneyBean.getMoney() + " 出现次数 +1 = " + count);
        return count;
    }

    @Override
    public int increaseTodayViewCount() {
        // Nothing here resets this count except wiping the config file.
        String value = configPrefs.getString(encodeKey("key_today_activity_view_count"), encodeInt(0));
        int count = decodeInt(value) + 1;
        configPrefs.edit().putString(encodeKey("key_today_activity_view_count"), encodeInt(count)).apply();
        LogUtils.d("LuckyController_ScratchCardManager", "更新：今日查看该活动次数 +1 = " + count);
        return count;
    }

    @Override
    public void saveLastRewardRateUpdate(String isDefaultRate) {
        // The record is kept in base storage, so resetData does not clear it.
        this.getStorage().put(encodeKey("key_last_reward_rate_update"), encodeString(isDefaultRate));
        LogUtils.d("LuckyController_ScratchCardManager", "更新：最后刮中比例调整记录 = " + isDefaultRate);
    }

    @Override
    public String getLastRewardRateUpdate() {
        String isDefaultRate = decodeString(getStorage().get(encodeKey("key_last_reward_rate_update"), encodeString("")));
        LogUtils.d("LuckyController_ScratchCardManager", "获取：最后刮中比例调整记录 = " + isDefaultRate);
        return isDefaultRate;
    }

    @Override
    public void clearMoneyCount() {
        LogUtils.d("LuckyController_ScratchCardManager", "清除面额抽取记录");
        CommonUtils.clearSharedPreferences(context, encodeKey("sp_lucky_data_scratch_money_count"));
    }

    private static volatile ScratchCardManager instance;
    /**
     * Copy-on-write, so listeners can be added or removed while increasePassFreeScratchNum
     * iterates.
     */
    private final List<ScratchCountListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The app's one scratch-card store, over the reward SDK's context.
     */
    public static ScratchCardManager getInstance() {
        // Double-checked locking over the volatile field: the check inside the lock stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ScratchCardManager.class) {
                if (instance == null) {
                    instance = new ScratchCardManager(com.ji.rewardsdk.common.utils.RewardSdkUtils.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Told of each free card scratched.
     */
    public void addListener(ScratchCountListener listener) {
        // Null and already-registered listeners are ignored, so each listener is told once per
        // increment.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ScratchCountListener listener) {
        listeners.remove(listener);
    }
}
