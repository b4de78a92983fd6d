/*
 * Shows a coupon amount and an email field, and checks the input against a default regex or one
 * the listener supplies. It sends analytics events: s_email_submit on show, c_email_enter on first
 * focus, c_submit_submit on submit and close_email_submit on close. Views are bound in onCreate,
 * while texts and window layout are set in show. When a listener is present, it decides what
 * follows a submit.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dog.condo.merge.idle.android.R;
import com.ji.rewardsdk.common.multilan.MultiLanDialog;
import com.ji.rewardsdk.common.utils.SpanUtils;
import com.ji.rewardsdk.statics.StatisticsAgent;
import com.midp.fwk.utils.NetworkUtils;
import com.midp.fwk.utils.SystemUiUtils;

import java.util.regex.Pattern;

public class GuideDialog extends MultiLanDialog implements View.OnClickListener {

    private TextView tvTitleSecond, tvCenterCash;
    private TextView tvSubmit, btnBg;
    /**
     * Coupon count shown inside the title and again as the "+amount" line.
     */
    private long amount;
    private EditText edInput;
    /**
     * Set on the first focus of the input, so c_email_enter is sent at most once per dialog
     * instance.
     */
    private boolean isEnterSee;
    /**
     * Optional. When it is null, submit just dismisses the dialog and the default pattern is used.
     */
    private EmailCollectListener collectListener;
    private Typeface mTypeFace;
    private TextView inputTips;

    public GuideDialog(@NonNull Context context, long amount) {
        super(context, R.style.gi);
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        // Close always dismisses the dialog, after sending the close event and notifying the
        // listener.
        if (v.getId() == R.id.img_close) {
            StatisticsAgent.newEvent("close_email_submit").send();
            if (collectListener != null) {
                collectListener.onClose();
            }
            dismiss();
        } else if (v.getId() == R.id.tv_submit) {

            // When offline, only a toast appears: no event is sent, no callback runs and the
            // dialog stays open.
            boolean isValidNetwork = NetworkUtils.isNetworkAvailable(getContext());
            if (!isValidNetwork) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.ji_network_error), Toast.LENGTH_LONG).show();
                return;
            }

            // Invalid addresses are still reported and handed to the listener with isValidEmail
            // set to false.
            boolean isValidEmail = false;
            if (edInput != null && matchesEmail("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", edInput.getText().toString())) {
                isValidEmail = true;
            }
            String email = "";
            if (edInput != null && edInput.getText() != null) {
                email = edInput.getText().toString();
            }

            StatisticsEvent eventRecord = StatisticsAgent.newEvent("c_submit_submit");
            // Event value 1 marks a valid address and 2 an invalid one. The raw text goes under
            // "mail" in both cases.
            eventRecord.setValue(isValidEmail ? 1 : 2);
            eventRecord.put("mail", email);
            eventRecord.send();
            // With a listener set, the dialog stays open until the listener dismisses it.
            if (collectListener != null) {
                collectListener.onSubmit(this, isValidEmail, email);
            } else {
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ji_dialog_ac_collect_mail);
        View close = findViewById(R.id.img_close);
        // Failures here are only logged. The visibility listener reapplies the system UI settings
        // whenever visibility changes.
        try {
            SystemUiUtils.updateSystemUi(getWindow());
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> SystemUiUtils.updateSystemUi(getWindow()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != close) {
            close.setOnClickListener(this);
        }
        // show() later turns this off again, so once shown the dialog ignores outside touches.
        setCanceledOnTouchOutside(true);
        tvTitleSecond = (TextView) findViewById(R.id.tv_tite_second);
        tvCenterCash = (TextView) findViewById(R.id.tv_tite_center_cash);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        btnBg = (TextView) findViewById(R.id.tv_submit_bg);

        tvSubmit.setOnClickListener(this);
        edInput = (EditText) findViewById(R.id.ed_input);
        inputTips = (TextView) findViewById(R.id.input_tips);
        // Hidden until the user has typed text that does not match the pattern.
        inputTips.setVisibility(View.GONE);

        // If the font asset cannot be loaded, mTypeFace stays null and every view keeps its
        // default typeface.
        try {
            mTypeFace = Typeface.createFromAsset(getContext().getAssets(), "res/VariantRoundBoldDB.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mTypeFace != null) {
            tvTitleSecond.setTypeface(mTypeFace);
            tvCenterCash.setTypeface(mTypeFace);
            btnBg.setTypeface(mTypeFace);
            edInput.setTypeface(mTypeFace);
            inputTips.setTypeface(mTypeFace);
            ((TextView) findViewById(R.id.tv_t1)).setTypeface(mTypeFace);
            ((TextView) findViewById(R.id.tv_t2)).setTypeface(mTypeFace);
        }

        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState(s);
            }

        });
        edInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !isEnterSee) {
                    isEnterSee = true;
                    StatisticsAgent.newEvent("c_email_enter").send();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow()
                .getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);

        StatisticsAgent.newEvent("s_email_submit").send();
        // Neither the back key nor an outside touch closes the dialog, so dismissal comes only
        // through onClick or the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Read in pixels from the title view, so the span sizes follow its text size.
        int textSizeTitle = (int) tvTitleSecond.getTextSize();


        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getContext().getString(R.string.ji_ac_mail_title_1));
        spanUtils.setFontSize(textSizeTitle);
        // For amount 100 this segment reads " 100 ". With a 40 px title, the size passed next is
        // (int)(40 * 1.5) = 60.
        spanUtils.append(" " + amount + " ");
        spanUtils.setForegroundColor(getContext().getResources().getColor(R.color.db));
        spanUtils.setFontSize((int) (textSizeTitle * 1.5));
        spanUtils.append(getContext().getString(R.string.ji_coupons));
        spanUtils.setFontSize(textSizeTitle);
        tvTitleSecond.setText(spanUtils.create());

        tvCenterCash.setText("+" + amount);

        // The watcher fires only on edits, so any text already present is checked here to set the
        // first button and tip state.
        updateSubmitState(edInput.getText().toString());
        if (collectListener != null) {
            collectListener.onDialogShow();
        }
    }

    private void updateSubmitState(CharSequence s) {
        boolean isValidInput = matchesEmail("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", s);
        if (btnBg != null) {
            btnBg.setEnabled(isValidInput);
        }
        if (inputTips != null) {
            inputTips.setVisibility(!TextUtils.isEmpty(s) && !isValidInput ? View.VISIBLE : View.GONE);
        }
    }

    // the listener's pattern, when given, replaces the default one
    private boolean matchesEmail(String regexEmailDefault, CharSequence email) {
        String regex = null;
        if (collectListener != null) {
            regex = collectListener.getEmailPattern();
        }
        return email != null && email.length() > 0 && Pattern.matches(TextUtils.isEmpty(regex) ? regexEmailDefault : regex, email);
    }

    /**
     * Returns this for chaining. Set the listener before show(), so that onDialogShow and a custom
     * pattern apply from the start.
     */
    public GuideDialog setListener(EmailCollectListener listener) {
        collectListener = listener;
        return this;
    }


    /**
     * getEmailPattern may return null or an empty string to keep the default regex.
     */
    public interface EmailCollectListener {
        void onClose();

        void onSubmit(Dialog dialog, boolean isValidEmail, String email);

        String getEmailPattern();

        void onDialogShow();
    }
}
