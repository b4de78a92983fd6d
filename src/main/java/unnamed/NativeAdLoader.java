package unnamed;

/**
 * A loader of native ads; it loads only when the network's native ad class is on the classpath.
 */
public abstract class NativeAdLoader extends AdLoader {

    abstract String getAdClassName();

    @Override
    boolean isAvailable() {
        try {
            // A class that is found is also initialized. A missing class makes the loader
            // unavailable.
            Class.forName(getAdClassName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
