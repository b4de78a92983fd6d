// Stand-in for the com.fui UI framework's timer scheduler (the framework itself is not published).
package com.fui;

import com.badlogic.gdx.utils.Array;

/**
 * Runs callbacks after a delay or at an interval, by the time its owner feeds to update.
 */
public class Timers {
    private static final class Entry {
        final float interval;
        final Runnable call;
        final String key;
        int runsLeft;
        float elapsed;

        Entry(float interval, Runnable call, String key, int runs) {
            this.interval = interval;
            this.call = call;
            this.key = key;
            this.runsLeft = runs;
        }
    }

    private final Array<Entry> entries = new Array<>();

    /**
     * Runs call every interval seconds, runs times (-1 forever). A key names the timer for
     * cancel; a new timer under a key already in use replaces the old one.
     */
    public void schedule(float interval, Runnable call, String key, int runs) {
        if (key != null) {
            cancel(key);
        }
        entries.add(new Entry(interval, call, key, runs));
    }

    /** Runs call once after delay seconds. */
    public void delay(float delay, Runnable call) {
        schedule(delay, call, null, 1);
    }

    public void cancel(String key) {
        for (int i = entries.size - 1; i >= 0; i--) {
            if (key.equals(entries.get(i).key)) {
                entries.removeIndex(i);
            }
        }
    }

    public boolean has(String key) {
        for (Entry e : entries) {
            if (key.equals(e.key)) {
                return true;
            }
        }
        return false;
    }

    public void update(float delta) {
        for (Entry e : entries.toArray(Entry.class)) {
            e.elapsed += delta;
            while (e.elapsed >= e.interval && e.runsLeft != 0 && entries.contains(e, true)) {
                e.elapsed -= e.interval;
                if (e.runsLeft > 0) {
                    e.runsLeft--;
                }
                if (e.runsLeft == 0) {
                    entries.removeValue(e, true);
                }
                e.call.run();
                if (e.interval <= 0) {
                    break;
                }
            }
        }
    }
}
