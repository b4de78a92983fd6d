/*
 * Process-wide once-a-second ticker on an Android Handler. init creates the handler, list and
 * runnable, and it must run before any listener is added or removed. Adding a listener restarts
 * the cycle with an immediate tick. Each run ticks every listener and reposts itself only while
 * listeners remain.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public class PeriodicTicker implements Ticker {
    private static volatile PeriodicTicker instance = null;

    private ArrayList<TickListener> listeners;
    private Handler handler;
    private Runnable tickRunnable;

    private PeriodicTicker() {
    }

    public static PeriodicTicker getInstance() {
        if (instance == null)
            synchronized (PeriodicTicker.class) {
                if (instance == null) {
                    instance = new PeriodicTicker();
                }
            }

        return instance;
    }

    public void init() {
        // new Handler() binds to the calling thread's Looper, so init must run on a thread that
        // has one, and all ticks run there.
        handler = new Handler();
        listeners = new ArrayList<>();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // A copy, so a listener may remove itself while it ticks.
                for (TickListener listener : new ArrayList<>(listeners)) {
                    listener.onTick();
                }
                // keep ticking once a second while someone is listening
                if (listeners.size() > 0) {
                    handler.postDelayed(this, 1000);
                }
            }
        };
    }

    @Override
    public void removeListener(TickListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(TickListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
        handler.removeCallbacks(tickRunnable);
        handler.post(tickRunnable);
    }

    public interface TickListener {
        void onTick();
    }
}
