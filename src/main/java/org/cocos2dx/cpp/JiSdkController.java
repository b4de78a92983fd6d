/*
 * Connects the game to the reward, ad, task and analytics SDKs through the StatsSdk interface.
 * Callers may invoke its methods from any thread, and most of them post their work to the
 * activity's UI thread through runOnUiThreadIfAlive or activity.runOnUiThread. The constructor
 * applies the language, starts the remote config requests and builds the task manager. initSdk
 * then registers the listeners, sets sdkInited and syncs tasks, and most task, coin and switch
 * calls do nothing until that flag is set. State is shared through boolConfig and stateMap,
 * results return to the game through the SdkCallback given to setCallback, and destroy removes
 * what was registered.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.utils.ObjectMap;
import com.lorrabex.self.SelfPromotion;
import com.dog.condo.merge.idle.android.R;
import com.ji.rewardsdk.common.utils.CoinHelper;
import com.ji.rewardsdk.common.utils.LanguageManager;
import com.ji.rewardsdk.statics.StaticsReporter;
import com.ji.rewardsdk.taskmodule.view.activity.CashOutActivity;
import com.lordetra.xmuso.xfly.sdk.EntranceButtonType;
import com.lordetra.xmuso.xfly.sdk.JiTaskBean;
import com.lordetra.xmuso.xfly.sdk.SdkCallback;
import com.lordetra.xmuso.xfly.sdk.StatsSdk;
import com.lordetra.xmuso.xfly.sdk.TaskModel;
import com.midp.ads.AdCallback;
import com.midp.ads.AdError;
import com.midp.ads.AdInfo;
import com.midp.ads.AdStats;
import com.midp.fwk.utils.DayUtils;
import com.midp.fwk.utils.DebugSwitch;
import com.midp.fwk.utils.LogUtils;
import com.midp.fwk.utils.MarketUtils;
import com.midp.fwk.utils.NetworkUtils;
import com.midp.fwk.utils.PackageUtils;
import com.shasha.dog.AppActivity;

import java.util.HashMap;

import org.cocos2dx.cpp.task.module.GameZhuanActivity;
import org.json.JSONObject;

import unnamed.AdEntrance;
import unnamed.AdEntranceManager;
import unnamed.AdListener;
import unnamed.BaseEvent;
import unnamed.CoinListener;
import unnamed.ConfigCallback;
import unnamed.EventTracker;
import unnamed.FbFollowGuide;
import unnamed.InterceptConfig;
import unnamed.InterceptDialog;
import unnamed.JiSwitch;
import unnamed.MailRewardGuide;
import unnamed.RemoteConfig;
import unnamed.RewardCallbackWrapper;
import unnamed.RewardResult;
import unnamed.RewardSdk;
import unnamed.ScratchCardManager;
import unnamed.ScratchCountListener;
import unnamed.TaskChangeListener;
import unnamed.TaskValueCallback;
import unnamed.TrackEvent;
import unnamed.TurntableManager;

/**
 * One instance is created per AppActivity. maxLevel, bannerLoopActive and commonParams are static,
 * so every instance reads and writes the same values.
 */
public class JiSdkController implements StatsSdk
{

    /**
     * Holds the map last passed to setCommonParams, which also receives the four ad counters. It
     * is null until the first call.
     */
    public static HashMap<String, String> commonParams;
    /**
     * Stays null until setCallback runs. Most uses copy it or check it for null before calling it.
     */
    public SdkCallback callback;

    /**
     * checkActivity and runOnUiThreadIfAlive test this before posting work. The posted runnables
     * read bannerContainer and entranceContainer from it.
     */
    AppActivity activity;
    /**
     * Bound to the main looper, so bannerRefreshTask and DelayedCallbackTask run on the UI thread
     * whichever thread posts them. refreshBanner cancels and re-posts the same runnable through
     * it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String logTag = JiSdkController.class.getSimpleName();
    /**
     * Filled only in the constructor, with testmode, skipguide, isLog and isFirstOpen.
     * getBoolConfig falls back to the caller's default for any other key.
     */
    private final ObjectMap<String, Boolean> boolConfig = new ObjectMap<>();
    /**
     * Holds isNetworkOK, language and isJiSwitchOpen from construction, and isTimeOk once
     * refreshNetworkState runs after init. getStateMap returns this same instance, so the game
     * sees later writes.
     */
    private final ObjectMap<String, Object> stateMap = new ObjectMap<>();
    /**
     * Holds the visibility last applied to bannerContainer. setBannerVisible touches the view only
     * when the counter's result differs from this.
     */
    private boolean bannerVisible = true;
    // Banner stays visible while this counter is positive
    private int bannerShowCount = 1;
    /**
     * Wall-clock seconds at construction. reportInGameTime measures elapsed time from this value.
     */
    private long launchTimeSec;
    /**
     * Set by onLoadingComplete and cleared by resetLoadingState. reportInGameTime sends nothing
     * while it is false.
     */
    private boolean loadingInProgress;

    /**
     * Holds the id returned by the remote config request, or -1 before it. setupInterceptConfig
     * and destroy act only when it is above zero.
     */
    private int interceptServerId = -1;
    /**
     * Registered with EventTracker at most once, by registerTaskCallback, and removed again in
     * destroy.
     */
    private TaskValueCallback taskCallback;
    /**
     * Written by showRewardVideo before it posts. The posted runnable reads the fields themselves,
     * so it uses whatever values they hold when it runs.
     */
    private int pendingRewardId;
    private int pendingRewardValue;
    /**
     * Built once by setupInterceptConfig and removed from RemoteConfig in destroy.
     */
    private ConfigCallback interceptListener;

    /**
     * Sets up state but not the ad or game listeners; those come from initAdListeners and initSdk.
     * The language starts as the system default, and the saved selection's locale wins when that
     * selection does not follow the system. Three remote config requests start here. The first id
     * is kept for the intercept check, and the second seeds LoadingManager. Last, the constructor
     * stamps the launch time and queues the delayed entrance show.
     */
    public JiSdkController(AppActivity act)
    {
        activity = act;
        boolConfig.put("testmode", DebugSwitch.isOn("testmode"));
        boolConfig.put("skipguide", DebugSwitch.isOn("skipguide"));
        boolConfig.put("isLog", LogUtils.isEnabled());
        stateMap.put("isNetworkOK", true);
        String chooseLang = LanguageManager.getDefaultLanguage(act);
        LanguageManager.LanguageItem langData = LanguageManager.getInstance().getSelectedLanguage();

        // A null selection, or one that follows the system, keeps the default language.
        if (langData != null && !langData.isFollowSystem())
        {
            chooseLang = langData.getLocale().getLanguage();
        }

        LanguageManager.getInstance().applyLanguage(activity, chooseLang);
        stateMap.put("language", chooseLang);
        stateMap.put("isJiSwitchOpen", false);

        registerTaskCallback();
        // The id returned here is the one setupInterceptConfig listens on and destroy unregisters.
        interceptServerId = RemoteConfig.getInstance().requestConfig(AppConfig.ConfigKey.REMOTE_ENDPOINT);

        LoadingManager.getInstance().init(RemoteConfig.getInstance().requestConfig(AppConfig.ConfigKey.LOADING_ENDPOINT), activity);
        RemoteConfig.getInstance().requestConfig(AppConfig.ConfigKey.FEATURE_ENDPOINT);

        // taskListener is final, so it must be assigned in the constructor. initSdk,
        // resetListeners and destroy all pass this instance to RewardSdk.
        taskListener = new JiTaskListener(this);

        // Built before initSdk. Its init and first sync wait for initSdk, but pauseSession,
        // updateTaskState, updateProduction and destroy call it directly.
        taskManager = new TaskManager(this);
        SessionRewards.getInstance().init(activity);

        //如果数据不存在，即第一次打开
        boolConfig.put("isFirstOpen", LoadingManager.getInstance().isFirstOpen());
        this.launchTimeSec = System.currentTimeMillis() / 1000L;

        // Runs last, so the entrance show is queued only after every field above is set.
        scheduleInitialTask();
        LoadingManager.getInstance().onAppStart(activity);
    }

    /**
     * Tests only for null. Unlike runOnUiThreadIfAlive, it passes for a finishing activity too.
     */
    private boolean checkActivity()
    {
        if (this.activity == null)
        {
            if (LogUtils.isEnabled())
            {
                LogUtils.info("AndriodGameSdk", "checkActivity false");
            }

            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Removes each of the three listeners before adding it again, so repeated calls re-register
     * from a single add. refreshJiSwitch calls this when the switch changes from closed to open.
     */
    private void resetListeners()
    {
        RewardSdk.getInstance().removeTaskListener(taskListener);
        TurntableManager.getInstance().removeListener(turntableListener);
        ScratchCardManager.getInstance().removeListener(scratchListener);
        RewardSdk.getInstance().addTaskListener(taskListener);
        TurntableManager.getInstance().addListener(turntableListener);
        ScratchCardManager.getInstance().addListener(scratchListener);
    }

    /**
     * Sends the seconds since construction, clamped to 0..61, with the loading open count as the
     * value and the seconds as the extra.
     */
    private void reportInGameTime()
    {
        // 没有开始调用loading接口的不发
        if (!this.loadingInProgress)
        {
            return;
        }

        // Example: constructed at 1000 s and called at 1090 s gives 90, which is clamped to 61. A
        // clock set backwards gives a negative number, which is clamped to 0.
        long inGameTimeSec = System.currentTimeMillis() / 1000L - this.launchTimeSec;

        if (inGameTimeSec < 0L)
        {
            inGameTimeSec = 0L;
        }

        if (inGameTimeSec >= 61L)
        {
            inGameTimeSec = 61L;
        }

        TrackEvent event = EventTracker.getInstance().createEvent("starup_in_game");
        event.setValue(Integer.valueOf(LoadingManager.getInstance().getOpenCount()));
        event.setExtra(Long.valueOf(inGameTimeSec));
        event.send();
    }

    /**
     * Both guides get the same remote config id and a callback that wraps this controller. This
     * runs from onLoadingComplete, on the UI thread, and only while the activity is alive.
     */
    private void initRemoteConfig()
    {
        this.runOnUiThreadIfAlive(() -> {
            MailRewardGuide.getInstance().init(activity, RemoteConfig.getInstance().requestConfig(AppConfig.ConfigKey.REMOTE_ENDPOINT), new EmailRewardCallback(JiSdkController.this));
            FbFollowGuide.getInstance().init(activity, RemoteConfig.getInstance().requestConfig(AppConfig.ConfigKey.REMOTE_ENDPOINT), AppConfig.getConfig(activity).optString(AppConfig.Key.FB_PAGE_URL), null, new FbFollowRewardCallback(JiSdkController.this));
        });
    }

    private TaskManager taskManager;

    /**
     * Builds new turntable and scratch listeners. Each count change becomes an updateTask call,
     * which itself waits for sdkInited. Coin changes are ignored. initSdk calls this before adding
     * the two listeners, so they are set by the time they are registered.
     */
    private void createListeners()
    {
        this.turntableListener = new CoinListener()
        {
            @Override
            public void onCoinChange(long coins)
            {
            }

            @Override
            public void onRewardCoinChange(long rewardCoins)
            {
            }

            @Override
            public void onTruntableFinishTurnsChange()
            {
                JiSdkController.this.updateTask(JiTaskBean.play_turntable);
            }
        };

        this.scratchListener = new ScratchCountListener()
        {
            @Override
            public void onScratchCountChange(int scratchCount)
            {
                JiSdkController.this.updateTask(JiTaskBean.play_scratchcard);
            }
        };
    }

    /**
     * The null guard means repeated calls register only one callback. isSupported answers true
     * only for the five domain names listed. fillValue stamps those same five names with maxLevel
     * as the extra, leaves coins_number untouched, and ignores a null bean or any other name.
     */
    private void registerTaskCallback()
    {
        if (this.taskCallback == null)
        {
            this.taskCallback = new TaskValueCallback()
            {
                @Override
                public boolean isSupported(int taskId, String domainType)
                {
                    // A switch on a String calls hashCode, so a null domainType throws here.
                    switch (domainType)
                    {
                        case "c_withdraw":
                            return true;

                        case "s_fb_follow":
                            return true;

                        case "s_email_submit":
                            return true;

                        case "c_submit_submit":
                            return true;

                        case "c_fb_follow":
                            return true;
                    }

                    return false;
                }

                @Override
                public void fillValue(BaseEvent changeValueBean)
                {
                    if (changeValueBean == null)
                    {
                        return;
                    }

                    switch (changeValueBean.getName())
                    {
                        case "c_submit_submit":
                        case "s_fb_follow":
                        case "s_email_submit":
                        case "c_withdraw":
                        case "c_fb_follow":
                            // maxLevel is read when the event is filled, so the latest value from
                            // setMaxLevel or setCommonParams is used.
                            changeValueBean.setExtra(Integer.valueOf(JiSdkController.maxLevel));
                            break;

                        case "coins_number":
                            break;
                    }
                }
            };
            EventTracker.getInstance().addTaskCallback(this.taskCallback);
        }
    }

    /**
     * The passInt debug switch suppresses the dialog completely. Otherwise each call builds and
     * shows a new dialog on the UI thread, only while the activity is alive.
     */
    private void showInterceptDialog()
    {
        if (DebugSwitch.isOn("passInt"))
        {
            LogUtils.debug("AppActivity", "拦截弹窗 过滤模式");
            return;
        }

        this.runOnUiThreadIfAlive(() -> {
            InterceptDialog dialog = new InterceptDialog(activity);
            dialog.show();
        });
    }

    /**
     * Registration is skipped when there is no valid config id or a listener is already set. When
     * the config arrives, refuse_switch=1 shows the dialog for every user. Otherwise the dialog
     * appears only if a VPN or proxy is active and vpn_refuse_switch=1. A missing config, or one
     * with no data object, shows nothing.
     */
    public void setupInterceptConfig()
    {
        LogUtils.debug("AppActivity", "IntecepServerId = " + this.interceptServerId);

        if (this.interceptServerId > 0 && this.interceptListener == null)
        {
            // The listener is built on the first call only, so destroy removes the one listener.
            this.interceptListener = (configId, fromCache) -> {
                InterceptConfig intecept = RemoteConfig.getInstance().getConfig(this.interceptServerId, InterceptConfig.class);

                if (intecept == null)
                {
                    LogUtils.debug("AppActivity", "Intecep AB Failed !");
                    return;
                }

                JSONObject config = intecept.getData();

                if (config == null)
                {
                    return;
                }

                if (LogUtils.isEnabled())
                {
                    LogUtils.debug("AppActivity", config.toString());
                }

                // Missing keys count as 0. Example: {refuse_switch:0, vpn_refuse_switch:1} shows
                // the dialog only to VPN or proxy users.
                if (config.optInt("refuse_switch", 0) == 1)
                {
                    if (LogUtils.isEnabled())
                    {
                        LogUtils.debug("AppActivity", "屏蔽关，弹拦截弹框");
                    }

                    this.showInterceptDialog();
                }
                else if (NetworkUtils.isVpnActive(this.activity.getApplicationContext()) || NetworkUtils.isProxyActive())
                {
                    if (LogUtils.isEnabled())
                    {
                        LogUtils.debug("AppActivity", "vpn或者代理用户，需要再次判断开关");
                    }

                    if (config.optInt("vpn_refuse_switch", 0) == 1)
                    {
                        if (LogUtils.isEnabled())
                        {
                            LogUtils.debug("AppActivity", "vpn或者代理用户-屏蔽关，弹拦截弹框");
                        }

                        this.showInterceptDialog();
                    }
                }
            };
            RemoteConfig.getInstance().addListener(this.interceptServerId, this.interceptListener, true);
        }
    }

    /**
     * Undoes the registrations made elsewhere: the task manager, the task, turntable and scratch
     * listeners, the three ad callbacks under the ids they were used with, the entrance 1002
     * instance, the intercept listener and the task callback. The interstitial callback is removed
     * under the last id given to showInterstitial, or 0 if none was shown.
     */
    public void destroy()
    {
        taskManager.release();

        if (this.taskListener != null)
        {
            RewardSdk.getInstance().removeTaskListener(this.taskListener);
        }

        TurntableManager.getInstance().removeListener(this.turntableListener);
        ScratchCardManager.getInstance().removeListener(scratchListener);
        AdEntranceManager.getInstance().removeCallback(this.interstitialTaskId, interstitialListener);
        AdEntranceManager.getInstance().removeCallback(1101, this.rewardListener);
        AdEntranceManager.getInstance().removeCallback(1002, this.bannerListener);
        // Entrance 1002 is the one showBanner fills, so destroying it releases that banner.
        AdEntranceManager.getInstance().getEntrance(1002).destroy();

        if (this.interceptServerId > 0)
        {
            RemoteConfig.getInstance().removeListener(this.interceptServerId, this.interceptListener);
        }

        if (this.taskCallback != null)
        {
            EventTracker.getInstance().removeTaskCallback(this.taskCallback);
        }
    }

    /**
     * Syncs and then saves, without the sdkInited check that syncTasks makes.
     */
    public void pauseSession()
    {
        taskManager.syncTasks();
        taskManager.save();
    }

    /**
     * Re-shows the banner only when bannerListener has recorded a failure since the last show. The
     * flag is cleared first, so a second resume does not queue another show. The warning is logged
     * whenever the container exists, whether or not a show follows.
     */
    public void onResume()
    {
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (activity != null && activity.bannerContainer != null)
                {
                    LogUtils.warn(logTag, "onResume, show banner");
                    if (bannerNeedsRefresh)
                    {
                        bannerNeedsRefresh = false;
                        showBanner();
                    }
                }
            }
        });

    }

    /**
     * new Handler() binds to the calling thread's looper, so the constructor must run on a thread
     * that has one. After two seconds, showEntrance still hops to the UI thread.
     */
    public void scheduleInitialTask()
    {
        Handler delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                showEntrance(1101);
            }
        }, 2000);
    }

    /**
     * Before init it answers false. On the UI thread, runOnUiThread runs the refresh at once and
     * the fresh value is returned. From another thread, the stored value may be one refresh
     * behind.
     */
    @Override
    public boolean isJiSwitchOpen()
    {
        if (!sdkInited)
        {
            return false;
        }

        refreshJiSwitch();

        if (stateMap.containsKey("isJiSwitchOpen"))
        {
            return (boolean)stateMap.get("isJiSwitchOpen");
        }

        return false;
    }

    /**
     * Stays false until refreshNetworkState runs after init, because the constructor does not
     * store isTimeOk.
     */
    @Override
    public boolean isTimeOk()
    {
        if (stateMap.containsKey("isTimeOk"))
        {
            return (boolean)stateMap.get("isTimeOk");
        }

        return false;
    }

    @Override
    public void onIdle()
    {
    }

    /**
     * Always returns 0. The real count reaches the game later through callback.onCoinsUpdated on
     * the UI thread, and only after init.
     */
    @Override
    public long requestCoinCount()
    {
        if (!sdkInited)
        {
            return 0L;
        }

        this.runOnUiThreadIfAlive(() -> {
            long newCoinCount = CoinHelper.getCoins();

            if (JiSdkController.this.callback != null)
            {
                JiSdkController.this.callback.onCoinsUpdated(newCoinCount);
            }
        });

        return 0L;
    }

    /**
     * Returns false on every path, including after it posts the show.
     */
    public boolean showEntrance(int taskId)
    {
        if (!checkActivity())
        {
            return false;
        }

        this.activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdEntranceManager.getInstance().getEntrance(taskId).show();
            }
        });

        return false;
    }

    /**
     * Marks loading as started so that reportInGameTime may send. It then posts two UI tasks in
     * order: starting RewardSdk once init is done, then the switch handling. When the switch is
     * open, that task records the open, shows the guide tagged app_6 if it has not been shown, and
     * registers the intercept listener. The guide configs are set up last.
     */
    @Override
    public void onLoadingComplete()
    {
        this.loadingInProgress = true;
        LogUtils.debug("JiController", "loading回调结束...");

        this.runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }
            RewardSdk.getInstance().start();
        });

        this.runOnUiThreadIfAlive(new Runnable()
        {
            @Override
            public void run()
            {
                if (JiSwitch.isOpen(activity))
                {
                    JiSwitch.onSwitchOpened();

                    if (activity != null)
                    {
                        if (!RewardSdk.isGuideShown(activity))
                        {
                            // Tags follow the pattern app_ plus a suffix, which reportGuideSource
                            // and showRewardVideo also use with their own values.
                            AdListener.Builder builder = new AdListener.Builder("app_");
                            builder.append("6");
                            AdListener event = builder.build();
                            RewardSdk.showGuide(activity, false, event);
                        }
                    }
                }

                setupInterceptConfig();
            }
        });

        initRemoteConfig();
    }

    /**
     * Opens STORE_URL from the app config with a VIEW intent. A missing key falls back to the
     * empty string.
     */
    @Override
    public void openStorePage()
    {
        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> {
            Uri uri = Uri.parse(AppConfig.getConfig(activity).optString(AppConfig.Key.STORE_URL, ""));
            Intent googePlayIntent = new Intent();
            googePlayIntent.setAction("android.intent.action.VIEW");
            googePlayIntent.setData(uri);
            activity.startActivity(googePlayIntent);
        });
    }

    /**
     * Clears the flag so reportInGameTime sends nothing until onLoadingComplete runs again.
     */
    @Override
    public void resetLoadingState()
    {
        this.loadingInProgress = false;
    }

    @Override
    public ObjectMap<String, Object> getStateMap()
    {
        return this.stateMap;
    }

    /**
     * Does nothing before init. It checks the flag again inside the posted task. isTimeOk is only
     * ever set to true here.
     */
    @Override
    public void refreshNetworkState()
    {
        if (sdkInited)
        {
            this.runOnUiThreadIfAlive(() -> {
                stateMap.put("isNetworkOK", NetworkUtils.isNetworkAvailable(activity));

                if (sdkInited)
                {
                    stateMap.put("isTimeOk", true);
                }
            });
        }
    }

    /**
     * Entrance 1003 is attached to entranceContainer with layout 0 and shown. uploadAchievement
     * does the same setup but calls showAd.
     */
    @Override
    public void showAchievement()
    {
        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdEntrance entrance = AdEntranceManager.getInstance().getEntrance(1003);
                entrance.setContainer(activity.entranceContainer, 0);
                entrance.setActivity(activity);
                entrance.show();
            }
        });
    }

    /**
     * Reads the manager's field directly. This works before init because taskManager is built in
     * the constructor.
     */
    @Override
    public TaskModel getTaskModel()
    {
        return this.taskManager.taskModel;
    }

    /**
     * Answers false while getConfig returns null for the feature endpoint.
     */
    @Override
    public boolean isFeatureEnabled()
    {
        FeatureConfig config = RemoteConfig.getInstance().getConfig(AppConfig.ConfigKey.FEATURE_ENDPOINT, FeatureConfig.class);
        return config != null ? config.isEnabled() : false;
    }

    /**
     * Same as openStorePage, with MAINTAIN_URL as the target.
     */
    @Override
    public void openMaintainPage()
    {
        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> {
            Uri noVpnUri = Uri.parse(AppConfig.getConfig(activity).optString(AppConfig.Key.MAINTAIN_URL, ""));
            Intent mainTainIntent = new Intent();
            mainTainIntent.setAction("android.intent.action.VIEW");
            mainTainIntent.setData(noVpnUri);
            activity.startActivity(mainTainIntent);
        });
    }

    /**
     * The constructor stores true, so this reports true until refreshNetworkState records a real
     * check.
     */
    @Override
    public boolean isNetworkOk()
    {
        if (stateMap.containsKey("isNetworkOK"))
        {
            return (boolean)stateMap.get("isNetworkOK");
        }

        return false;
    }

    /**
     * When logging is on, the logged value and the returned value come from two separate
     * LoadingManager calls.
     */
    @Override
    public boolean allowSkipLoading()
    {
        if (LogUtils.isEnabled())
        {
            LogUtils.print("allowSkipLoading:" + LoadingManager.getInstance().allowSkipLoading());
        }

        return LoadingManager.getInstance().allowSkipLoading();
    }

    /**
     * On the UI thread, compares the stored switch state with JiSwitch.isOpen. A change from
     * closed to open re-registers the listeners and reports in-game time, and any change notifies
     * the callback. Example: stored false and now open runs resetListeners and reportInGameTime,
     * stores true, then calls onJiSwitchChanged. SelfPromotion receives the current state on every
     * run.
     */
    @Override
    public void refreshJiSwitch()
    {
        if (!sdkInited)
        {
            return;
        }

        this.runOnUiThreadIfAlive(() -> {
            // The constructor stores false under this key, so the cast always finds a Boolean.
            boolean isJiOn = (boolean)stateMap.get("isJiSwitchOpen");

            if (!isJiOn && JiSwitch.isOpen(activity))
            {
                resetListeners();
                reportInGameTime();
            }

            stateMap.put("isJiSwitchOpen", JiSwitch.isOpen(activity));

            if (isJiOn != JiSwitch.isOpen(activity))
            {
                callback.onJiSwitchChanged();
            }

            SelfPromotion.getInstance().setJiOpen(JiSwitch.isOpen(activity));
        });
    }

    /**
     * sdkInited is checked on the UI thread, after the post, so a call made just before initSdk's
     * task runs still sees false.
     */
    @Override
    public void showTaskDialog()
    {
        this.runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.showTaskDialog();
        });
    }

    /**
     * Unlike the methods around it, this does not wait for sdkInited. refreshBanner calls it
     * before re-posting bannerRefreshTask.
     */
    @Override
    public void updateTaskState()
    {
        this.runOnUiThreadIfAlive(() -> taskManager.updateState());
    }

    /**
     * Checks the activity before posting and sdkInited after, so nothing syncs before init.
     */
    @Override
    public void syncTasks()
    {
        if (!this.checkActivity())
        {
            return;
        }

        this.runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.syncTasks();
        });
    }

    /**
     * Waits two seconds after reaching the UI thread, then checks the activity and container
     * again, because either may be gone by then. The entrance gets bannerListener, so a failure
     * sets bannerNeedsRefresh for onResume to retry. The try only covers posting; an exception
     * inside the delayed runnable is not caught here.
     */
    @Override
    public void showBanner()
    {
        try
        {
            if (activity == null || activity.bannerContainer == null)
            {
                return;
            }

            this.activity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Created on the UI thread, so this Handler uses the main looper.
                    Handler delayHandler = new Handler();
                    delayHandler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (activity == null || activity.bannerContainer == null)
                            {
                                return;
                            }

                            LogUtils.debug(logTag, "showBanner, " + activity.bannerContainer);

                            AdEntrance banner = AdEntranceManager.getInstance().getEntrance(1002);

                            banner.setActivity(activity);
                            banner.setCallback(bannerListener);
                            banner.setContainer(activity.bannerContainer, R.layout.ad_banner);
                            banner.showBanner();
                        }
                    }, 2000);
                }
            });
        }
        catch (Exception ignore)
        {
        }
    }

    /**
     * Sets up entrance 1003 the same way showAchievement does, but calls showAd instead of show.
     */
    @Override
    public void uploadAchievement()
    {
        if (!checkActivity())
        {
            return;
        }

        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdEntrance entrance = AdEntranceManager.getInstance().getEntrance(1003);
                entrance.setContainer(activity.entranceContainer, 0);
                entrance.setActivity(activity);
                entrance.showAd();
            }
        });
    }

    /**
     * Runs on the UI thread in this order: add taskListener, create and add the turntable and
     * scratch listeners, send onInit with the switch state, set sdkInited, init and sync the
     * tasks, refresh network and switch state, then send onSdkReady. sdkInited is set before the
     * two refreshes, so they do not return early. An exception is printed and skips the remaining
     * steps, and sdkInited stays true if it was already set.
     */
    @Override
    public void initSdk()
    {
        this.runOnUiThreadIfAlive(() -> {
            try
            {
                RewardSdk.getInstance().addTaskListener(taskListener);
                createListeners();
                TurntableManager.getInstance().addListener(turntableListener);
                ScratchCardManager.getInstance().addListener(scratchListener);

                if (callback != null)
                {
                    callback.onInit(JiSwitch.isOpen(activity));
                }

                sdkInited = true;
                taskManager.init();
                taskManager.syncTasks();
                refreshNetworkState();
                refreshJiSwitch();

                if (callback != null)
                {
                    callback.onSdkReady();
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        });
    }

    /**
     * Reports under id 1101 with the tag app_ followed by the index. For example, index 2 gives
     * app_2.
     */
    @Override
    public void reportGuideSource(final int index)
    {
        if (!checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdListener.Builder builder = new AdListener.Builder("app_");
                builder.append("" + index);
                AdListener event = builder.build();
                StaticsReporter.report(1101, event);
            }
        });
    }

    @Override
    public void share(String url, String title)
    {
        runOnUiThreadIfAlive(() -> ShareHelper.share(this.activity, url, title, R.mipmap.app_icon));
    }

    /**
     * The outer post reaches the UI thread, where the inner runOnUiThreadIfAlive runs its task at
     * once. Both steps check that the activity is alive.
     */
    @Override
    public void shareForTask(String content, String url, int taskId)
    {
        runOnUiThreadIfAlive(() -> this.runOnUiThreadIfAlive(() -> ShareHelper.shareForTask(this.activity, content, url, R.mipmap.app_icon, taskId)));
    }

    /**
     * Same as showEntrance, but with no return value.
     */
    @Override
    public void openEntrance(int taskId)
    {
        if (!checkActivity())
        {
            return;
        }

        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdEntranceManager.getInstance().getEntrance(taskId).show();
            }
        });
    }

    /**
     * Does nothing before init. With reset false, it cancels any pending bannerRefreshTask. With
     * reset true, it updates task state, and while bannerLoopActive is set it replaces any pending
     * bannerRefreshTask with one due in 500 ms, so rapid calls collapse into one run.
     */
    public void refreshBanner(boolean reset)
    {

        if (!checkActivity())
        {
            return;
        }

        if (!sdkInited)
        {
            return;
        }
        if (!reset)
        {
            mainHandler.removeCallbacks(bannerRefreshTask);
            return;
        }

        this.updateTaskState();
        if(!bannerLoopActive)return;
        mainHandler.removeCallbacks(bannerRefreshTask);
        mainHandler.postDelayed(bannerRefreshTask,500);
    }

    /**
     * setMaxLevel overwrites this value, while setCommonParams only raises it.
     */
    public static int maxLevel;
    /**
     * This class only ever clears it. While it is false, refreshBanner stops after updating task
     * state.
     */
    public static boolean bannerLoopActive;
    /**
     * Flushes the pending tasks and clears bannerLoopActive, so later refreshBanner(true) calls
     * stop re-posting. It is skipped entirely when the activity is null.
     */
    private Runnable bannerRefreshTask = () -> {
        if(checkActivity()) {
            taskManager.flushPendingTasks();
            bannerLoopActive = false;
        }
    };

    /**
     * Forwards the layout to the task manager on the UI thread, only after init.
     */
    @Override
    public void onTaskProgress(int layout)
    {
        runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.onTaskProgress(layout);
        });
    }

    /**
     * The loader gets a callback that wraps this controller. Nothing here waits for sdkInited.
     */
    @Override
    public void loadHeadIcon(String msgCode)
    {
        runOnUiThreadIfAlive(() -> HeadIconLoader.getInstance().load(JiSdkController.this.activity, msgCode, new HeadIconCallbackImpl(JiSdkController.this)));
    }

    @Override
    public void setCallback(SdkCallback mCallback)
    {
        this.callback = mCallback;
    }

    /**
     * Each show adds one and each hide subtracts one, and the container is visible while the count
     * is above zero. Starting at 1, two hides give -1. One show then brings it to 0, which is
     * still hidden, so a second show is needed. The counter changes even when the activity is
     * null, and the view changes only when the result differs from bannerVisible.
     */
    @Override
    public void setBannerVisible(boolean show)
    {
        if (show)
        {
            bannerShowCount++;
        }
        else
        {
            bannerShowCount--;
        }

        if (!this.checkActivity())
        {
            return;
        }

        boolean check = bannerShowCount > 0;

        if (this.bannerVisible != check)
        {
            this.bannerVisible = check;
            this.activity.runOnUiThread(() -> {
                if (!checkActivity())
                {
                    return;
                }

                if (LogUtils.isEnabled())
                {
                    // Logs the argument, not the resulting visibility.
                    LogUtils.info("AndriodGameSdk", "setBannerVisible :" + show);
                }

                if (check)
                {
                    activity.bannerContainer.setVisibility(View.VISIBLE);
                }
                else
                {
                    activity.bannerContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Each task call in this group posts to the UI thread and returns early there until sdkInited
     * is set.
     */
    @Override
    public void startTask(JiTaskBean taskType)
    {
        runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.startTask(taskType);
        });
    }

    @Override
    public void addTaskCount(int addCount)
    {
        runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.addTaskCount(addCount);
        });
    }

    @Override
    public void rewardTask(JiTaskBean task, int coins)
    {
        runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.rewardTask(task, coins);
        });
    }

    /**
     * Applies the language but leaves stateMap's language entry at the constructor's choice.
     */
    @Override
    public void setLanguage(String code)
    {
        runOnUiThreadIfAlive(() -> {
            LogUtils.debug("MultiLanguageAPI", "Game Call Set Language : " + code);
            LanguageManager.getInstance().applyLanguage(activity, code);
        });
    }

    /**
     * NotificationTask receives delaySec. The Handler adds a fixed one-second wait before it runs.
     */
    public void scheduleNotification(int delaySec)
    {
        runOnUiThreadIfAlive(() -> {
            if (LogUtils.isEnabled())
            {
                LogUtils.info("Notification", "gamesdk：" + delaySec + "," + callback);
            }

            Handler delayHandler = new Handler();
            delayHandler.postDelayed(new NotificationTask(this, delaySec), 1000);
        });
    }

    /**
     * Unlike setCommonParams, this can lower the level.
     */
    @Override
    public void setMaxLevel(int level)
    {
        maxLevel = level;
    }

    @Override
    public void onOffer(String offerType)
    {
        runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.onOffer(offerType);
        });
    }

    @Override
    public void finishTask(JiTaskBean taskType)
    {
        runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.finishTask(taskType);
        });
    }

    /**
     * Opens the market page for this package, then reports resid to the task manager. There is no
     * sdkInited check.
     */
    @Override
    public void rateApp(int resid)
    {
        if (!checkActivity())
        {
            return;
        }

        runOnUiThreadIfAlive(() -> {
            MarketUtils.openMarket(activity, "market://details?id=" + activity.getPackageName(), true);
            taskManager.onRateClicked(resid);
        });
    }

    /**
     * Builds a message/rfc822 send intent to FEEDBACK_EMAIL. The subject is the app label in
     * brackets, and the body is two blank lines followed by a tag. If the label lookup fails,
     * appName stays null and prints as null.
     */
    @Override
    public void sendFeedbackEmail()
    {
        if (!checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> {
            Context context = activity;
            String packageName = context.getPackageName();
            String email = AppConfig.getConfig(activity).optString(AppConfig.Key.FEEDBACK_EMAIL, "");
            Intent sendEmailIntent = new Intent(Intent.ACTION_SEND);

            String versionName;
            int versionCode;
            String appName = null;

            versionCode = PackageUtils.getVersionCode(context, packageName);
            versionName = PackageUtils.getVersionName(context, packageName);

            try
            {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);

                if (ai != null)
                {
                    appName = pm.getApplicationLabel(ai).toString();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            int gameday = DayUtils.getDayIndex(context, System.currentTimeMillis());
            String name = Build.MODEL;
            String appver = Build.VERSION.RELEASE;
            String title = "[" + appName + "]";
            // Example: label Dogs, version 1.2 with code 12, day 3, model X1 and release 11 give
            // [GP]-[Dogs]-[V1.2(12)_D3]-[X1_11].
            String message = "\n\n[GP]-[" + appName + "]-[" + "V" + versionName + "(" + versionCode + ")" + "_" + "D" + gameday + "]" + "-" + "[" + name + "_" + appver + "]";

            sendEmailIntent.setType("message/rfc822");
            sendEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            sendEmailIntent.putExtra(Intent.EXTRA_TEXT, message);

            try
            {
                // Started from the activity, so no new-task flag is needed. When no mail app can
                // handle the intent, the thrown error is printed.
                context.startActivity(sendEmailIntent);
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
        });
    }

    /**
     * Type 512 sends a normal tracker event and 513 an instant one. Any other type is logged when
     * logging is on but sends nothing. The activity is checked both before and after the post.
     */
    @Override
    public void logEvent(int type, String name)
    {
        if (LogUtils.isEnabled())
        {
            LogUtils.debug(this.logTag, "logEvent:" + type + "," + name);
        }

        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> {
            if (!checkActivity())
            {
                return;
            }

            if (type == 512)
            {
                TrackEvent ev = EventTracker.getInstance().createEvent(name);
                ev.send();
            }
            else if (type == 513)
            {
                TrackEvent ev = EventTracker.getInstance().createInstantEvent(name);
                ev.send();
            }
        });
    }

    /**
     * Same type handling as logEvent, with value under eb_key1.
     */
    @Override
    public void logEventWithValue(int type, String name, int value)
    {
        if (LogUtils.isEnabled())
        {
            LogUtils.debug(this.logTag, "logEvent:" + type + "," + name + "," + value);
        }

        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> {
            if (!checkActivity())
            {
                return;
            }

            if (type == 512)
            {
                TrackEvent ev = EventTracker.getInstance().createEvent(name);
                ev.put("eb_key1", Integer.valueOf(value));
                ev.send();
            }
            else if (type == 513)
            {
                TrackEvent ev = EventTracker.getInstance().createInstantEvent(name);
                ev.put("eb_key1", Integer.valueOf(value));
                ev.send();
            }
        });
    }

    /**
     * A null data map throws at the containsKey call, before the later null checks are reached.
     * g_ad_rewards_all is rewritten in the caller's own map before logging, so both the log line
     * and the sent event carry the total. The action goes under eb_key1, then every data entry is
     * copied into the event's params.
     */
    @Override
    public void logEventWithAction(int type, String name, String action, ObjectMap<String, Object> data)
    {
        if (data.containsKey("g_ad_rewards_all"))
        {
            data.put("g_ad_rewards_all", getRewardsTotal(data));
        }

        if (LogUtils.isEnabled())
        {
            LogUtils.debug(this.logTag, "logEvent:" + type + "," + name + "," + action + "(" + data + ")");
        }

        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> {
            if (!checkActivity())
            {
                return;
            }

            if (type == 512)
            {
                TrackEvent ev = EventTracker.getInstance().createEvent(name);
                ev.put("eb_key1", action);
                if (data != null)
                {
                    for (ObjectMap.Entry<String, Object> entry : data)
                    {
                        ev.getParams().put(entry.key, entry.value);
                    }
                }
                ev.send();
            }
            else if (type == 513)
            {
                TrackEvent ev = EventTracker.getInstance().createInstantEvent(name);
                ev.put("eb_key1", action);
                if (data != null)
                {
                    for (ObjectMap.Entry<String, Object> entry : data)
                    {
                        ev.getParams().put(entry.key, entry.value);
                    }
                }
                ev.send();
            }
        });
    }

    /**
     * Same total rewrite and type handling as logEventWithAction, without any eb key.
     */
    @Override
    public void logEventWithParams(int type, String name, ObjectMap<String, Object> data)
    {
        if (data.containsKey("g_ad_rewards_all"))
        {
            data.put("g_ad_rewards_all", getRewardsTotal(data));
        }

        if (LogUtils.isEnabled())
        {
            LogUtils.debug(this.logTag, "logEvent:" + type + "," + name + "(" + data + ")");
        }

        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> {
            if (!checkActivity())
            {
                return;
            }

            if (type == 512)
            {
                TrackEvent ev = EventTracker.getInstance().createEvent(name);
                if (data != null)
                {
                    for (ObjectMap.Entry<String, Object> entry : data)
                    {
                        ev.getParams().put(entry.key, entry.value);
                    }
                }
                ev.send();
            }
            else if (type == 513)
            {
                TrackEvent ev = EventTracker.getInstance().createInstantEvent(name);
                if (data != null)
                {
                    for (ObjectMap.Entry<String, Object> entry : data)
                    {
                        ev.getParams().put(entry.key, entry.value);
                    }
                }
                ev.send();
            }
        });
    }

    /**
     * Same as logEventWithParams, with the int value under eb_key1.
     */
    @Override
    public void logEventWithValueAndParams(int type, String name, int value, ObjectMap<String, Object> data)
    {
        if (data.containsKey("g_ad_rewards_all"))
        {
            data.put("g_ad_rewards_all", getRewardsTotal(data));
        }

        if (LogUtils.isEnabled())
        {
            LogUtils.debug(this.logTag, "logEvent:" + type + "," + name + "," + value + "(" + data + ")");
        }

        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> {
            if (!checkActivity())
            {
                return;
            }

            if (type == 512)
            {
                TrackEvent ev = EventTracker.getInstance().createEvent(name);
                ev.put("eb_key1", Integer.valueOf(value));
                if (data != null)
                {
                    for (ObjectMap.Entry<String, Object> entry : data)
                    {
                        ev.getParams().put(entry.key, entry.value);
                    }
                }
                ev.send();
            }
            else if (type == 513)
            {
                TrackEvent ev = EventTracker.getInstance().createInstantEvent(name);
                ev.put("eb_key1", Integer.valueOf(value));
                if (data != null)
                {
                    for (ObjectMap.Entry<String, Object> entry : data)
                    {
                        ev.getParams().put(entry.key, entry.value);
                    }
                }
                ev.send();
            }
        });
    }

    /**
     * value1 goes under eb_key1 and value2 under eb_key2, with the usual 512 and 513 split.
     */
    @Override
    public void logEventWithValues(int type, String name, int value1, int value2)
    {
        if (LogUtils.isEnabled())
        {
            LogUtils.debug(this.logTag, "logEvent:" + type + "," + name + "," + value1 + "," + value2);
        }

        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> {
            if (!checkActivity())
            {
                return;
            }

            if (type == 512)
            {
                TrackEvent ev = EventTracker.getInstance().createEvent(name);
                ev.put("eb_key1", Integer.valueOf(value1));
                ev.put("eb_key2", Integer.valueOf(value2));
                ev.send();
            }
            else if (type == 513)
            {
                TrackEvent ev = EventTracker.getInstance().createInstantEvent(name);
                ev.put("eb_key1", Integer.valueOf(value1));
                ev.put("eb_key2", Integer.valueOf(value2));
                ev.send();
            }
        });
    }

    /**
     * Combines logEventWithValues and logEventWithParams. A null data map throws at the first
     * line, as in the other map-taking methods.
     */
    @Override
    public void logEventWithValuesAndParams(int type, String name, int value1, int value2, ObjectMap<String, Object> data)
    {
        if (data.containsKey("g_ad_rewards_all"))
        {
            data.put("g_ad_rewards_all", getRewardsTotal(data));
        }

        if (LogUtils.isEnabled())
        {
            LogUtils.debug(this.logTag, "logEvent:" + type + "," + name + "," + value1 + "," + value2 + "(" + data + ")");
        }

        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> {
            if (!checkActivity())
            {
                return;
            }

            if (type == 512)
            {
                TrackEvent ev = EventTracker.getInstance().createEvent(name);
                ev.put("eb_key1", Integer.valueOf(value1));
                ev.put("eb_key2", Integer.valueOf(value2));
                if (data != null)
                {
                    for (ObjectMap.Entry<String, Object> entry : data)
                    {
                        ev.getParams().put(entry.key, entry.value);
                    }
                }
                ev.send();
            }
            else if (type == 513)
            {
                TrackEvent ev = EventTracker.getInstance().createInstantEvent(name);
                ev.put("eb_key1", Integer.valueOf(value1));
                ev.put("eb_key2", Integer.valueOf(value2));
                if (data != null)
                {
                    for (ObjectMap.Entry<String, Object> entry : data)
                    {
                        ev.getParams().put(entry.key, entry.value);
                    }
                }
                ev.send();
            }
        });
    }

    /**
     * Returns the stored flag for the keys set in the constructor, and defaultOn for any other
     * key.
     */
    @Override
    public boolean getBoolConfig(String feature, boolean defaultOn)
    {
        if (this.boolConfig.containsKey(feature))
        {
            return this.boolConfig.get(feature);
        }
        else
        {
            return defaultOn;
        }
    }

    /**
     * The icon shows only when asked and the window has focus at the time the task runs. maxLevel
     * is passed along with it.
     */
    @Override
    public void showSelfPromotion(boolean show)
    {
        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> SelfPromotion.getInstance().showIcon(show && activity.hasWindowFocus(), maxLevel));
    }

    /**
     * The turntable and scratch listeners reach the task manager through this method.
     */
    @Override
    public void updateTask(JiTaskBean taskType)
    {
        runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.updateTask(taskType);
        });
    }

    /**
     * Does not wait for sdkInited, unlike updateTask.
     */
    @Override
    public void updateProduction(int coins, String status, int percent, int worker)
    {
        runOnUiThreadIfAlive(() -> taskManager.updateProduction(coins, status, percent, worker));
    }

    // Posts to the UI thread only while the activity is still alive
    private void runOnUiThreadIfAlive(Runnable runnable)
    {
        // On the UI thread, runOnUiThread runs the task at once; from other threads it is queued.
        // Work for a null or finishing activity is dropped without notice.
        if (activity != null && !activity.isFinishing())
        {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Passes all five offer fields to the task manager after init.
     */
    @Override
    public void reportOffer(JiTaskBean offerType, String filepath, String offerId, String campaignId, String redeemFilepath)
    {
        runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.reportOffer(offerType, filepath, offerId, campaignId, redeemFilepath);
        });
    }

    /**
     * Passes the click details to the task manager after init.
     */
    @Override
    public void reportOfferClick(JiTaskBean offerType, String adId, String offerId, String reward)
    {
        runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.reportOfferClick(offerType, adId, offerId, reward);
        });
    }

    /**
     * Head and MoneyCountBg both open GameZhuanActivity and record the open. Roulette and
     * ScratchCard pass the fixed source 3, and NewYear posts an empty task. Other values do
     * nothing, and a null entrance throws at the switch.
     */
    @Override
    public void onEntranceClicked(EntranceButtonType entrance)
    {
        switch (entrance)
        {
            case Withdraw:
                this.runOnUiThreadIfAlive(() ->
                        CashOutActivity.start(JiSdkController.this.activity));
                break;
            case Head:
                this.runOnUiThreadIfAlive(() -> {
                    GameZhuanActivity.start(JiSdkController.this.activity);
                    ZhuanEntranceTracker.getInstance().onEntranceOpened();
                });
                break;
            case MoneyCountBg:
                this.runOnUiThreadIfAlive(() -> {
                    GameZhuanActivity.start(JiSdkController.this.activity);
                    ZhuanEntranceTracker.getInstance().onEntranceOpened();
                });
                break;

            case Roulette:
                this.runOnUiThreadIfAlive(() -> JiSwitch.openTurntable(JiSdkController.this.activity, "3"));
                break;
            case ScratchCard:
                this.runOnUiThreadIfAlive(() -> JiSwitch.openScratchCard(JiSdkController.this.activity, "3"));
                break;

            case NewYear:
                this.runOnUiThreadIfAlive(() -> {});
                break;

            default:
                break;
        }
    }

    /**
     * Roulette and ScratchCard pass the caller's source. The two guide entries do nothing while
     * CoinHelper blocks guides. Otherwise the callback hears -1 and false before the guide shows.
     */
    @Override
    public void onEntranceClickedWithSource(EntranceButtonType entrance, String source)
    {
        switch (entrance)
        {
            case Roulette:
                this.runOnUiThreadIfAlive(() -> JiSwitch.openTurntable(JiSdkController.this.activity, source));
                break;
            case ScratchCard:
                this.runOnUiThreadIfAlive(() -> JiSwitch.openScratchCard(JiSdkController.this.activity, source));
                break;
            case GuideMail:
                this.runOnUiThreadIfAlive(() -> {
                    if (CoinHelper.isGuideBlocked())
                    {
                        return;
                    }

                    if (callback != null)
                    {
                        callback.onMailGuideClicked(-1, false);
                    }

                    MailRewardGuide.getInstance().show();
                });
                break;
            case GuideFB:
                this.runOnUiThreadIfAlive(() -> {
                    if (CoinHelper.isGuideBlocked())
                    {
                        return;
                    }

                    if (callback != null)
                    {
                        callback.onFbGuideClicked(-1, false);
                    }

                    FbFollowGuide.getInstance().show();
                });
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the type and count after init.
     */
    @Override
    public void updateTaskCount(int type, int addCount)
    {
        runOnUiThreadIfAlive(() -> {
            if (!sdkInited)
            {
                return;
            }

            taskManager.updateTaskCount(type, addCount);
        });
    }

    /**
     * Keeps the caller's map itself and adds the four ad counters to it as strings, so the
     * caller's map changes too. g_level must be present and numeric, or parseInt throws after the
     * counters are written. maxLevel only rises: with maxLevel 7, g_level 5 keeps 7 and g_level 9
     * sets 9.
     */
    @Override
    public void setCommonParams(HashMap<String, String> params)
    {
        commonParams = params;
        commonParams.put("video_times", "" + AdStats.getInstance().getCounter().getVideoTimes());
        commonParams.put("native_times", "" + AdStats.getInstance().getCounter().getNativeTimes());
        commonParams.put("full_times", "" + AdStats.getInstance().getCounter().getFullTimes());
        commonParams.put("banner_times", "" + AdStats.getInstance().getCounter().getBannerTimes());
        int level = Integer.parseInt(params.get("g_level"));

        if (level > maxLevel)
        {
            maxLevel = level;
        }
    }

    /**
     * Defaults to 0 until showInterstitial stores a task id.
     */
    private int interstitialTaskId;

    @Override
    public void showInterstitial(int taskId)
    {
        if (!this.checkActivity())
        {
            return;
        }

        // onInterstitialClosed reports the shown taskId, and destroy removes the interstitial
        // callback under the same id.
        this.interstitialTaskId = taskId;
        this.activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The same interstitialListener is set on each entrance shown. On close, it
                // reports whichever id was stored last.
                AdEntrance entrance = AdEntranceManager.getInstance().getEntrance(taskId);
                entrance.setCallback(interstitialListener);
                entrance.showAd();
            }
        });
    }

    /**
     * Always returns false; the result arrives through rewardListener's onRewarded. Every reward
     * ad uses id 1101, and txtid only becomes the tag suffix: txtid 4 gives app_4.
     */
    @Override
    public boolean showRewardVideo(int txtid)
    {
        if (!this.checkActivity())
        {
            return false;
        }

        this.pendingRewardValue = txtid;
        this.pendingRewardId = 1101;
        this.activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                AdListener.Builder builder = new AdListener.Builder("app_");
                builder.append(String.valueOf(pendingRewardValue));
                AdListener event = builder.build();
                RewardSdk.getAdManager().showRewardAd(pendingRewardId, activity, new RewardCallbackWrapper(rewardListener), event);
            }
        });
        return false;
    }

    /**
     * These three callbacks stay null until initAdListeners runs. showRewardVideo,
     * showInterstitial, showBanner and destroy pass whatever they hold.
     */
    private AdCallback rewardListener;
    private AdCallback interstitialListener;
    private AdCallback bannerListener;
    /**
     * Built by createListeners in initSdk, so they are null before it runs.
     */
    private CoinListener turntableListener;
    private ScratchCountListener scratchListener;
    private final TaskChangeListener taskListener;
    /**
     * Set by initSdk on the UI thread and never cleared in this class. It is also read from
     * calling threads, as in isJiSwitchOpen.
     */
    private boolean sdkInited;
    /**
     * Set when the banner fails and cleared by onResume just before it retries.
     */
    private boolean bannerNeedsRefresh = false;

    /**
     * Must run before an ad is shown, or null callbacks are passed. The reward listener forwards
     * only successful rewards, with the placement id. The interstitial listener reports the last
     * shown task id when the ad closes. The banner listener only marks a retry for onResume.
     */
    public void initAdListeners()
    {
        this.rewardListener = new AdCallback()
        {
            @Override
            public void onRewarded(AdInfo ad, RewardResult reward)
            {
                LogUtils.debug(logTag, "onRewarded=======" + ad.getPlacementId() + ": " + reward.isSuccess());

                if (reward.isSuccess())
                {
                    SdkCallback mCallback = callback;

                    if (mCallback != null)
                    {
                        mCallback.onRewardedAd(ad.getPlacementId(), true);
                    }
                }
            }
        };

        this.interstitialListener = new AdCallback()
        {
            @Override
            public void onAdClosed(AdInfo ad)
            {
                SdkCallback mCallback;

                if ((mCallback = JiSdkController.this.callback) != null)
                {
                    mCallback.onInterstitialClosed(JiSdkController.this.interstitialTaskId);
                }
            }
        };

        this.bannerListener = new AdCallback()
        {
            @Override
            public void onAdFailed(AdError error)
            {
                bannerNeedsRefresh = true;
            }
        };
    }

    private int getRewardsTotal(ObjectMap<String, Object> data)
    {
        // The session reward count is added to the caller's value, the rewards of earlier
        // sessions. The value must be an Integer, or the cast fails. Example: 3 in the data plus
        // 2 this session sends 5.
        return (int)data.get("g_ad_rewards_all") + SessionRewards.getInstance().getRewardCount();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any result but the Facebook page's is the share for task's, whose request code is the
        // task id.
        if (requestCode != FbFollowGuide.REQUEST_CODE)
        {
            // Posted through the main handler, so the task runs after this method, including the
            // guide's handling below.
            mainHandler.post(new DelayedCallbackTask(this, resultCode));
        }
        // Called for every result, whatever the request code.
        FbFollowGuide.getInstance().handleActivityResult();
    }

    @Override
    public void onLoadingCreated()
    {
    }

    // The loading scene is on screen: the loading callback runs from here
    @Override
    public void afterLoadingShown()
    {
        onLoadingComplete();
    }

    /**
     * Feeds the same counter as setBannerVisible, so enable and disable calls count together with
     * show and hide.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        setBannerVisible(enabled);
    }

    @Override
    public void onLaunchAgain()
    {
    }

    @Override
    public void onEnterGameAgain()
    {
    }

    @Override
    public void showPrivacyPolicy()
    {
        // Uses the RemoteConfigs key name to look the address up in the app config.
        openClientUrl(RemoteConfigs.ConfigKeys.privacyUrlKey);
    }

    @Override
    public void showTerms()
    {
        openClientUrl(RemoteConfigs.ConfigKeys.termsUrlKey);
    }

    // Opens the page whose address the client config holds under key
    private void openClientUrl(String key)
    {
        if (!this.checkActivity())
        {
            return;
        }

        this.activity.runOnUiThread(() -> {
            // A missing key parses the empty string into the Uri.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getConfig(activity).optString(key, "")));
            activity.startActivity(intent);
        });
    }

    @Override
    public void logAdEvent(String tag)
    {
        // Always sends a normal, type 512 event with no value or params.
        logEvent(512, tag);
    }

}
