package unnamed;

/**
 * The entrance a task's rewarded ad reports under: a prefix and the task's ad tag, e.g. "app_" and
 * "3" give "app_3", with the task's extra param.
 */
public class AdParams extends AdListener {

    private final String param;

    private AdParams(String entrance, String param) {
        super(entrance, null);
        this.param = param;
    }

    public String getParam() {
        return param;
    }

    public static class Builder {
        private final String prefix;
        /**
         * Starts empty, so build() without setTag gives the bare prefix as the entrance.
         */
        private String tag = "";
        private String param;

        public Builder(String prefix) {
            this.prefix = prefix;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setParam(String param) {
            this.param = param;
            return this;
        }

        /**
         * The entrance is the plain concatenation, e.g. prefix "app_" and tag "3" give "app_3".
         */
        public AdParams build() {
            return new AdParams(prefix + tag, param);
        }
    }
}
