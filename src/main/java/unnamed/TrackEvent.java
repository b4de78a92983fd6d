package unnamed;

/**
 * An ordinary (512) or instant (513) event made by {@link EventTracker}; {@link #send()} hands it
 * to the tracker, which queues it for upload (instant ones upload at once).
 */
public class TrackEvent extends BaseEvent implements TrackedEvent {

    public TrackEvent(int type, String name) {
        super(type, name);
    }

    @Override
    public void send() {
        EventTracker tracker = EventTracker.getInstance();
        // With no tracker the event is dropped.
        if (tracker != null) {
            tracker.send(this);
        }
    }
}
