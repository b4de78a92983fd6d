/*
 * Checks the regex and string helpers in this package against java.util.regex matchers and fixed
 * expected values. Every range assertion treats an IntRange as inclusive at both ends.
 */
package kotlin.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import kotlin.ranges.IntRange;

/**
 * The renamed kotlin.text helpers: k's regex matching and l's string forwarders. Plain JUnit on
 * purpose: the test runner's sandbox leaves kotlin.* to the app class loader.
 */
public class RegexAndStringsTest {

    /**
     * getLast is inclusive, so one character at index 4 gives 4..4, and an empty match gives a
     * last one below its first.
     */
    private static void assertRange(int first, int last, IntRange range) {
        assertEquals(first, range.getFirst());
        assertEquals(last, range.getLast());
    }

    @Test
    public void findsMatchesOneAfterAnotherWithHalfOpenRanges() {
        String input = "abbcb";
        // In "abbcb", b+ matches 1..2 and then 4..4; searching from 5, the end, or for a missing
        // pattern gives null.
        j match = k.a(Pattern.compile("b+").matcher(input), 0, input);
        assertRange(1, 2, match.a());
        j second = match.next();
        assertRange(4, 4, second.a());
        assertNull(second.next());
        assertNull(k.a(Pattern.compile("b+").matcher(input), 5, input));
        assertNull(k.a(Pattern.compile("z").matcher(input), 0, input));

        // An empty match moves the next search on by one, up to the end of the input.
        String ab = "ab";
        j empty = k.a(Pattern.compile("x*").matcher(ab), 0, ab);
        // The three empty matches fall at 0, 1 and 2, each giving a range whose last is one below
        // its first; a fourth search gives null.
        assertRange(0, -1, empty.a());
        assertRange(1, 0, empty.next().a());
        assertRange(2, 1, empty.next().next().a());
        assertNull(empty.next().next().next());
    }

    @Test
    public void wholeInputMatchGroupRangesAndFlags() {
        assertRange(0, 2, k.a(Pattern.compile("a.c").matcher("abc"), "abc").a());
        // The extra "d" means "abcd" as a whole does not match.
        assertNull(k.a(Pattern.compile("a.c").matcher("abcd"), "abcd"));

        Matcher matcher = Pattern.compile("(b+)c").matcher("abbc");
        assertTrue(matcher.find());
        // After find, the whole match is 1..3 and group 1, the b's, is 1..2.
        assertRange(1, 3, k.a(matcher));
        assertRange(1, 2, k.a(matcher, 1));

        // The repeated IGNORE_CASE adds nothing to the combined flags, and an empty list gives 0.
        assertEquals(Pattern.CASE_INSENSITIVE | Pattern.MULTILINE,
                k.a(Arrays.asList(RegexOption.IGNORE_CASE, RegexOption.MULTILINE, RegexOption.IGNORE_CASE)));
        assertEquals(0, k.a(Collections.emptyList()));
    }

    @Test
    public void forwardersGiveTheLibraryResults() throws Exception {
        // Expected values are what kotlin-stdlib 1.9.24 returns for the same calls.
        assertEquals(2, l.a("Hello", 'l', 0, false, 0, null));
        assertEquals(3, l.a("Hello", 'l', 3, false, 0, null));
        assertEquals(-1, l.a("Hello", 'l', 9, false, 0, null));
        assertEquals(2, l.a("HELLO", 'l', 0, true, 0, null));
        // The expected 2 treats the start -5 like 0.
        assertEquals(2, l.a(new StringBuilder("HeLLo"), 'l', -5, true, 0, null));
        // The mask marks arguments left at their defaults: start 0, ignoreCase false.
        assertEquals(2, l.a("Hello", 'l', 9, false, 2, null));
        // Bit 4 resets ignoreCase to false, so "HELLO" has no lowercase l; in the call above, bit
        // 2 resets start 9 to 0.
        assertEquals(-1, l.a("HELLO", 'l', 0, true, 4, null));

        assertEquals("x.b.x", l.a("a.b.A", "a", "x", true, 0, null));
        // Bit 4 again resets ignoreCase, so the final "A" stays.
        assertEquals("x.b.A", l.a("a.b.A", "a", "x", true, 4, null));
        // An empty old value puts the new value at both ends and between each character.
        assertEquals("-a-b-", l.a("ab", "", "-", false, 0, null));
        // Matches are replaced without overlap from the left: "aa" is replaced once, and the last
        // "a" stays.
        assertEquals("ba", l.a("aaa", "aa", "b", false, 0, null));
        assertEquals("abc", l.a("abc", "z", "y", false, 0, null));

        assertTrue(l.a("Kotlin", "TLI", true, 0, null));
        // Bit 2 resets ignoreCase, so case-sensitive "TLI" is not found.
        assertFalse(l.a("Kotlin", "TLI", true, 2, null));
        assertTrue(l.a("Kotlin", new StringBuilder("otl"), false, 0, null));
        assertTrue(l.a("Kotlin", "", false, 0, null));
        assertFalse(l.a("Ko", "Kot", false, 0, null));

        StringBuilder out = new StringBuilder();
        l.a(out, 'c', null);
        l.a(out, 5, null);
        l.a(out, null, null);
        l.a(out, "s", null);
        l.<Integer>a(out, 7, x -> "<" + x + ">");
        // The appends come out in order: a char, an int, null as "null", a string, and 7 through
        // the given transform.
        assertEquals("c5nulls<7>", out.toString());
    }
}
