package unnamed;

/**
 * Default answers of MailRewardGuide.MailRewardListener: the host has not handled the mail
 * itself.
 */
public class MailRewardListenerDefaults {

    public static boolean isMailHandled(MailRewardGuide.MailRewardListener listener) {
        // Always false, whatever listener is passed, including null.
        return false;
    }
}
