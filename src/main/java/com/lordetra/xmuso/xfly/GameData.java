package com.lordetra.xmuso.xfly;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;

/**
 * The player's game state (planes, ads watched, speed buff, drive-plane runs, gold, money, game
 * time, task red dots, lucky-star timer) and the listeners told when it changes.
 */
public class GameData {

    /** Told whether a buff purchase went through. */
    public interface BuffListener {
        void onBuyResult(int buffId, boolean accepted);
    }

    /** Told that a rewarded video for the ad point paid out. */
    public interface AdListener {
        void onAdRewarded(AdPointId pointId);
    }

    /**
     * One registered listener. type is a PlayerEventType or a listener interface's Class, and call
     * is cast by that type on dispatch, so the two must match.
     */
    private static final class Entry {
        final Object owner;
        final Object type;
        final Object call;

        Entry(Object owner, Object type, Object call) {
            this.owner = owner;
            this.type = type;
            this.call = call;
        }
    }

    /** The player's planes. */
    public static class PlaneData {
        private int level = 1;
        private int buyCount;

        public int getLevel() {
            return level;
        }

        public int getBuyCount() {
            return buyCount;
        }
    }

    /**
     * Rewarded videos watched in earlier sessions, as stored at start; the SDK adds this session's.
     */
    public static class AdData {
        /**
         * Read once, when GameData is built. onAdRewarded raises the stored count later, but this
         * field keeps the value from start.
         */
        private final int totalRewards = Gdx.app.getPreferences("ad_data").getInteger("totalRewards", 0);

        public int getTotalRewards() {
            return totalRewards;
        }
    }

    /** Speed-ups used. */
    public static class AccelerateData {
        private int useCount;

        public int getUseCount() {
            return useCount;
        }
    }

    /** Finished drive-plane runs waiting to be collected. */
    public class DrivePlaneData {
        private int finishCount;

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int count) {
            finishCount = count;
            // Dispatches on every call, even when the count is unchanged.
            dispatch(PlayerEventType.DrivePlaneFinishCountChange);
        }

        /** The button shows its tips while a finished run waits. */
        public boolean needShowTips() {
            return finishCount > 0;
        }
    }

    /** The speed buff: seconds left (counting down), and the speed-ups the player still has. */
    public class SpeedBuff {
        private float remainTime;
        private int remainCount;

        public boolean isBuffActive() {
            return remainTime > 0;
        }

        public float getRemainTime() {
            return remainTime;
        }

        public int getRemainCount() {
            return remainCount;
        }

        /** Share of a full bar left, 0 to 1. */
        public float getProgress() {
            // Example: with a max time of 60, 30 seconds left gives 0.5. 90 seconds left is capped
            // to 1.
            return Math.min(1f, remainTime / config.values.speedBuff_maxTime);
        }

        /** Adds seconds of buff; each addition uses up one speed-up. */
        public void addDuration(float seconds) {
            remainTime += seconds;
            remainCount--;
            accelerateData.useCount++;
        }

        /** Tells the listeners the buff changed. */
        public void refresh() {
            dispatch(PlayerEventType.SpeedBuffChange);
        }

        /**
         * Fires SpeedBuffChange once, when the buff runs out. Example: 0.5 left with a delta of
         * 0.8 clamps to 0 and refreshes.
         */
        void update(float delta) {
            if (remainTime > 0) {
                remainTime -= delta;
                if (remainTime <= 0) {
                    remainTime = 0;
                    refresh();
                }
            }
        }
    }

    /** Counts the time until the next lucky star may come. */
    public class LuckyStarTimer {
        private float elapsed;

        public boolean isReady() {
            // Stays true while elapsed keeps growing, until restart() is called.
            return elapsed >= config.values.luckyStar_interval;
        }

        public void restart() {
            elapsed = 0;
        }

        void update(float delta) {
            elapsed += delta;
        }
    }

    /** The player's gold. */
    public static class Gold {
        private long amount;

        public long getAmount() {
            return amount;
        }

        public void add(long add) {
            amount += add;
        }
    }

    private final GameConfig config;
    public final GameSettings settings;
    public final PlaneData planeData = new PlaneData();
    public final AdData adData = new AdData();
    public final AccelerateData accelerateData = new AccelerateData();
    public final DrivePlaneData drivePlane = new DrivePlaneData();
    public final SpeedBuff speed = new SpeedBuff();
    public final LuckyStarTimer luckyStarTimer = new LuckyStarTimer();
    private final Gold gold = new Gold();
    private float money;
    private float withdrawal;
    private float gameTime;
    private int levelUpTime;
    private int taskRedDotCount;
    private final Array<Entry> listeners = new Array<>();

    public GameData(GameConfig config, GameSettings settings) {
        this.config = config;
        this.settings = settings;
        // Start values come from the config. The gold added here sends no event.
        speed.remainCount = config.values.speedBuff_count;
        gold.add(config.values.startGold);
    }

    /** Game time, buff countdown and lucky-star timer move on by delta seconds. */
    public void update(float delta) {
        gameTime += delta;
        speed.update(delta);
        luckyStarTimer.update(delta);
    }

    /** Whole seconds played this session. */
    public int getGameTime() {
        // Truncates, so 59.9 seconds reads as 59.
        return (int) gameTime;
    }

    public int getLevelUpTime() {
        return levelUpTime;
    }

    /** How often the game was opened (the loading scene's launch counter). */
    public int getOpenCount() {
        // Read from the preferences on every call, not cached.
        return Gdx.app.getPreferences("start_page").getInteger("enterGameCount", 0);
    }

    public Gold getGold() {
        return gold;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
        dispatch(PlayerEventType.MoneyChange);
    }

    public float getWithdrawal() {
        return withdrawal;
    }

    public int getTaskRedDotCount() {
        return taskRedDotCount;
    }

    public void setTaskRedDotCount(int count) {
        taskRedDotCount = count;
        dispatch(PlayerEventType.ShowTaskBtnRedot);
    }

    /** Buys buff buffId for price gold when the player has that much; tells the buy listeners. */
    public void buyBuff(int buffId, int price) {
        // Buy listeners are told in both cases. Gold is taken only when accepted.
        boolean accepted = gold.getAmount() >= price;
        if (accepted) {
            gold.add(-price);
        }
        // Iterates over a copy, so listeners may add or remove listeners while being called. The
        // identity contains check skips any entry that an earlier listener removed in this same
        // pass.
        for (Entry e : listeners.toArray(Entry.class)) {
            if (e.type == BuffListener.class && listeners.contains(e, true)) {
                ((BuffListener) e.call).onBuyResult(buffId, accepted);
            }
        }
    }

    /** A rewarded video for the ad point paid out. */
    public void onAdRewarded(AdPointId pointId) {
        Preferences prefs = Gdx.app.getPreferences("ad_data");
        // The stored count is raised and flushed at once. adData keeps the value it read at start.
        prefs.putInteger("totalRewards", prefs.getInteger("totalRewards", 0) + 1);
        prefs.flush();
        for (Entry e : listeners.toArray(Entry.class)) {
            if (e.type == AdListener.class && listeners.contains(e, true)) {
                ((AdListener) e.call).onAdRewarded(pointId);
            }
        }
    }

    /**
     * Nothing removes duplicates: each add is called on every dispatch until
     * removeListeners(owner).
     */
    public void addListener(Object owner, PlayerEventType type, Runnable listener) {
        listeners.add(new Entry(owner, type, listener));
    }

    public void addAdListener(Object owner, AdListener listener) {
        listeners.add(new Entry(owner, AdListener.class, listener));
    }

    public void addBuyListener(Object owner, BuffListener listener) {
        listeners.add(new Entry(owner, BuffListener.class, listener));
    }

    /** Tells the listeners of the event type; args go with it but the listeners take none. */
    public void dispatch(PlayerEventType type, Object... args) {
        for (Entry e : listeners.toArray(Entry.class)) {
            // A reference compare is enough, since enum constants and Class objects are unique.
            if (e.type == type && listeners.contains(e, true)) {
                ((Runnable) e.call).run();
            }
        }
    }

    /** Drops every listener the owner added. */
    public void removeListeners(Object owner) {
        // Walks backwards so that removeIndex does not shift entries not yet visited.
        for (int i = listeners.size - 1; i >= 0; i--) {
            if (listeners.get(i).owner == owner) {
                listeners.removeIndex(i);
            }
        }
    }
}
