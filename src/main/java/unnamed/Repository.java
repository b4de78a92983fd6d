package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The events waiting for upload, oldest first.
 */
public class Repository {

    private final LinkedList<AnalyticsEvent<?>> events = new LinkedList<>();

    public synchronized void add(AnalyticsEvent<?> event) {
        events.add(event);
    }

    public synchronized void addFirst(List<AnalyticsEvent<?>> list) {
        // Puts the list back ahead of everything waiting, keeping its order, so these events
        // upload before newer ones.
        events.addAll(0, list);
    }

    /**
     * @return all waiting events, leaving none
     */
    public synchronized List<AnalyticsEvent<?>> drain() {
        // Copies before clearing, so the caller owns the list; an empty queue gives an empty list.
        List<AnalyticsEvent<?>> list = new ArrayList<>(events);
        events.clear();
        return list;
    }
}
