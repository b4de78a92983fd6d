/*
 * Callbacks for named JSON events, for failed events, and for disconnection.
 */
package unnamed;

import org.json.JSONObject;

public interface ConnectionListener {
    void onEvent(String eventName, JSONObject eventJSON);

    void onEventFailed(String eventName, JSONObject eventJSON);

    void onDisconnected();
}
