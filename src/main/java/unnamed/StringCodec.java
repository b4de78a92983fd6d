package unnamed;

import java.nio.charset.Charset;
import java.util.Base64;

/**
 * The back-end's body encoding: Base64 of the text in the given charset.
 */
public class StringCodec {

    public static String encode(String text, String charset) throws Exception {
        // An unknown charset name throws from Charset.forName.
        return Base64.getEncoder().encodeToString(text.getBytes(Charset.forName(charset)));
    }

    public static String decode(String text, String charset) throws Exception {
        // Trims first, because the basic Base64 decoder rejects whitespace such as a trailing
        // newline.
        return new String(Base64.getDecoder().decode(text.trim()), Charset.forName(charset));
    }
}
