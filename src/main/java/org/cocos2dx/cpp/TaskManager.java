package org.cocos2dx.cpp;

import com.ji.rewardsdk.common.utils.CoinHelper;
import com.lordetra.xmuso.xfly.sdk.JiTaskBean;
import com.lordetra.xmuso.xfly.sdk.TaskModel;
import com.midp.fwk.utils.PrefsStore;
import com.midp.fwk.utils.PrefsUtils;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import unnamed.AdListener;
import unnamed.EventTracker;
import unnamed.RewardCenter;
import unnamed.RewardSdk;
import unnamed.RewardTaskHandler;
import unnamed.TaskListener;
import unnamed.TrackEvent;

/**
 * The game's reward tasks behind the controller: how often each task was done (the TaskModel the
 * game reads, kept in preferences), the task in progress, finished tasks whose reward is paid into
 * the coin balance once, and the task events sent to analytics. Each count change is told to the
 * reward SDK's task listeners and reported when the pending changes are flushed.
 */
class TaskManager implements TaskListener {
    final TaskModel taskModel = new TaskModel();
    private final JiSdkController controller;
    private final PrefsStore prefs;
    /**
     * Finished tasks not yet rewarded; rewardTask takes a task out, so each finish pays once.
     */
    private final Set<JiTaskBean> finished = EnumSet.noneOf(JiTaskBean.class);
    /**
     * Count growth per task since the last flush; flushPendingTasks reports and clears it.
     */
    private final Map<JiTaskBean, Integer> pending = new EnumMap<>(JiTaskBean.class);
    private JiTaskBean currentTask;
    private RewardTaskHandler handler;

    TaskManager(JiSdkController controller) {
        this.controller = controller;
        // controller.activity must be set before a TaskManager is built.
        this.prefs = PrefsUtils.getDefault(controller.activity);
        for (JiTaskBean task : JiTaskBean.values()) {
            // Stored counts go into the model, not into pending, so a restart reports nothing
            // until counts change.
            taskModel.addCount(task, prefs.getInt(countKey(task), 0));
        }
    }

    private static String countKey(JiTaskBean task) {
        // The key uses the enum name, so renaming a constant loses its stored count.
        return "task_count_" + task.name();
    }

    private void send(String name, Object value) {
        TrackEvent event = EventTracker.getInstance().createEvent(name);
        event.put("eb_key1", value);
        event.send();
    }

    /**
     * Binds the tasks to the reward SDK; release undoes it.
     */
    void init() {
        // Only one handler at a time; a second init keeps the first.
        if (handler == null) {
            handler = new RewardTaskHandler(this);
        }
    }

    void release() {
        if (handler != null) {
            handler.release();
            handler = null;
        }
    }

    @Override
    public void onRelease() {
        // Counts are saved when the SDK releases the tasks.
        save();
    }

    void startTask(JiTaskBean task) {
        // A new start replaces the task in progress without finishing it.
        currentTask = task;
        send("task_start", task.name());
    }

    void updateTask(JiTaskBean task) {
        addCount(task, 1);
    }

    /**
     * Adds to the task in progress; nothing happens while no task is started.
     */
    void addTaskCount(int addCount) {
        if (currentTask != null) {
            addCount(currentTask, addCount);
        }
    }

    /**
     * type is the task's adTag.
     */
    void updateTaskCount(int type, int addCount) {
        for (JiTaskBean task : JiTaskBean.values()) {
            // Several tasks may share an adTag; each of them gets the count.
            if (task.adTag == type) {
                addCount(task, addCount);
            }
        }
    }

    private void addCount(JiTaskBean task, int add) {
        taskModel.addCount(task, add);
        Integer old = pending.get(task);
        // Example: adds of 2 and 3 before a flush report 5 for that task.
        pending.put(task, (old == null ? 0 : old) + add);
        // Told after the model changes, so listeners read the new count.
        RewardSdk.getInstance().notifyTaskChanged(task.name());
    }

    void finishTask(JiTaskBean task) {
        finished.add(task);
        // Finishing another task leaves the task in progress as it is.
        if (currentTask == task) {
            currentTask = null;
        }
        send("task_finish", task.name());
    }

    /**
     * Pays coins for a finished task, once per finish; the game hears the new balance.
     */
    void rewardTask(JiTaskBean task, int coins) {
        // An unfinished or already rewarded task pays nothing.
        if (!finished.remove(task)) {
            return;
        }
        RewardCenter.getInstance().add(coins);
        send("task_reward", Integer.valueOf(coins));
        // Runs after the coins are added, so the game hears the new balance.
        updateState();
    }

    void onTaskProgress(int layout) {
        send("task_progress", Integer.valueOf(layout));
    }

    /**
     * Tells the game the coin balance the tasks have reached.
     */
    void updateState() {
        // With no callback from the game, the balance is not pushed.
        if (controller.callback != null) {
            controller.callback.onCoinsUpdated(CoinHelper.getCoins());
        }
    }

    void showTaskDialog() {
        RewardSdk.showGuide(controller.activity, true, new AdListener.Builder("app_").append("task").build());
    }

    void onOffer(String offerType) {
        send("c_offer", offerType);
    }

    void reportOffer(JiTaskBean offerType, String filepath, String offerId, String campaignId, String redeemFilepath) {
        TrackEvent event = EventTracker.getInstance().createEvent("s_offer");
        event.put("eb_key1", offerType.name());
        event.put("offer_id", offerId);
        event.put("campaign_id", campaignId);
        event.put("filepath", filepath);
        event.put("redeem_filepath", redeemFilepath);
        event.send();
    }

    void reportOfferClick(JiTaskBean offerType, String adId, String offerId, String reward) {
        TrackEvent event = EventTracker.getInstance().createEvent("c_offer_click");
        event.put("eb_key1", offerType.name());
        event.put("ad_id", adId);
        event.put("offer_id", offerId);
        event.put("reward", reward);
        event.send();
    }

    /**
     * Stores the latest production figures.
     */
    void updateProduction(int coins, String status, int percent, int worker) {
        prefs.putInt("production_coins", coins);
        prefs.putString("production_status", status);
        prefs.putInt("production_percent", percent);
        prefs.putInt("production_worker", worker);
    }

    void onRateClicked(int resid) {
        send("c_rate", Integer.valueOf(resid));
    }

    /**
     * Reports each task whose count changed since the last flush, with the amount it grew.
     */
    void flushPendingTasks() {
        // EnumMap iterates in the enum's declared order.
        for (Map.Entry<JiTaskBean, Integer> entry : pending.entrySet()) {
            TrackEvent event = EventTracker.getInstance().createEvent("task_update");
            event.put("eb_key1", entry.getKey().name());
            event.put("eb_key2", entry.getValue());
            event.send();
        }
        // Cleared after the loop, so the next flush reports only new growth.
        pending.clear();
    }

    void syncTasks() {
        // Reports before saving; save writes every count, changed or not.
        flushPendingTasks();
        save();
    }

    void save() {
        for (JiTaskBean task : JiTaskBean.values()) {
            prefs.putInt(countKey(task), taskModel.getCount(task));
        }
    }
}
