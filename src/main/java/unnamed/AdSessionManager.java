package unnamed;

import com.iab.omid.library.ironsrc.adsession.g;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps the ad sessions that are running, in the order they were added.
 */
public final class AdSessionManager {
    private static final AdSessionManager INSTANCE = new AdSessionManager();

    /**
     * getSessions hands out this list itself, so callers see later additions and can change it.
     */
    private final ArrayList<g> sessions = new ArrayList<>();

    public static AdSessionManager getInstance() {
        return INSTANCE;
    }

    public void addSession(g session) {
        sessions.add(session);
    }

    /** The running sessions. */
    public Collection<g> getSessions() {
        return sessions;
    }
}
