package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dog.condo.merge.idle.android.R;

/**
 * Base of the reward dialogs: shows the reward amount, closes from its close button, and closes
 * itself after autoSec seconds when that is above 0. The button collects (closes) unless a subclass
 * gives it another action.
 */
public class BaseRewardDialog extends BaseDialog {

    /**
     * The window context given to the dialog, kept as-is for subclasses.
     */
    protected final Context activityContext;
    protected final int layoutId;
    protected final String title;
    protected final String adType;
    protected final boolean isSmall;
    protected final long rewardAmount;
    protected final long autoSec;
    protected boolean rewarded;
    protected int adId;
    protected String sceneName;
    protected String taskType;
    protected String taskKey;
    protected AdListener entrance;
    protected TextView tipView;
    protected TextView amountView;

    /**
     * @param title    the dialog's name in its events
     * @param adType   what the reward is for
     * @param rewardAmount the reward amount
     * @param autoSec  seconds until the dialog closes itself, 0 for never
     */
    public BaseRewardDialog(Context context, int layoutId, String title, String adType, boolean isSmall, long rewardAmount, long autoSec) {
        super(context, R.style.gi);
        this.activityContext = context;
        this.layoutId = layoutId;
        this.title = title;
        this.adType = adType;
        this.isSmall = isSmall;
        this.rewardAmount = rewardAmount;
        this.autoSec = autoSec;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // Runs after setContentView so the lookups find the layout's views; subclasses that
        // override initView call super first.
        initView();
    }

    protected void initView() {
        tipView = findViewById(R.id.tv_reward_tip);
        amountView = findViewById(R.id.tv_reward_amount);
        // Shown with a leading plus, e.g. 500 gives "+500".
        amountView.setText("+" + rewardAmount);
        findViewById(R.id.iv_reward_close).setOnClickListener(v -> onClose());
        // Dismisses directly, not through onClose, so an override of onClose does not run for this
        // view.
        findViewById(R.id.double_parent).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        // Each call to show posts its own delayed dismiss.
        if (autoSec > 0) {
            // autoSec is in seconds, e.g. 3 posts the dismiss after 3000 ms on the UI thread.
            getWindow().getDecorView().postDelayed(this::dismiss, autoSec * 1000L);
        }
    }

    /**
     * Offers the rewarded ad that doubles the reward; returns whether it was shown. The base
     * dialog has none.
     */
    protected boolean showDoubleAd() {
        return false;
    }

    /**
     * The close button's action; subclasses may override it to do more than dismiss.
     */
    public void onClose() {
        dismiss();
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }
}
