package unnamed;

/**
 * Lets the app fill in the value of the events its tasks count before they are sent.
 */
public interface TaskValueCallback {
    /**
     * Whether this callback fills events of this type and name.
     */
    boolean isSupported(int type, String name);

    /**
     * Writes the value into the event itself before it is sent.
     */
    void fillValue(BaseEvent event);
}
