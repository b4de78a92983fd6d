package unnamed;

import kotlin.Function;

/**
 * Kotlin function type with one parameter P1 and result R.
 */
public interface Mapper<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
