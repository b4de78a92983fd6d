package com.lordetra.xmuso.xfly.sdk;

import com.badlogic.gdx.utils.ObjectMap;

import java.util.HashMap;

/**
 * What the game asks of the platform SDK: statistics, ads, tasks, entrances and the start-up
 * handshake. The Android side (JiSdkController) implements it; results come back through
 * {@link SdkCallback}.
 */
public interface StatsSdk {

    // --- start-up handshake and state ---

    void setCallback(SdkCallback callback);

    /** Starts the SDK; ends with SdkCallback.onInit and then SdkCallback.onSdkReady. */
    void initSdk();

    void onLoadingComplete();

    void resetLoadingState();

    boolean allowSkipLoading();

    boolean getBoolConfig(String feature, boolean defaultOn);

    ObjectMap<String, Object> getStateMap();

    /**
     * The current switch state. onJiSwitchChanged only says that it changed.
     */
    boolean isJiSwitchOpen();

    void refreshJiSwitch();

    boolean isTimeOk();

    boolean isNetworkOk();

    void refreshNetworkState();

    boolean isFeatureEnabled();

    void onIdle();

    void setLanguage(String code);

    // --- calls the loading scene makes ---

    /** The loading scene has been entered. */
    void onLoadingCreated();

    /** The loading scene has been on screen for a moment. */
    void afterLoadingShown();

    /** Turns the SDK's own overlays (banner) on or off while the game needs the whole screen. */
    void setEnabled(boolean enabled);

    /** Second or later launch of the game on this install. */
    void onLaunchAgain();

    /** Second or later launch, at the moment the loading scene hands over to the game. */
    void onEnterGameAgain();

    void showPrivacyPolicy();

    void showTerms();

    // --- statistics ---

    void logEvent(int type, String name);

    void logEventWithValue(int type, String name, int value);

    void logEventWithAction(int type, String name, String action, ObjectMap<String, Object> data);

    void logEventWithParams(int type, String name, ObjectMap<String, Object> data);

    void logEventWithValueAndParams(int type, String name, int value, ObjectMap<String, Object> data);

    void logEventWithValues(int type, String name, int value1, int value2);

    void logEventWithValuesAndParams(int type, String name, int value1, int value2, ObjectMap<String, Object> data);

    /** An ad point was reached in the game; tag names it. */
    void logAdEvent(String tag);

    void setCommonParams(HashMap<String, String> params);

    void setMaxLevel(int level);

    // --- ads ---

    boolean showRewardVideo(int txtid);

    void showInterstitial(int taskId);

    void showBanner();

    /**
     * MainScene calls showBanner on entry, after setEnabled(true).
     */
    void setBannerVisible(boolean show);

    // --- entrances and outside pages ---

    void openEntrance(int taskId);

    /**
     * MainView's roulette and scratch-card buttons call this.
     */
    void onEntranceClicked(EntranceButtonType entrance);

    void onEntranceClickedWithSource(EntranceButtonType entrance, String source);

    void showAchievement();

    void uploadAchievement();

    /**
     * MainScene calls this with true once a second as a heartbeat.
     */
    void showSelfPromotion(boolean show);

    void reportGuideSource(int index);

    void openStorePage();

    void openMaintainPage();

    void rateApp(int resid);

    void sendFeedbackEmail();

    void share(String url, String title);

    void shareForTask(String content, String url, int taskId);

    void loadHeadIcon(String msgCode);

    /** Asks for the coin count; it arrives through SdkCallback.onCoinsUpdated. */
    long requestCoinCount();

    // --- tasks ---

    TaskModel getTaskModel();

    void startTask(JiTaskBean task);

    void updateTask(JiTaskBean task);

    void finishTask(JiTaskBean task);

    void rewardTask(JiTaskBean task, int coins);

    void addTaskCount(int addCount);

    void updateTaskCount(int type, int addCount);

    void onTaskProgress(int layout);

    void updateTaskState();

    void syncTasks();

    void showTaskDialog();

    void onOffer(String offerType);

    void reportOffer(JiTaskBean offerType, String filepath, String offerId, String campaignId, String redeemFilepath);

    void reportOfferClick(JiTaskBean offerType, String adId, String offerId, String reward);

    void updateProduction(int coins, String status, int percent, int worker);
}
