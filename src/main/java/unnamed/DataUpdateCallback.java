package unnamed;

/**
 * Told whether the day's lucky-game data must be reset (new day) or updated (new hour).
 */
public interface DataUpdateCallback {
    void onReset();

    void onUpdate();
}
