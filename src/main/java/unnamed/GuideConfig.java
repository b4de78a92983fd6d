package unnamed;

/**
 * The entrance a guide dialog reports its events under: a prefix and the guide's entry id, e.g.
 * "app_" and "14" give "app_14".
 */
public class GuideConfig extends AdListener {

    /**
     * Private: instances come only from Builder.
     */
    private GuideConfig(String entrance) {
        super(entrance, null);
    }

    public static class Builder {
        private final String prefix;
        /**
         * Empty by default, so building without an id gives just the prefix.
         */
        private String entryId = "";

        public Builder(String prefix) {
            this.prefix = prefix;
        }

        public Builder setEntryId(String entryId) {
            this.entryId = entryId;
            return this;
        }

        public GuideConfig build() {
            return new GuideConfig(prefix + entryId);
        }
    }
}
