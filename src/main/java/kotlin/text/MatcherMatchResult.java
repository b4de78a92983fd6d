package kotlin.text;

import java.util.regex.Matcher;

import kotlin.ranges.IntRange;

/**
 * A match found by a {@link Matcher} in an input; next() searches on after it in the same input.
 */
final class MatcherMatchResult implements j {
    private final Matcher matcher;
    private final CharSequence input;

    public MatcherMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    @Override
    public IntRange a() {
        return k.a(matcher);
    }

    /**
     * The next match after this one, or null; after an empty match the search starts one index
     * later so it does not find the same empty match again.
     */
    @Override
    public j next() {
        // Example: an empty match at 3 gives 4; a match over 3..5 (end 6) gives 6.
        int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        // An index equal to the length is still searched, where an empty match can sit at the end.
        if (nextIndex <= input.length()) {
            // A new matcher, so this result keeps its own start and end.
            Matcher nextMatcher = matcher.pattern().matcher(input);
            return k.a(nextMatcher, nextIndex, input);
        }
        return null;
    }
}
