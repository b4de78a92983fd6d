package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the coin listeners of the turntable and tells them of coin changes and finished turns.
 */
public class TurntableManager {

    private static final TurntableManager instance = new TurntableManager();

    private final List<CoinListener> listeners = new CopyOnWriteArrayList<>();
    private int finishedTurns;

    private TurntableManager() {
    }

    public static TurntableManager getInstance() {
        return instance;
    }

    public void addListener(CoinListener listener) {
        // Null and duplicate listeners are ignored, so each listener is told once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CoinListener listener) {
        listeners.remove(listener);
    }

    /**
     * A turn of the wheel has finished; returns the number of turns finished so far.
     */
    public int finishTurn() {
        // Counted before the listeners are told. The return value includes this turn, e.g. 3 after
        // the third.
        finishedTurns++;
        for (CoinListener listener : listeners) {
            listener.onTruntableFinishTurnsChange();
        }
        return finishedTurns;
    }

    void notifyCoinChange(long coins, long reward) {
        for (CoinListener listener : listeners) {
            // Each listener gets the new balance and then the amount before the next listener is
            // told.
            listener.onCoinChange(coins);
            listener.onRewardCoinChange(reward);
        }
    }
}
