package unnamed;

/**
 * A piece of work done for a placement's adapter.
 */
public abstract class AdTask {
    protected final AdAdapter adapter;

    /**
     * The adapter is fixed here; execute() works on it.
     */
    AdTask(AdAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract void execute();
}
