/*
 * Extends ProductListener with callbacks for named events, coded errors and log messages.
 */
package unnamed;

public interface StatusListener extends ProductListener {
    void reportEvent(String name, String value);

    void reportError(String message, int code);

    void logMessage(String message);
}
