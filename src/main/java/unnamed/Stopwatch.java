package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Adds up the running time between starts and stops, read in the given unit.
 */
public class Stopwatch {

    private final TimeUnit unit;
    private long totalMs;
    private long startedAt;
    private boolean running;

    public Stopwatch(TimeUnit unit) {
        this.unit = unit;
    }

    /**
     * Starts a running segment at {@code nowMs}; a stopwatch already running keeps its segment.
     */
    public synchronized void start(long nowMs) {
        // A second start while running keeps the first start time, so no time is counted twice.
        if (!running) {
            startedAt = nowMs;
            running = true;
        }
    }

    public synchronized void stop() {
        if (running) {
            // A negative gap, e.g. after the clock was set back, counts as 0.
            totalMs += Math.max(0, System.currentTimeMillis() - startedAt);
            running = false;
        }
    }

    public synchronized long getElapsed() {
        long ms = totalMs;
        if (running) {
            ms += Math.max(0, System.currentTimeMillis() - startedAt);
        }
        // Truncates, e.g. 1999 ms read in SECONDS gives 1.
        return unit.convert(ms, TimeUnit.MILLISECONDS);
    }
}
