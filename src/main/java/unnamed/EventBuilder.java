package unnamed;

/**
 * An event being filled in: its value and params.
 */
public interface EventBuilder {

    /**
     * The event's single value, set apart from the keyed params.
     */
    void setValue(Object value);

    void put(String key, Object value);
}
