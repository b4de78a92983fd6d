/*
 * Decides on each game heartbeat whether the promotion view should be shown, hidden or left alone.
 * It weighs the config received under "self_ab", the Ji switch, network state and the game level.
 * A signed streak counts heartbeats spent showing or hiding, and a show needs enough hidden
 * heartbeats, an available item and room under the daily limit. Each show stores the day, the
 * item's position and the day's count in prefs, so later picks that day continue from the next
 * position. Item lists come from ShowLoader through startRequest, and the requesting flag allows
 * one load at a time.
 */
package com.lorrabex.self;

import com.midp.fwk.utils.LogUtils;
import com.midp.fwk.utils.NetworkUtils;
import com.midp.fwk.utils.PrefStore;
import com.midp.fwk.utils.Prefs;

import java.util.Calendar;

import unnamed.ConfigCallback;
import unnamed.ConfigCenter;

class SelfManager implements ConfigCallback, ShowLoader.ShowLoaderListener {
    private static String spName = "self_sp";
    private static String showDayKey = "show_index_day";
    private static String showIndexKey = "show_index";
    private static String showTimesKey = "show_times";

    private static SelfManager instance;

    private SelfView view;
    private boolean preloadStarted;
    private boolean jiSwitchOpen = false;
    /**
     * Positive values count heartbeats spent showing and negative values count heartbeats spent
     * hidden; 0 is the point where it switches between them.
     */
    private int streak = 0;

    private ShowLoader loader;
    private ShowDataSource dataSource;
    private boolean dataReady;
    private boolean requesting;
    private SelfConfig abConfig;

    /**
     * Opened while the singleton is built, so SelfSdk.getInstance must have run first; otherwise
     * peekInstance returns null and this line throws.
     */
    private PrefStore prefs = Prefs.open(SelfSdk.peekInstance().getContext(), spName);

    private int showDay;
    private int showIndex;
    private int showTimes;

    private SelfManager() {
        showDay = prefs.getInt(showDayKey, 0);
        // A stored day of 0 never equals getToday, so with these defaults selectData starts at
        // position 0.
        showIndex = prefs.getInt(showIndexKey, 100);
        showTimes = prefs.getInt(showTimesKey, 0);

        ConfigCenter.getInstance().register("self_ab", this, true);
        setView(SelfPromotion.getInstance());
    }

    static SelfManager getInstance() {
        if (null != instance) {
            return instance;
        }
        return instance = new SelfManager();
    }

    private boolean hasShowQuota() {
        // The limit is zero unless the Ji switch is on and a config has arrived, so no quota
        // exists until both are present.
        int limit = jiSwitchOpen && null != abConfig ? abConfig.showMax : 0;
        // The stored count applies only when the stored day equals today; otherwise the day counts
        // as unused.
        int used = showDay == getToday() ? showTimes : 0;
        // With showMax 6 and six shows already recorded today, 6 > 6 fails and no further item is
        // picked until the day changes.
        if (limit > used) {
            LogUtils.debug(SelfSdk.TAG, "次数（" + used + "/" + limit + "）");
            return true;
        }
        LogUtils.debug(SelfSdk.TAG, "最大次数已到（" + used + "/" + limit + "）");
        return false;
    }

    /** Today as one number (year and day of the year). */
    private int getToday() {
        Calendar today = Calendar.getInstance();
        // DAY_OF_YEAR stays below 1000, so each day maps to its own number: day 45 of year Y gives
        // Y*1000+45.
        return today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR);
    }

    private boolean isNetworkAndAbEnabled() {
        boolean netEnabled = NetworkUtils.isNetworkAvailable(SelfSdk.peekInstance().getContext());
        // All four conditions are required, and abConfig is checked before use, so onHeartbeat can
        // read abConfig afterwards without a null check.
        boolean enabled = this.jiSwitchOpen && null != abConfig &&
                abConfig.isDerivativeEnabled() && netEnabled;
        if (LogUtils.isDebug()) {
            LogUtils.debug(SelfSdk.TAG, "网赚开关：" + jiSwitchOpen + ",AB：" + (null != abConfig) + ",AB开关："
                    + (null != abConfig && abConfig.isDerivativeEnabled()) + ",网络状态：" + netEnabled);
        }
        return enabled;
    }

    @Override
    public void onLoadFailed() {
        requesting = false;
    }

    @Override
    public void onConfigChanged(int id, boolean fromCache) {
        SelfConfig cfg = ConfigCenter.getInstance().getConfig("self_ab", SelfConfig.class);
        if (null != cfg) {
            LogUtils.debug(SelfSdk.TAG, "AB下发：" + cfg);
        } else {
            LogUtils.debug(SelfSdk.TAG, "AB无下发");
            // A missing config is replaced by defaults, so abConfig is never null after the first
            // callback.
            cfg = new SelfConfig();
        }
        abConfig = cfg;
    }

    void setView(SelfView view) {
        this.view = view;
    }

    void recordShow(ShowItem item) {
        // The first show of a new day restarts the count at 1 instead of adding to the previous
        // day's total.
        if (showDay != getToday()) {
            showTimes = 1;
        } else {
            ++showTimes;
        }
        showDay = getToday();
        // selectData reads this position and picks the one after it for the next show today.
        showIndex = dataSource.indexOf(item);

        prefs.putInt(showDayKey, showDay);
        prefs.putInt(showIndexKey, showIndex);
        prefs.putInt(showTimesKey, showTimes);

        LogUtils.debug(SelfSdk.TAG, "已展示：" + item);
        // Asks for a fresh list after every show; the requesting flag drops the call if a load is
        // still running.
        SelfManager.getInstance().startRequest();
    }

    @Override
    public void onLoaded(ShowDataSource dataSource, boolean fromCache) {
        // An empty list is no data: the next heartbeat asks again.
        dataReady = dataSource.size() != 0;
        requesting = false;
        this.dataSource = dataSource;
        this.dataSource.prepare();
    }

    void setJiOpen(boolean open) {
        this.jiSwitchOpen = open;
    }

    void onHeartbeat(boolean viewIsShown, int gameLevel) {
        if (!isNetworkAndAbEnabled()) {
            return;
        }

        // Preloading starts once, one level early: with displayLevel 4 it runs at gameLevel 3.
        if (!preloadStarted && abConfig.displayLevel - 1 == gameLevel) {
            SelfSdk.peekInstance().initialize();
            preloadStarted = true;
        }

        SelfView v = this.view;
        if (null == v) {
            LogUtils.debug(SelfSdk.TAG, "游戏心跳：没实现ISelfShow，无法显示UI");
            return;
        }

        if (gameLevel < abConfig.displayLevel) {
            LogUtils.debug(SelfSdk.TAG, "游戏心跳：等级不够:(" + gameLevel + "/" + abConfig.displayLevel + ")");
            return;
        }

        if (!viewIsShown) {
            v.setEnabled(false);
            LogUtils.debug(SelfSdk.TAG, "游戏心跳：视图被禁用");
            return;
        }
        v.setEnabled(true);

        // 当前是否显示
        if (v.isShowing()) {
            // A negative count left over from the hidden phase is reset to 0, so residence time
            // starts fresh.
            ++streak;
            if (streak < 0) {
                streak = 0;
            }
            // With residenceTime 15 the view is hidden on the 15th showing heartbeat, and streak
            // is held at 15 until the next hidden heartbeat resets it.
            if (streak >= abConfig.residenceTime) {
                streak = abConfig.residenceTime;
                v.hide();
            }
        } else {
            // 尝试展示
            ShowItem item = selectData();
            // The first hidden heartbeat after a showing phase drops the count to 0 before it goes
            // negative.
            if (streak > 0) {
                streak = 0;
            }
            --streak;
            if (item != null) {
                // The hidden count grows even when no item is found; with displayInterval 90 a
                // show needs streak at -91, that is 91 hidden heartbeats in a row.
                if (-streak > abConfig.displayInterval) {
                    recordShow(item);
                    streak = 0;
                    v.show(item, gameLevel);
                }
            } else if (!dataReady && (null == dataSource || dataSource.size() == 0)) {
                startRequest();
            }
        }

        String levelDesc = gameLevel + "/" + abConfig.displayLevel;
        String showDesc = streak > 0 ? ("显示:" + streak + "/" + abConfig.residenceTime) : ("隐藏:" + (-streak) + "/" + abConfig.displayInterval);
        LogUtils.debug(SelfSdk.TAG, "游戏心跳：等级" + levelDesc + "," + showDesc);
    }

    void startRequest() {
        if (null == loader) {
            loader = new ShowLoader(prefs);
            loader.setListener(this);
        }

        // Cleared again by onLoaded or onLoadFailed; until then repeated calls do nothing.
        if (!requesting) {
            requesting = true;
            loader.load();
        }
    }

    ShowItem selectData() {
        if (null != dataSource && dataSource.size() != 0 && hasShowQuota()) {
            // Positions continue only within the same day: with index 2 shown today the pick is 3,
            // and on a new day it is 0.
            int pos = showDay == getToday() ? showIndex + 1 : 0;
            ShowItem item = dataSource.get(pos);
            LogUtils.debug(SelfSdk.TAG, (item != null ? ("准备展示：" + item) : "准备展示：无合适数据"));
            return item;
        }
        LogUtils.debug(SelfSdk.TAG, "选取数据：无数据");
        return null;
    }
}
