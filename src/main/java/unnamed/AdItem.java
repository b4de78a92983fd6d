package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad unit of a placement: the network that serves it and the network's unit id.
 */
public class AdItem {
    public final AdPlatform network;
    private final String unitId;

    public AdItem(AdPlatform network, String unitId) {
        this.network = network;
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * Reads [{"network": "applovin", "unit_id": "..."}, ...]; a missing array gives no units.
     */
    static List<AdItem> parseList(JSONArray units) {
        List<AdItem> items = new ArrayList<>();
        if (units == null) {
            return items;
        }
        for (int i = 0; i < units.length(); i++) {
            JSONObject unit = units.optJSONObject(i);
            if (unit != null) {
                // Entries that are not objects are skipped. A missing unit_id becomes "", and a
                // missing network name still goes to AdPlatform.get.
                items.add(new AdItem(AdPlatform.get(unit.optString("network")), unit.optString("unit_id", "")));
            }
        }
        return items;
    }
}
