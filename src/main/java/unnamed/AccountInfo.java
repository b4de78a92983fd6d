package unnamed;

/**
 * The analytics account of this install: its user key (device id and channel).
 */
public class AccountInfo {

    /**
     * Read through AppInitializer on each call; nothing is kept here.
     */
    public String getUserKey() {
        return AppInitializer.getUserKey();
    }
}
