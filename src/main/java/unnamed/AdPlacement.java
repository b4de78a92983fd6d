package unnamed;

/**
 * The place in the app where a full-screen ad is shown; networks that know placements (IronSource)
 * show under its name.
 */
public class AdPlacement {
    private final String name;

    /**
     * The name is fixed here and never changes afterwards.
     */
    public AdPlacement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
