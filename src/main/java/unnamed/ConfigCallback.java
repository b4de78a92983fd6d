package unnamed;

/**
 * Told when the config of a business id arrives from the back-end ({@code fromCache} false) or is
 * handed over from the stored copy at registration ({@code fromCache} true).
 */
public interface ConfigCallback {

    /**
     * id is the business id whose stored config changed; read it with ConfigCenter.getConfig.
     */
    void onConfigChanged(int id, boolean fromCache);
}
