package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.midp.backend.BackendServer;

import java.util.function.BooleanSupplier;

/**
 * Test help: the back-end stand-in on a free port with the app pointed at it, and waiting while
 * the main looper runs.
 */
final class TestBackend {

    private TestBackend() {
    }

    static BackendServer start() throws Exception {
        // Port 0 lets the system choose a free port.
        return new BackendServer(0).start().pointAppHere();
    }

    /**
     * Runs the main looper until the condition holds (at most 10 s).
     */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // One last check after the deadline, so a late success still passes and a timeout names
        // what it waited for.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
