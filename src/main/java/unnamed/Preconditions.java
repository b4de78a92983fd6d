package unnamed;

/**
 * Argument checks that throw NullPointerException with the caller's message.
 */
public class Preconditions {

    /**
     * Returns the value itself, so the check can sit inside an assignment or argument.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        // The same check under the other name.
        return checkNotNull(value, message);
    }
}
