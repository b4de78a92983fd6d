package unnamed;

import com.fui.Button;
import com.fui.UiNode;
import com.lordetra.xmuso.xfly.GameContext;
import com.lordetra.xmuso.xfly.MainView;
import com.lordetra.xmuso.xfly.sdk.EntranceButtonType;

import java.util.Locale;

/**
 * The money display at the top of the main view; a tap on it opens the SDK's money entrance.
 */
public class MoneyHead {
    private final UiNode node;

    public MoneyHead(MainView root, UiNode node) {
        this.node = node;
        // The root's stage must be a GameContext, or the cast throws.
        GameContext game = (GameContext) root.stage;
        ((Button) node).addClick(b -> game.sdk.onEntranceClicked(EntranceButtonType.MoneyCountBg), 1f);
    }

    public void update(float money) {
        // Locale.US keeps the decimal point a dot; a value of 3.5 shows as 3.50.
        node.getChild("m_money").setText(String.format(Locale.US, "%.2f", money));
    }
}
