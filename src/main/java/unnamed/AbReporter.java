package unnamed;

/**
 * Reports the A/B outcome to analytics: the user's assigned A/B value, and each failed A/B request
 * as an instant "ab_request_fail" event (reason, ids, code).
 */
public class AbReporter {

    /**
     * Does nothing while EventTracker has no instance.
     */
    public static void setAbValue(int value) {
        EventTracker tracker = EventTracker.getInstance();
        if (tracker != null) {
            tracker.getAbTestProvider().setAbTest(value);
        }
    }

    /**
     * The failure is dropped when there is no tracker yet; otherwise it is sent at once.
     */
    public static void reportFailure(String reason, String ids, String code) {
        EventTracker tracker = EventTracker.getInstance();
        if (tracker == null) {
            return;
        }
        TrackEvent event = tracker.createInstantEvent("ab_request_fail");
        event.put("reason", reason);
        event.put("ids", ids);
        event.put("code", code);
        event.send();
    }
}
