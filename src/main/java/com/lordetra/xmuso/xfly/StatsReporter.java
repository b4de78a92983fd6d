/*
 * Turns game actions into analytics calls on the StatsSdk and fills event parameters from the
 * shared GameData. The small log helpers at the bottom fix the channel number: 513 for
 * logPriorityEvent and logIntPairWithParams, and 512 for all the others. The event-specific
 * methods build on those helpers. The inner EventParams collects name-value pairs, adding only the
 * level with fillLevel or a wider game-state snapshot with fillFull. Several hooks and a few log
 * methods have empty bodies and send nothing.
 */
package com.lordetra.xmuso.xfly;

import com.badlogic.gdx.utils.ObjectMap;
import com.lordetra.xmuso.xfly.sdk.StatsSdk;

import java.util.HashMap;

public class StatsReporter {

    private final GameContext gameContext;

    private final GameData gameData;

    private final StatsSdk sdk;

    /**
     * gameData and sdk are read from the context once, so both must already be set on it when the
     * reporter is built.
     */
    StatsReporter(GameContext gameContext) {
        this.gameContext = gameContext;
        this.gameData = gameContext.gameData;
        this.sdk = gameContext.sdk;
    }

    /**
     * The level is read at call time from the plane data, so every event tagged with a level
     * reports the current value.
     */
    private int getLevel() {
        return gameData.planeData.getLevel();
    }

    public void onInit() {
    }

    public void onStage(int type) {
    }

    public void onCount(int count) {
    }

    public void onEnd() {

    }

    public void onResume() {
    }

    public void onPause() {

    }

    public void onAdPoint(AdPointId adPoint) {

    }

    public void onAdPointClosed(AdPointId adPoint) {
    }

    public void onProgress(int max, int progress) {

    }

    public void onReset() {
    }

    /**
     * Pushes a fresh full snapshot as common parameters before the ad event, so the SDK holds
     * current values when the ad event is logged.
     */
    public void logAdPoint(AdPointId point) {
        sendParams();
        sdk.logAdEvent(point.tag);
    }

    public void logLevel() {
        sdk.setMaxLevel(getLevel());
    }

    public void logClickIcon(int iconId) {
        logIntEvent("click_icon", iconId);
    }

    public void logTaskClose() {
        logEvent("c_task_close");
    }

    public void logTaskPage(int pageId) {
        logIntEvent("c_task_page", pageId);
    }

    public void logLevelUp() {
        int level = getLevel();
        EventParams ps = createParams();
        ps.fillLevel();
        // The level goes out twice, as the first value and in the params, with 0 as the second
        // value, on channel 513.
        logIntPairWithParams("g_level_up", level, 0, ps);
    }

    public void logGuideStar(int step) {
        logIntPairEvent("guide_star", step, gameData.getGameTime());
    }

    public void logGuideEnd(int step) {
        logIntPairEvent("guide_end", step, gameData.getGameTime());
    }

    public void logSpecialWork() {
        EventParams pp = createParams();
        pp.fillLevel();
        logWithParams("s_work", pp);
    }

    public void logAccelerate(int way) {
        logIntPairEvent("c_accelerate", getLevel(), way);
    }

    public void logAccelerateStart(int secondsConfig) {
        // The second value is the upcoming use number: a use count of 2 reports 3.
        logIntPairEvent("c_accelerate_start", secondsConfig, gameData.accelerateData.getUseCount() + 1);
    }

    public void logAccelerateClose() {
        logEvent("c_accelerate_close");
    }

    public void logTaskResult(boolean doFinish) {
        // A finished task maps to 1 and an unfinished one to 2.
        int res = doFinish ? 1 : 2;
        EventParams pp = createParams();
        pp.fillLevel();
        logIntWithParams("c_task", res, pp);
    }

    public void logTaskReward(String name) {
        EventParams pp = createParams();
        pp.fillLevel();
        logStrWithParams("c_task_reward", name, pp);
    }

    public void logTaskStep(int step) {
    }

    public void logStartWork(int step) {
        logIntEvent("c_start_work", step);
    }

    public void logFinishWork(int step) {
        logIntEvent("c_finish_work", step);
    }

    public void logRecyclePlane(int level) {
        // Pairs the level of the recycled plane with the player's current level.
        logIntPairEvent("recycle_plane", level, getLevel());
    }

    public void logIconEvent(int channel, int iconId) {
        // Channel 513 goes through logPriorityEvent. Every other channel is logged on the 512
        // channel.
        if (channel == 513) {
            logPriorityEvent("s_icon", iconId);
        } else {
            logIntEvent("s_icon", iconId);
        }
    }

    public void logLevelChanged(int level) {
    }

    public EventParams createParams() {
        return new EventParams();
    }

    public void sendParams() {
        // 参数值统一转成字符串
        HashMap<String, String> result = new HashMap<String, String>();
        EventParams pp = createParams();
        pp.fillFull();
        // toString is called on each value, so every value fillFull stores must be non-null.
        for (ObjectMap.Entry<String, Object> v : pp.values) {
            result.put(v.key, v.value.toString());
        }
        sdk.setCommonParams(result);
    }

    /**
     * An inner class, so it can use getLevel and gameContext of its reporter; it is created
     * through createParams.
     */
    public class EventParams {

        ObjectMap<String, Object> values = new ObjectMap<>();

        /**
         * Read from the reporter's context when each instance is created.
         */
        GameData gameData = gameContext.gameData;

        EventParams() {

        }

        public EventParams fillFull() {
            // Writes the same g_level key that fillLevel sets, so calling both leaves a single
            // entry.
            values.put("g_level", getLevel());
            values.put("g_buy_plane", gameData.planeData.getBuyCount());
            values.put("g_game_time", gameData.getGameTime());
            values.put("g_levelup_time", gameData.getLevelUpTime());
            values.put("g_open", gameData.getOpenCount());
            values.put("g_ad_rewards_all", gameData.adData.getTotalRewards());
            values.put("g_gold", gameData.getGold().getAmount());
            values.put("g_money", gameData.getMoney());
            values.put("g_withdrawal", gameData.getWithdrawal());
            return this;
        }

        public EventParams fillLevel() {
            values.put("g_level", getLevel());
            return this;
        }
    }

    public void logEvent(String event) {
        sdk.logEvent(512, event);
    }

    public void logIntEvent(String event, int value) {
        sdk.logEventWithValue(512, event, value);
    }

    public void logIntWithParams(String event, int intParam, EventParams pp) {
        sdk.logEventWithValueAndParams(512, event, intParam, pp.values);
    }

    public void logStrWithParams(String event, String strParam, EventParams pp) {
        sdk.logEventWithAction(512, event, strParam, pp.values);
    }

    public void logWithParams(String event, EventParams pp) {
        sdk.logEventWithParams(512, event, pp.values);
    }

    public void logIntPairEvent(String event, int class1, int subclass1) {
        sdk.logEventWithValues(512, event, class1, subclass1);
    }

    public void logPriorityEvent(String event, int simpleParam) {
        sdk.logEventWithValue(513, event, simpleParam);
    }

    public void logIntPairWithParams(String event, int class1, int subclass1,
                                EventParams pp) {
        // Unlike logIntPairEvent, this paired helper logs on channel 513.
        sdk.logEventWithValuesAndParams(513, event, class1, subclass1, pp.values);
    }
}
