package kotlin.text;

import java.io.IOException;

import unnamed.Mapper;

/**
 * Appending one element of a joined sequence to an {@link Appendable}.
 */
public class q {

    /**
     * Appends the element through transform when one is given; otherwise a CharSequence (or null)
     * as it is, a Character as one char, anything else as its toString().
     */
    public static <T> void a(Appendable appendable, T element, Mapper<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            appendable.append(transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append((Character) element);
        } else {
            appendable.append(element.toString());
        }
    }
}
