package unnamed;

/**
 * Default answers of FbFollowGuide.FbFollowListener: the host has not handled the follow itself.
 */
public class FbFollowListenerDefaults {

    public static boolean isFollowHandled(FbFollowGuide.FbFollowListener listener) {
        // The listener argument is unused; the answer is always false.
        return false;
    }
}
