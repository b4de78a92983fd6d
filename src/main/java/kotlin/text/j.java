/*
 * Gives an IntRange through a() and a following j through next().
 */
package kotlin.text;

import kotlin.ranges.IntRange;

public interface j {
    IntRange a();

    j next();
}
