package unnamed;

/**
 * An event that can be sent to the analytics back-end.
 */
public interface StatisticsEvent extends EventBuilder {

    /**
     * TrackEvent hands itself to EventTracker here.
     */
    void send();
}
