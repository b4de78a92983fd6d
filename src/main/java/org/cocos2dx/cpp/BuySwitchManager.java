/*
 * Decides a startup status and sets ready, either at once or when a remote config arrives or a
 * timeout fires. start must run first: when the stored flag is already set it ends at status 0;
 * otherwise it stores the flag, ends at status 1 when offline, or arms a 5-second timer and
 * requests the config. onConfigChanged cancels that timer, then either finishes at once for buy
 * users or arms a second timer bounded by the config's load time. Handler messages and the
 * callback share status, ready and timeoutHandler, and ready can be set before the final status is
 * known.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.midp.fwk.utils.AttributionInfo;
import com.midp.fwk.utils.LogUtils;
import com.midp.fwk.utils.NetworkUtils;
import com.midp.fwk.utils.PrefsStore;
import com.midp.fwk.utils.PrefsUtils;

import unnamed.ConfigCallback;
import unnamed.ConfigCenter;
import unnamed.EventTracker;
import unnamed.NoNetworkDialog;
import unnamed.RewardCenter;
import unnamed.TrackedEvent;

public class BuySwitchManager implements ConfigCallback {
    /**
     * Lazily built singleton; volatile lets the double-checked lock in getInstance publish a fully
     * constructed instance to other threads.
     */
    private static volatile BuySwitchManager switchManager;
    private int abId;
    private Context appContext;
    private boolean cachedSwitch;
    //开始时间
    private long startTime;
    private boolean switchEnabled;
    private boolean ready;//配置完成

    /**
     * 0 flag already stored, 1 no network, 2 first timer expired, 3 or 5 second timer expired for
     * a non-buy or buy user, 4 buy user with RewardCenter available when the config arrived.
     */
    private int status;

    private PrefsStore preferences;

    /**
     * The no-argument Handler binds to the constructing thread's looper; start swaps in a subclass
     * only on the network path, so after an early return this one stays, with nothing queued.
     */
    private Handler timeoutHandler = new Handler();

    public static BuySwitchManager getInstance() {
        if (switchManager == null) {
            synchronized (BuySwitchManager.class) {
                if (switchManager == null) {
                    switchManager = new BuySwitchManager();
                }
            }
        }
        return switchManager;
    }

    public boolean getReady() {
        return this.ready;
    }

    public boolean getSwitchEnabled() {
        return this.switchEnabled;
    }

    private void onReady(int newStatus) {

        // Status 0 is not reported as a startup event; statuses 1 to 5 are, with elapsed seconds
        // capped at 15.
        if (newStatus > 0) {
            logEvent("starup_enter", newStatus + "", "" + elapsedSeconds(15));
        }

        this.status = newStatus;
        // ready can be set more than once: timer 99 sets it with status 2, and a later timer 100
        // or config callback then overwrites status.
        ready = true;
        if (LogUtils.isEnabled()) {

            LogUtils.debug("BuySwitchMagager", "status ready--time:" + elapsedSeconds(100));
        }
    }

    public void start(int id, Context context) {

        if (LogUtils.isEnabled()) {
            LogUtils.debug("BuySwitchMagager", "start");
        }
        this.abId = id;
        // Keeping the application context stops the singleton from holding on to an activity.
        this.appContext = context.getApplicationContext();
        this.preferences = PrefsUtils.getDefault(context);

        this.startTime = System.currentTimeMillis();//计时
        this.switchEnabled = true;
        this.ready = false;
        this.status = 0;
        // Once this stored flag is true, every later start skips the request and ends at status 0
        // with switchEnabled false.
        this.cachedSwitch = preferences.getBoolean("get_buy_switch", false);//是否请求过
        if (this.cachedSwitch) {
            this.switchEnabled = false;
            onReady(0);
            return;
        }

        cachedSwitch = true;
        // The flag is stored before the request, so a launch killed mid-request still counts as
        // having requested.
        preferences.putBoolean("get_buy_switch", true);//标识已请求

        logEvent("starup_icon", "", "");
        if (!NetworkUtils.isConnected(context)) {
            onReady(1);
            if (LogUtils.isEnabled()) {
                LogUtils.debug("BuySwitchMagager", "network fail：time：" + elapsedSeconds(100));
            }
            return; //网络异常不拉取了，走原流程
        }
        // Built on the caller's thread, so both timeouts run on that thread's looper, which must
        // exist.
        timeoutHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    // The ab timing event is sent with key1 2 here and 1 on success in
                    // onConfigChanged.
                    case 99://abtest默认值超时，仍然走下去
                        logEvent("starup_abtime", 2 + "", "" + elapsedSeconds(5));
                        onReady(2);
                        if (LogUtils.isEnabled()) {
                            LogUtils.debug("BuySwitchMagager", "get time ab fail：time：" + elapsedSeconds(100));
                        }
                        break;
                    case 100://拉取超时
                        // Buy users get 5 and others 3, so the timeout status still reflects
                        // attribution.
                        boolean vip = AttributionInfo.getInstance(BuySwitchManager.this.appContext).isBuyUser();
                        onReady(vip ? 5 : 3);
                        if (LogUtils.isEnabled()) {
                            LogUtils.debug("BuySwitchMagager", "get switch ab fail：time：" + elapsedSeconds(100));
                        }
                        break;
                }
            }
        };
        // Message 99 is the 5-second wait for the config; onConfigChanged cancels it if the config
        // arrives first.
        timeoutHandler.sendEmptyMessageDelayed(99, 5000);//5s默认时间

        ConfigCenter.getInstance().request(this.abId, this, true);//发起拉取请求
    }

    public int getStatus() {
        return this.status;
    }

    public boolean showNoNetworkDialogIfNeeded(Activity activity) {
        if (NetworkUtils.isConnected(activity)) {
            return false;
        }
        new NoNetworkDialog(activity).show();
        return true;
    }

    private BuySwitchManager() {
    }

    /**
     * An empty event name sends nothing, and empty keys are left out of the event; a tracker is
     * created from the stored app context when none exists, so start must have run first.
     */
    private void logEvent(String eventName, String key1, String key2) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        EventTracker tracker = EventTracker.getInstance();
        if (tracker == null) {
            tracker = EventTracker.create(this.appContext.getApplicationContext());
        }
        TrackedEvent ev = tracker.event(eventName);
        if (!TextUtils.isEmpty(key1)) {
            ev.put("eb_key1", key1);
        }
        if (!TextUtils.isEmpty(key2)) {
            ev.put("eb_key2", key2);
        }
        ev.send();
    }

    private int elapsedSeconds(int maxValue) {
        // Whole seconds plus one, capped: 3400 ms gives 3 + 1 = 4, and 20000 ms with maxValue 15
        // gives 15; abs keeps a clock moved backwards from giving a negative count.
        return Math.min(((int) Math.abs(System.currentTimeMillis() - this.startTime)) / 1000 + 1, maxValue);
    }

    @Override
    public void onConfigChanged(int id, boolean fromCache) {
        // A null config makes the callback do nothing, leaving any pending timer to decide the
        // status.
        AbTestConfig config = ConfigCenter.getInstance().getConfig(this.abId, AbTestConfig.class);
        if (config != null) {
            if (LogUtils.isEnabled()) {
                LogUtils.debug("BuySwitchMagager", "ab onSuccess：time：" + elapsedSeconds(100)
                        + "--content:" + config.toString()
                        + "--isbuy:" + AttributionInfo.getInstance(this.appContext).isBuyUser()
                        + "--mediasource:" + AttributionInfo.getInstance(this.appContext).getMediaSource()
                        + "--compaign:" + AttributionInfo.getInstance(this.appContext).getCampaign()
                );
            }
            // Only a callback arriving while 99 is still pending logs success with key1 1; later
            // calls, or calls after 99 fired, skip this.
            if (timeoutHandler.hasMessages(99)) {
                timeoutHandler.removeMessages(99);
                logEvent("starup_abtime", 1 + "", "" + elapsedSeconds(5));
                if (LogUtils.isEnabled()) {
                    LogUtils.debug("BuySwitchMagager", "get time ab success：time：" + elapsedSeconds(100));
                }
            }

            //vip用户直接走下去
            boolean isVip = AttributionInfo.getInstance(this.appContext).isBuyUser();
            // Buy users with RewardCenter available finish at once with status 4 and cancel any
            // pending 100.
            if (isVip && RewardCenter.isAvailable()) {
                timeoutHandler.removeMessages(100);
                onReady(4);
                if (LogUtils.isEnabled()) {
                    LogUtils.debug("BuySwitchMagager", "get switch ab success：time：" + elapsedSeconds(100));
                }
                return;
            }

            // This check keeps repeated callbacks, such as a cached config followed by a fresh
            // one, from re-arming 100.
            if (!timeoutHandler.hasMessages(100)) {
                // load_time seconds capped at 15 s: 8 gives 8000 ms, 20 gives 15000 ms, and 0
                // fires at once.
                long time = Math.min(15000l, config.getLoadingTime() * 1000l);
                timeoutHandler.sendEmptyMessageDelayed(100, time); //15s兜底
            }


        }
    }

}
