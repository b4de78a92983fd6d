package unnamed;

/**
 * A named event as the task callbacks see it: name, value, extra and params.
 */
public class BaseEvent extends AnalyticsEvent<BaseEvent> implements EventBuilder {

    public BaseEvent(int type, String name) {
        super(type, name);
    }

    public String getName() {
        return getAction();
    }

    @Override
    public void put(String key, Object value) {
        // Same as addParam; getName() returns the action.
        addParam(key, value);
    }
}
