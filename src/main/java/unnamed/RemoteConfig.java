package unnamed;

/**
 * The typed-config base under the name some configs extend, and the way to the config centre
 * ({@link #getInstance()}).
 */
public class RemoteConfig extends AbConfig {

    /**
     * Hands back ConfigCenter.getInstance() itself, so both names reach the same centre.
     */
    public static ConfigCenter getInstance() {
        return ConfigCenter.getInstance();
    }
}
