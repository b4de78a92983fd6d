/*
 * Callbacks reporting a new coin count, a reward amount and a finish-turns change.
 */
package unnamed;

public interface CoinListener {
    void onCoinChange(final long newCoinCount);

    void onTruntableFinishTurnsChange();

    void onRewardCoinChange(long reward);
}
