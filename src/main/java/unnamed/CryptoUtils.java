package unnamed;

/**
 * The back-end body encoding under the names some callers use; see {@link StringCodec}.
 */
public class CryptoUtils {

    /**
     * Delegates unchanged; any exception from StringCodec reaches the caller.
     */
    public static String encrypt(String text, String charset) throws Exception {
        return StringCodec.encode(text, charset);
    }

    public static String decrypt(String text, String charset) throws Exception {
        return StringCodec.decode(text, charset);
    }
}
