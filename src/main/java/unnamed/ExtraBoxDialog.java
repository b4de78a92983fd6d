/*
 * Full-screen dialog that shows an extra-box reward title and coupon count, with a close button
 * and a submit button. Reward data should be set before the dialog is first shown, because the
 * texts are filled once in onCreate. Close always dismisses the dialog. Submit hands the dialog to
 * the listener, or dismisses it when no listener is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ji.rewardsdk.common.utils.SpanUtils;
import com.ji.rewardsdk.luckmodule.turntable.bean.ExtraBoxReward;
import com.ji.turnsdk.R;

public class ExtraBoxDialog extends BaseDialog implements View.OnClickListener{

    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvCoin;
    private ImageView submit;
    private ExtraBoxListener listener;

    private ExtraBoxReward rewardData;

    public interface ExtraBoxListener{
        public void onSubmit(Dialog dialog);
    }

    public ExtraBoxDialog(@NonNull Context context) {
        this(context,R.style.TransparentDialog);
    }

    public ExtraBoxDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Runs once from onCreate, after setContentView. Without reward data, the title and coin views
     * keep their layout text.
     */
    private void bindViews() {
        ivClose = (ImageView) findViewById(R.id.extra_box_close);
        tvTitle = (TextView) findViewById(R.id.extra_box_title);
        tvCoin = (TextView) findViewById(R.id.extra_box_coin);
        submit = (ImageView) findViewById(R.id.extra_box_submit);
        ivClose.setOnClickListener(this);
        submit.setOnClickListener(this);
        if(rewardData != null) {
            // The title resource is used as a format pattern, with getTitleValue() as its one
            // argument.
            tvTitle.setText(String.format(getContext().getResources().getString
                    (R.string.ji_turn_turntable_extra_reward_title),rewardData.getTitleValue()));
            // For 50 coupons the text reads "+50 " followed by the coupons label.
            tvCoin.setText(new SpanUtils()
                    .append("+")
                    .append(String.valueOf(rewardData.getCoupons()))
                    .append(" ")
                    .append(getContext().getResources().getString(R.string.ji_coupons))
                    .setFontSize(20, true)
                    .create());
        }
    }

    public void setRewardData(ExtraBoxReward rewardData) {
        this.rewardData = rewardData;
    }

    public void setListener(ExtraBoxListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if(v == ivClose) {
            dismiss();
        } else if(v == submit) {
            if(listener == null) {
                dismiss();
                return;
            }
            // The listener decides whether and when the dialog is dismissed.
            listener.onSubmit(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ji_turn_dialog_extra_box);
        bindViews();
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(), which runs onCreate on the first show. The window is
        // centered, fills the screen and has its decor padding removed.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }
}
