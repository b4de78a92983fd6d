package unnamed;

/**
 * Builds {@link IndexRange}s.
 */
public final class IndexRanges {
    private static final IndexRange EMPTY = new IndexRange(1, 0);

    private IndexRanges() {
    }

    /**
     * The range from start up to but not including end; empty when end is Integer.MIN_VALUE, as
     * nothing lies below it.
     */
    public static IndexRange until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return EMPTY;
        }
        return new IndexRange(start, end - 1);
    }
}
