package kotlin.text;

import unnamed.IndexRange;

/**
 * One captured group of a match: its text and the indices it covers in the input.
 */
public final class g {
    private final String value;
    private final IndexRange range;

    public g(String value, IndexRange range) {
        this.value = value;
        this.range = range;
    }

    public String getValue() {
        return value;
    }

    public IndexRange getRange() {
        return range;
    }
}
