/*
 * Keeps a bounded, in-memory history of reported events and writes each one to the debug log as
 * JSON; both methods lock the same instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the last events reported in this process (newest last), for the debug log.
 */
public class EventRecorder {

    private static final int MAX = 50;
    private static final EventRecorder instance = new EventRecorder();

    private final LinkedList<AnalyticsEvent<?>> events = new LinkedList<>();

    public static EventRecorder getInstance() {
        return instance;
    }

    public synchronized void record(AnalyticsEvent<?> event) {
        events.add(event);
        // Trims after adding, so the 51st event drops the oldest and the list stays at 50.
        if (events.size() > MAX) {
            events.removeFirst();
        }
        com.midp.fwk.utils.LogUtils.debug("EventRecorder", event.toJson());
    }

    public synchronized List<AnalyticsEvent<?>> getRecent() {
        return new ArrayList<>(events);
    }
}
