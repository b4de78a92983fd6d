/*
 * Static helpers that turn java.util.regex matching into j results, IntRange spans and combined
 * flag bits. Each public a overload forwards straight to the private b with the same parameters,
 * which does the work.
 */
package kotlin.text;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class k {
    public static final j a(Matcher matcher, int index, CharSequence input) {
        return b(matcher, index, input);
    }

    private static final j b(Matcher matcher, int index, CharSequence input) {
        // find(index) resets the matcher and searches from index onward; with no match the result
        // is null, otherwise the matcher's current state is wrapped together with the input.
        return !matcher.find(index) ? null : new MatcherMatchResult(matcher, input);
    }

    public static final j a(Matcher matcher, CharSequence input) {
        return b(matcher, input);
    }

    private static final j b(Matcher matcher, CharSequence input) {
        // Unlike find, matches() needs the whole region to match, so a partial match gives null.
        return !matcher.matches() ? null : new MatcherMatchResult(matcher, input);
    }

    public static final IntRange a(MatchResult result) {
        return b(result);
    }

    private static final IntRange b(MatchResult result) {
        // until builds an end-exclusive range: start 2 and end 5 give 2..4, and an empty match
        // with start equal to end gives an empty range.
        return RangesKt.until(result.start(), result.end());
    }

    public static final IntRange a(MatchResult result, int index) {
        return b(result, index);
    }

    private static final IntRange b(MatchResult result, int index) {
        return RangesKt.until(result.start(index), result.end(index));
    }

    public static final int a(Iterable options) {
        return b(options);
    }

    private static final int b(Iterable<? extends FlagEnum> options) {
        // OR-ing option values 2 and 8 gives 10; an empty iterable leaves 0, and a repeated option
        // changes nothing.
        int flagsValue = 0;
        for (FlagEnum option : options) {
            flagsValue |= option.getValue();
        }
        return flagsValue;
    }
}
