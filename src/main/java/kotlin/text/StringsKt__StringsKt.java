package kotlin.text;

/**
 * Searching in char sequences: index of a char or of a text, and contains.
 *
 * <p>Loaded in place of the library's class of the same name, so it stays a plain, non-final class
 * with a public no-argument constructor that the library's later facade parts can extend.
 */
public class StringsKt__StringsKt extends t {

    /**
     * indexOf(char) with Kotlin's default-argument mask: bit 2 means startIndex was left out (0),
     * bit 4 that ignoreCase was (false).
     */
    public static int a(CharSequence sequence, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        // A negative startIndex counts as 0; a start at or past the length finds nothing.
        for (int index = Math.max(startIndex, 0); index < sequence.length(); index++) {
            if (charEquals(sequence.charAt(index), ch, ignoreCase)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * contains(CharSequence) with Kotlin's default-argument mask: bit 2 means ignoreCase was left
     * out (false).
     */
    public static boolean a(CharSequence sequence, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        // Searches from 0, so an empty other is always contained, even in an empty sequence.
        return indexOf(sequence, other, 0, ignoreCase) >= 0;
    }

    /**
     * The first index at or after startIndex where other occurs, or -1; an empty other occurs at
     * startIndex (clamped to 0..length).
     */
    static int indexOf(CharSequence sequence, CharSequence other, int startIndex, boolean ignoreCase) {
        // Runs through index == length so an empty other is found at the end; a startIndex past
        // the length gives -1.
        for (int index = Math.max(startIndex, 0); index <= sequence.length(); index++) {
            if (regionMatches(other, sequence, index, ignoreCase)) {
                return index;
            }
        }
        return -1;
    }

    private static boolean regionMatches(CharSequence other, CharSequence sequence, int offset, boolean ignoreCase) {
        // An other longer than what remains never matches, and charAt never reads past the end.
        if (offset + other.length() > sequence.length()) {
            return false;
        }
        for (int i = 0; i < other.length(); i++) {
            if (!charEquals(sequence.charAt(offset + i), other.charAt(i), ignoreCase)) {
                return false;
            }
        }
        return true;
    }

    private static boolean charEquals(char a, char b, boolean ignoreCase) {
        // Exact equality first, so case folding runs only when chars differ.
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Both upper and lower case are compared, since some letters match only after both
        // conversions.
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
    }
}
