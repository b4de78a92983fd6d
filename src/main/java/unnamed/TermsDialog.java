package unnamed;

import com.fui.BaseDialog;
import com.fui.Button;

/**
 * Asks the player to accept the terms before playing: accept or decline, each closing the dialog
 * and telling the listener.
 */
public class TermsDialog extends BaseDialog {

    public interface Listener {
        void onAccept();

        void onDecline();
    }

    private Listener listener;

    public TermsDialog() {
        loadLayout("loading/terms");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindEvents() {
        ((Button) getChild("acceptBtn")).setClickListener(b -> {
            // Closes before telling the listener. A listener must be set before either button can
            // be pressed.
            close();
            listener.onAccept();
        });
        ((Button) getChild("declineBtn")).setClickListener(b -> {
            close();
            listener.onDecline();
        });
    }
}
