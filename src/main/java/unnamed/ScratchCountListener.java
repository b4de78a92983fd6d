package unnamed;

/**
 * Told when the number of scratched cards changes.
 */
public interface ScratchCountListener {
    /**
     * Gets the number of scratched cards.
     */
    void onScratchCountChange(int scratchCount);
}
