package kotlin.text;

/**
 * String replacing, with or without regard to case.
 */
public class t {

    /**
     * replace with Kotlin's default-argument mask: bit 4 means ignoreCase was left out (false).
     */
    public static String a(String str, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return replace(str, oldValue, newValue, ignoreCase);
    }

    /**
     * Replaces every occurrence of oldValue, left to right without overlaps; an empty oldValue
     * matches before each char and at the end.
     */
    static String replace(String str, String oldValue, String newValue, boolean ignoreCase) {
        int occurrenceIndex = StringsKt__StringsKt.indexOf(str, oldValue, 0, ignoreCase);
        if (occurrenceIndex < 0) {
            return str;
        }
        int oldValueLength = oldValue.length();
        // With an empty oldValue the search still moves on one char; otherwise it would find the
        // same index forever.
        int searchStep = Math.max(oldValueLength, 1);
        // The capacity fits one replacement; the builder grows as needed.
        StringBuilder builder = new StringBuilder(str.length() - oldValueLength + newValue.length());
        int i = 0;
        do {
            builder.append(str, i, occurrenceIndex).append(newValue);
            i = occurrenceIndex + oldValueLength;
            // An empty oldValue also matches at str.length(); stop there once newValue is
            // appended. Example: "ab", "" and "-" give "-a-b-".
            if (occurrenceIndex >= str.length()) {
                break;
            }
            occurrenceIndex = StringsKt__StringsKt.indexOf(str, oldValue, occurrenceIndex + searchStep, ignoreCase);
        } while (occurrenceIndex > 0);
        return builder.append(str, i, str.length()).toString();
    }
}
