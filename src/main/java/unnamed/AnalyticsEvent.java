package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An analytics event: its type (511 timed, 512 ordinary, 513 instant), action name, value, extra
 * and typed params. {@link #prepare()} stamps the server time just before it is queued for upload.
 */
public class AnalyticsEvent<T extends AnalyticsEvent<T>> {

    private final int type;
    private final String action;
    private final ExtraParams params = new ExtraParams();
    private Object value;
    private Object extra;
    /**
     * Stays 0 until prepare(), so an unprepared event serialises with time 0.
     */
    private long time;
    /**
     * volatile so a flag set on one thread is seen on another.
     */
    private volatile boolean reported;

    public AnalyticsEvent(int type, String action) {
        this.type = type;
        this.action = action;
    }

    public int getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    /**
     * @return whether analytics runs (the tracker exists and has an upload url)
     */
    public boolean isEnabled() {
        EventTracker tracker = EventTracker.getInstance();
        // The tracker is null until it has been created.
        return tracker != null && tracker.isEnabled();
    }

    @SuppressWarnings("unchecked")
    public T addParam(String key, Object value) {
        params.put(key, value);
        // Returns this as T so chained calls keep the subclass type, e.g. BaseEvent.
        return (T) this;
    }

    public ExtraParams getParams() {
        return params;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void prepare() {
        time = ServerClock.instance.currentTimeMillis();
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public boolean isReported() {
        return reported;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A JSONException leaves the fields put so far; that partly filled object is still
        // returned.
        try {
            json.put("type", type);
            json.put("action", action);
            json.put("time", time);
            if (value != null) {
                json.put("value", value);
            }
            if (extra != null) {
                json.put("extra", extra);
            }
            json.put("params", params.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
