package com.lorrabex.self;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded promotion list. An item is ready to show once its video is in the cache.
 */
class ShowDataSource {
    private final List<ShowItem> items = new ArrayList<>();

    ShowDataSource(JSONArray list) {
        for (int i = 0; i < list.length(); i++) {
            // One item per list entry, in list order; the positions used by get and indexOf follow
            // this order.
            items.add(new ShowItem(list.optJSONObject(i)));
        }
    }

    /**
     * Starts caching every item's video.
     */
    void prepare() {
        for (ShowItem item : items) {
            // Each call makes a new VideoCache for every item and starts its load.
            item.cache = new VideoCache(item.video);
            item.cache.startLoad();
        }
    }

    int size() {
        return items.size();
    }

    /**
     * Returns the first ready item from position on, wrapping round the end of the list, or null
     * when none is ready.
     */
    ShowItem get(int position) {
        for (int i = 0; i < items.size(); i++) {
            // The modulo wraps the scan: with 5 items and position 3 it checks 3, 4, 0, 1, 2. An
            // empty list returns null at once.
            ShowItem item = items.get((position + i) % items.size());
            // Items not yet prepared have no cache and are skipped.
            if (null != item.cache && item.cache.checkCache()) {
                return item;
            }
        }
        return null;
    }

    int indexOf(ShowItem item) {
        return items.indexOf(item);
    }
}
