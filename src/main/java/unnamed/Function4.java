/*
 * Function type of four parameters and one result, extending kotlin.Function.
 */
package unnamed;

import kotlin.Function;

public interface Function4<P1, P2, P3, P4, R> extends Function<R> {
}
