package unnamed;

import android.app.Dialog;

/**
 * Connects the mail dialog to MailRewardGuide: a valid address is submitted and closes the
 * dialog; an invalid one leaves it open with its tip.
 */
public class MailDialogListener implements GuideDialog.EmailCollectListener {

    private final MailRewardGuide guide;

    public MailDialogListener(MailRewardGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onSubmit(Dialog dialog, boolean isValidEmail, String email) {
        // An invalid address returns without dismissing, so the dialog stays open with its tip.
        if (!isValidEmail) {
            return;
        }
        // The dialog closes only when MailRewardGuide accepts the submission.
        if (guide.submitMail(email)) {
            dialog.dismiss();
        }
    }

    @Override
    public String getEmailPattern() {
        return null;
    }

    @Override
    public void onDialogShow() {
    }
}
