package unnamed;

/**
 * Switches of the measurement library; enabled turns its log output on.
 */
public final class OmidFlags {
    /**
     * This is a mutable static that is off by default, so log output stays off until something
     * sets it.
     */
    public static boolean enabled;

    private OmidFlags() {
    }
}
