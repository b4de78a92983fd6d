package unnamed;

/**
 * Server time: the offset of the back-end's clock (its last unix_ms) from this device's clock.
 */
public class ServerClock {

    public static final ServerClock instance = new ServerClock();

    private volatile long offset;
    private volatile boolean synced;

    public void sync(long serverMs) {
        // A zero or negative server time is ignored and keeps the previous offset.
        if (serverMs <= 0) {
            return;
        }
        // e.g. server 1,000,500 ms and device 1,000,000 ms give an offset of 500. Before any sync
        // the offset is 0.
        offset = serverMs - System.currentTimeMillis();
        synced = true;
    }

    public boolean isSynced() {
        return synced;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis() + offset;
    }
}
