/*
 * Abstract generic base that declares two final int-returning lookup methods.
 */
package unnamed;

import java.util.List;

public abstract class SequenceLookup<T> {

    public final int getValueAt(int index) {
        throw null;
    }

    public final int findIndex(List<T> list, int index) {
        throw null;
    }
}
