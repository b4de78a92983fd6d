// Stand-in for the com.fui UI framework's page controllers and transitions (not published).
package com.fui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

/**
 * A node's named controllers, each on one page (selected by name or index), and the named
 * transitions that play on it.
 */
public class Controllers {
    private final ObjectMap<String, Array<String>> pages = new ObjectMap<>();
    private final ObjectMap<String, Integer> selected = new ObjectMap<>();
    private final ObjectSet<String> playing = new ObjectSet<>();

    private Array<String> pagesOf(String controller) {
        Array<String> p = pages.get(controller);
        if (p == null) {
            p = new Array<>();
            pages.put(controller, p);
        }
        return p;
    }

    public void setPage(String controller, String page) {
        Array<String> p = pagesOf(controller);
        int i = p.indexOf(page, false);
        if (i < 0) {
            p.add(page);
            i = p.size - 1;
        }
        selected.put(controller, i);
    }

    /** Same as {@link #setPage(String, String)}. */
    public void setSelectedPage(String controller, String page) {
        setPage(controller, page);
    }

    public void setSelectedIndex(String controller, int index) {
        selected.put(controller, index);
    }

    /** The selected page's name (its index when the page has no name), or null. */
    public String getPage(String controller) {
        Integer i = selected.get(controller);
        if (i == null) {
            return null;
        }
        Array<String> p = pagesOf(controller);
        return i < p.size ? p.get(i) : String.valueOf(i);
    }

    public void play(String transition) {
        playing.add(transition);
    }

    public void stop(String transition) {
        playing.remove(transition);
    }

    public boolean isPlaying(String transition) {
        return playing.contains(transition);
    }
}
