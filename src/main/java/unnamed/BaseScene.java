/*
 * Base for full-stage windows. Each scene reads the game context, model and settings from its
 * stage, keeps itself and its content pane sized to the stage, and drops its listeners on dispose.
 */
package unnamed;

import com.fui.Component;
import com.fui.Window;
import com.lordetra.xmuso.xfly.GameContext;
import com.lordetra.xmuso.xfly.GameData;
import com.lordetra.xmuso.xfly.GameSettings;

public abstract class BaseScene extends Window {
    protected final GameContext game = (GameContext) stage;
    protected final GameData gameModel = game.gameData;
    protected final GameSettings settings = gameModel.settings;

    private final Component.SizeChangeListener sizeListener;

    public BaseScene() {
        // The listener is kept in a field so that dispose can remove this same instance.
        sizeListener = view -> onSizeChanged();
        stage.addSizeChangeListener(sizeListener);
    }

    @Override
    public void dispose() {
        super.dispose();
        stage.removeSizeChangeListener(sizeListener);
        gameModel.removeListeners(this);
    }

    public void onSizeChanged() {
        if (contentPane != null) {
            contentPane.setSize(stage.getWidth(), stage.getHeight());
        }
        setSize(stage.getWidth(), stage.getHeight());
    }
}
