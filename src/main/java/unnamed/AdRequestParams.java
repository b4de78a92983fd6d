package unnamed;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * What one placement's load works from: its units, the order they are tried in, the mode, and the
 * activity and context the networks load with.
 */
public class AdRequestParams {
    /**
     * Ad mode that keeps only the first unit; any other mode keeps all of them.
     */
    public static final int MODE_SINGLE = 1;

    public String configKey;
    public List<AdItem> adUnits = new ArrayList<>();
    public int positionId;
    public String positionName;
    public int adMode;
    public long requestTimeout;
    public long cacheTime;
    public boolean preloadEnabled;
    public int maxRetry;
    public JSONObject extras;
    public Activity activity;
    public Context context;
    /**
     * With no comparator the units keep their config order.
     */
    public Comparator<AdItem> comparator;
    public int concurrency;
    public String loadMode;

    /**
     * Applies the mode to the current units: single mode keeps the first unit only.
     */
    public void applyAdMode(int mode) {
        // Null or one-unit lists stay as they are; copying the subList detaches the kept unit from
        // the old list.
        if (mode == MODE_SINGLE && adUnits != null && adUnits.size() > 1) {
            adUnits = new ArrayList<>(adUnits.subList(0, 1));
        }
    }

    /**
     * The banner size from the position's extras ("size", e.g. "320x50"), or null.
     */
    public String getSize() {
        // A missing "size" gives null rather than an empty string.
        return extras == null ? null : extras.optString("size", null);
    }

    /**
     * The units in the order to try them: the comparator's order when one is set.
     */
    public List<AdItem> getOrderedUnits() {
        // Sorts a copy, so adUnits keeps its order; a null list gives an empty one.
        List<AdItem> units = adUnits == null ? new ArrayList<>() : new ArrayList<>(adUnits);
        if (comparator != null) {
            Collections.sort(units, comparator);
        }
        return units;
    }

    /**
     * Drops the activity and context of the last request.
     */
    public void reset() {
        // Only the activity and context are cleared; units and settings stay for the next load.
        activity = null;
        context = null;
    }
}
