package unnamed;

/**
 * This user's A/B value (as last assigned by the back-end) and lose rate (a fixed random 1..100).
 */
public interface AbTestProvider {

    int getLoseRate();

    /**
     * Set by AbReporter.setAbValue with the back-end's value.
     */
    void setAbTest(int value);

    int getAbTest();
}
