package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A placement's show history for this process, kept by placement id: the last show's time and
 * unit, today's show count, and the show requests since the last show.
 */
public class PlayRecord {
    /**
     * State is shared by placement id, so every PlayRecord of one placement sees the same history.
     * It lasts only for this process.
     */
    private static final Map<Integer, PlayRecord.State> states = new HashMap<>();

    private final State state;

    public PlayRecord(int positionId) {
        // The lock keeps two new records for one placement from creating two separate states.
        synchronized (states) {
            State s = states.get(positionId);
            if (s == null) {
                s = new State();
                states.put(positionId, s);
            }
            this.state = s;
        }
    }

    public long getLastShowTime() {
        return state.lastShowTime;
    }

    public String getLastUnitId() {
        return state.lastUnitId;
    }

    public int getTodayShowCount() {
        // A count stored on an earlier day reads as 0 until the next show resets it.
        return today().equals(state.day) ? state.todayCount : 0;
    }

    /**
     * The show requests since the last show, that show's own request counted as 1; 0 before any.
     */
    public int getShowsSinceLast() {
        return state.requestsSinceShow;
    }

    /**
     * Counts one show request.
     */
    public void recordRequest() {
        state.requestsSinceShow++;
    }

    /**
     * Records a show of the unit now.
     */
    public void recordShow(String unitId) {
        String day = today();
        if (!day.equals(state.day)) {
            state.day = day;
            state.todayCount = 0;
        }
        state.todayCount++;
        state.lastShowTime = System.currentTimeMillis();
        state.lastUnitId = unitId;
        // This is set to 1, not 0, so the request that led to this show is counted.
        state.requestsSinceShow = 1;
    }

    private static String today() {
        // The day boundary follows the device's default time zone.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private static class State {
        long lastShowTime;
        String lastUnitId;
        String day;
        int todayCount;
        int requestsSinceShow;
    }
}
