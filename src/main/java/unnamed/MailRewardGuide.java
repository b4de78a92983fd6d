/*
 * Singleton that gates a mail-for-reward entry using persisted flags and a remote A/B config.
 * start checks the stored state and, unless already finished, hides the entry and subscribes to
 * config for serverId. The callback shows the entry only when both switches equal 1. onIconClick,
 * submitMail and giveReward each refuse to act until prefs exist, the A/B reply, if requested, is
 * in and enabled, and entryOpen is true. Visibility changes are reported to the listener on the UI
 * thread.
 */
package unnamed;

import android.app.Activity;

import com.midp.fwk.utils.LogUtil;
import com.midp.fwk.utils.SpStore;
import com.midp.fwk.utils.SpUtil;
import com.midp.fwk.utils.TimeUtil;

import org.json.JSONObject;

public class MailRewardGuide {

	/**
	 * abRequested is set once start subscribes; then actions also need abReceived (set by the
	 * callback) and abEnabled.
	 */
	private boolean abEnabled = false;
	private boolean abReceived;
	private boolean abRequested;

	private Activity activity;
	private String logTag = "GuideAcMail";
	private SpStore prefs;
	/**
	 * Keys in the "MSGAcGetMail" preference store: rewarded, timed out, submitted, and the first
	 * entry-click time in ms.
	 */
	private String rewardedKey = "sp_has_rewarded", timeOverKey = "sp_has_time_over";
	private String submitKey = "sp_has_submit";
	private String overTimeFromKey = "sp_over_time_from";
	private MailRewardListener listener;
	private boolean entryOpen = false;
	private static MailRewardGuide instance;
	private int serverId = -1;
	/**
	 * Runs on each config change for serverId and recomputes abEnabled from the latest config.
	 */
	private ConfigCallback configCallback = new ConfigCallback() {
		@Override
		public void onConfigChanged(int id, boolean fromCache) {
			LogUtil.d(logTag, "AB\u56de\u8c03 ServerID = " + serverId);
			if (serverId > 0) {
				abReceived = true;
				JSONObject jsonObj = ConfigCenter.getInstance().getConfig(serverId);
				if (jsonObj != null) {
					if (LogUtil.isDebug()) {
						LogUtil.d(logTag, jsonObj.toString());
					}
					// 获取两个开关：email_icon_switch，lucky_gold_switch
					boolean moduleOpen = jsonObj.optInt("email_icon_switch", 2) == 1;
					boolean switchOpen = jsonObj.optInt("lucky_gold_switch", 2) == 1;
					abEnabled = moduleOpen && switchOpen;
					LogUtil.d(logTag, "AB开关 = " + abEnabled + " (模块开关 = " + moduleOpen + " 赚赚开关 = " + switchOpen + ")");
					if (listener != null) {
						setEntryVisible(abEnabled);
					}
				} else {
					LogUtil.d(logTag, "AB错误，数据为空");
				}
			} else {
				LogUtil.d(logTag, "AB错误，ServerID = " + serverId);
			}
		}
	};

	private MailRewardGuide() {
	}

	private boolean hasRewarded() {
		if (prefs.getBoolean(rewardedKey, false)) {
			LogUtil.d(logTag, "已经获取奖励了");
			return true;
		}
		return false;
	}

	private boolean hasSubmitted() {
		boolean submitted = prefs.getBoolean(submitKey, false);
		LogUtil.d(logTag, "是否有提交点击 = " + submitted);
		return submitted;
	}

	/**
	 * Window is 24*60*60*1000 = 86,400,000 ms from the first click; e.g. a click at T checked at
	 * T+90,000,000 is over. Math.abs makes a backward clock jump count too. Once over, the flag is
	 * stored so later checks stay true.
	 */
	private boolean isTimeOver() {
		long firstClickTime = prefs.getLong(overTimeFromKey, 0L);
		if (prefs.getBoolean(timeOverKey, false) || 
				(firstClickTime > 0 && Math.abs(now() - firstClickTime) > 24 * 60 * 60 * 1000)) {
			prefs.putBoolean(timeOverKey, true);
			LogUtil.d(logTag, "已经超过24小时了, 最后点击入口时间 = " + TimeUtil.format(firstClickTime));
			return true;
		}
		return false;
	}

	private long now() {
		return System.currentTimeMillis();
	}

	public static MailRewardGuide getInstance() {
		if (instance == null) {
			synchronized (MailRewardGuide.class) {
				if (instance == null) {
					instance = new MailRewardGuide();
				}
			}
		}
		return instance;
	}
	
	private boolean hasRecordedEntry() {
		return prefs.getLong(overTimeFromKey, 0L) != 0;
	}

	/**
	 * ServerID由接入方传，用于获取AB配置
	 */
	public void start(Activity activity, int serverId, MailRewardListener listener) {
		// Invalid arguments leave all earlier state untouched.
		if (serverId <= 0 || activity == null || activity.isFinishing() || listener == null) {
			LogUtil.d(logTag, "Start 参数非法");
			return;
		}
		
		this.activity = activity;
		this.serverId = serverId;
		this.listener = listener;
		if (prefs == null) {
			prefs = SpUtil.get(activity.getApplicationContext(), "MSGAcGetMail");
		}
		if (hasRewarded()) {
			setEntryVisible(false);
			return;
		}
		if (hasSubmitted()) {
			setEntryVisible(false);
			return;
		}
		if (isTimeOver()) {
			if (!hasSubmitted()) {
				setEntryVisible(false);
				return;
			}
		}
		// Entry stays hidden until the config callback runs; passing true to addListener is left
		// to ConfigCenter.
		abRequested = true;
		abReceived = false;
		setEntryVisible(false);
		LogUtil.d(logTag, "监听AB... ServerID = " + serverId);
		ConfigCenter.getInstance().addListener(serverId, configCallback, true);
	}

	/**
	 * 发放奖励，仅在入口开放时生效
	 */
	public void giveReward() {
		// entryOpen can only become true through setEntryVisible(true), which only the config
		// callback calls, and only with abEnabled true.
		if (prefs == null) {
			LogUtil.e(logTag, "动作：发放奖励- " + "请先初始化！！！");
			return;
		}
		if (hasRewarded()) {
			return;
		}
		if (abRequested) {
			if (!abReceived) {
				LogUtil.e(logTag, "动作：发放奖励- " + "AB 还没回来");
				return;
			}
			if (!abEnabled) {
				LogUtil.e(logTag, "动作：发放奖励- AB开关 = " + abEnabled);
				return;
			}
		}
		if (!entryOpen) {
			LogUtil.e(logTag, "动作：发放奖励- " + "入口没有开放 ！！");
			return;
		}
		// Reward is stored before the entry is hidden, so repeat calls return at the hasRewarded
		// check.
		prefs.putBoolean(rewardedKey, true);
		LogUtil.e(logTag, "动作：发放奖励- " + " 成功");
		if (hasRewarded()) {
			setEntryVisible(false);
		}
	}

	public void onIconClick() {
		if (prefs == null) {
			LogUtil.e(logTag, "动作：点击Icon入口- " + "请先初始化！！！");
			return;
		}
		if (hasRewarded()) {
			setEntryVisible(false);
			return;
		}
		if (isTimeOver()) {
			if (!hasSubmitted()) {
				setEntryVisible(false);
				return;
			}
		}
		if (abRequested) {
			if (!abReceived) {
				LogUtil.e(logTag, "动作：点击Icon入口- " + "AB 还没回来");
				return;
			}
			if (!abEnabled) {
				LogUtil.e(logTag, "动作：点击Icon入口- AB开关 = " + abEnabled);
				return;
			}
		}
		if (!entryOpen) {
			LogUtil.e(logTag, "动作：点击Icon入口- " + "入口没有开放 ！！");
			return;
		}
		// Only the first allowed click is stored; it starts the 24-hour window and makes
		// isAddNewEntry false from then on.
		long firstClickTime = prefs.getLong(overTimeFromKey, 0L);
		long now = now();
		if (firstClickTime <= 0) {
			prefs.putLong(overTimeFromKey, now);
			LogUtil.d(logTag, "动作：点击Icon入口- " + "记录过第一次的点击时间 = " + TimeUtil.format(now));
		} else {
			LogUtil.d(logTag, "动作：点击Icon入口- " + "已经记录，不能更改 记录 = " + TimeUtil.format(firstClickTime));
		}
		
		// The dialog is skipped if the listener reports mail as handled or the activity is gone by
		// the time this runs.
		UiThreads.runOnUiThread(() -> {
			if (listener != null) {
				if (listener.isMailHandled()) {
					return;
				}
				if (activity != null && !activity.isFinishing()) {
					GuideDialog guideDialog = new GuideDialog(activity, listener.getRewardAmount());
					guideDialog.setListener(new MailDialogListener(this));
					guideDialog.show();
				}
			}});
	}

	/**
	 * The app's name for {@link #start}.
	 */
	public void init(Activity activity, int serverId, MailRewardListener listener) {
		start(activity, serverId, listener);
	}

	/**
	 * The app's name for {@link #onIconClick}: the entry was clicked.
	 */
	public void show() {
		onIconClick();
	}

	public boolean submitMail(String mail) {
		if (prefs == null) {
			LogUtil.e(logTag, "动作：提交信息- " + "请先初始化！！！");
			return false;
		}
		if (hasRewarded()) {
			return false;
		}
		if (abRequested) {
			if (!abReceived) {
				LogUtil.e(logTag, "动作：提交信息- " + "AB 还没回来");
				return false;
			}
			if (!abEnabled) {
				LogUtil.e(logTag, "动作：提交信息- AB开关 = " + abEnabled);
				return false;
			}
		}

		if (!entryOpen) {
			LogUtil.e(logTag, "动作：提交信息- " + "入口没有开放 ！！");
			return false;
		}

		// A stored submit hides the entry on the next start, and lets onIconClick pass the
		// time-over check.
		prefs.putBoolean(submitKey, true);
		LogUtil.e(logTag, "动作：提交信息- " + " 成功 mail = " + mail);

		UiThreads.runOnUiThread(() -> {
			if (listener != null) {
				listener.onMailSubmitted(mail);
			}
		});
		return true;
	}

	private void setEntryVisible(boolean visible) {
		LogUtil.d(logTag, "入口显示设置为 " + (visible ? "显示" : "关闭"));
		entryOpen = visible;
		// isAddNewEntry is read from prefs when the runnable runs, not when it is posted.
		UiThreads.runOnUiThread(() -> {
			if (listener != null) {
				listener.onEntryStateChanged(visible, !hasRecordedEntry());
			}
		});
	}

	public static interface MailRewardListener {
		/**
		 * 入口显示或者关闭的时候，通过这个回调通知接入方。
		 * isAddNewEntry 为 true 表示还没有记录过入口的点击时间
		 */
		void onEntryStateChanged(boolean isShow, boolean isAddNewEntry);

		/**
		 * 提交邮箱成功后回调
		 */
		void onMailSubmitted(String mail);

		/**
		 * 返回 true 时，点击入口不再弹出引导弹窗
		 */
		boolean isMailHandled();
		
		long getRewardAmount();
	}
}
