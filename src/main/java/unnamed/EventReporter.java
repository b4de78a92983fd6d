/*
 * Keeps one timed event per type and action pair, keyed as "type/action", beside the shared
 * provider and activity stack; the map methods lock the reporter so get-or-create runs as one
 * step.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What the session callbacks report through: the analytics services, the timed events by type and
 * action, and the activity stack.
 */
public class EventReporter {

    private final ServiceProvider provider;
    private final Map<String, AnalyticsTimedEvent> timedEvents = new HashMap<>();
    private final ActivityStack activityStack = new ActivityStack();

    EventReporter(ServiceProvider provider) {
        this.provider = provider;
    }

    public ServiceProvider getProvider() {
        return provider;
    }

    public synchronized AnalyticsTimedEvent findTimedEvent(int type, String action) {
        return timedEvents.get(type + "/" + action);
    }

    public synchronized AnalyticsTimedEvent createTimedEvent(int type, String action) {
        AnalyticsTimedEvent event = new AnalyticsTimedEvent(type, action);
        // A second create for the same pair replaces the earlier event under the same key, e.g.
        // type 512 and action "open" both map to "512/open".
        timedEvents.put(type + "/" + action, event);
        return event;
    }

    public synchronized AnalyticsTimedEvent getTimedEvent(int type, String action) {
        AnalyticsTimedEvent event = findTimedEvent(type, action);
        // Reuses the existing event or creates one; because both steps run under the lock, two
        // concurrent getTimedEvent calls never get different events for one pair.
        return event != null ? event : createTimedEvent(type, action);
    }

    synchronized void removeTimedEvent(int type, String action) {
        timedEvents.remove(type + "/" + action);
    }

    public ActivityStack getActivityStack() {
        return activityStack;
    }
}
