package unnamed;

/**
 * A source of ticks that listeners join and leave.
 */
public interface Ticker {

    /**
     * Listeners are PeriodicTicker's own TickListener type.
     */
    void addListener(PeriodicTicker.TickListener listener);

    void removeListener(PeriodicTicker.TickListener listener);
}
