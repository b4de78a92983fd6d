/*
 * Static entry points that forward each call unchanged to another helper, so every argument,
 * including the trailing int and Object, passes through exactly as given.
 */
package kotlin.text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public final class l extends v {
    public static int a(CharSequence sequence, char ch, int start, boolean flag, int mask, Object marker) {
        return StringsKt__StringsKt.a(sequence, ch, start, flag, mask, marker);
    }

    public static String a(String str, String oldValue, String newValue, boolean flag, int mask, Object marker) {
        return t.a(str, oldValue, newValue, flag, mask, marker);
    }

    /**
     * Delegates to StringsKt__AppendableKt.appendElement; an IOException from the appendable
     * propagates to the caller.
     */
    public static <T> void a(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        StringsKt__AppendableKt.appendElement(appendable, element, transform);
    }

    public static boolean a(CharSequence sequence, CharSequence other, boolean flag, int mask, Object marker) {
        return StringsKt__StringsKt.a(sequence, other, flag, mask, marker);
    }
}
