package unnamed;

/**
 * The app's analytics values sent with every upload: the A/B value (read once and kept until it
 * changes) and the lose rate.
 */
public class AppInfo {

    private final AbTestProvider abTest;
    private volatile Integer abValue;

    AppInfo(AbTestProvider abTest) {
        this.abTest = abTest;
    }

    public int getAbValue() {
        // Read once into a local so a concurrent onAbTestChanged cannot make the returned value
        // null.
        Integer value = abValue;
        if (value == null) {
            value = abTest.getAbTest();
            abValue = value;
        }
        return value;
    }

    public int getLoseRate() {
        return abTest.getLoseRate();
    }

    public void onAbTestChanged() {
        // The next getAbValue() reads the provider again.
        abValue = null;
    }
}
