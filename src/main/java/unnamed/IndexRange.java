package unnamed;

/**
 * A range of int indices from first to last, both included; empty when last is below first.
 */
public final class IndexRange {
    private final int first;
    private final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /** The first index in the range. */
    public int getFirst() {
        return first;
    }

    /** The last index in the range (included). */
    public int getLast() {
        return last;
    }
}
