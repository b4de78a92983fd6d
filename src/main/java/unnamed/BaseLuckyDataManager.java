package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base of the lucky games' data stores: one preferences file per game, with keys and values kept
 * in a plain reversible storage encoding (URL-safe Base64 of the UTF-8 text).
 */
public abstract class BaseLuckyDataManager {

    /**
     * Decoding must use the same flags; the output is one line with no padding, e.g. "1" stores as
     * "MQ".
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    protected final Context context;
    private Storage storage;

    public BaseLuckyDataManager(Context context) {
        this.context = context;
    }

    /**
     * Name of the preferences file of this game.
     */
    protected abstract String getSpName();

    protected Storage getStorage() {
        // Created on first use, so the subclass's getSpName() is not called from the constructor.
        if (storage == null) {
            storage = new Storage(context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE));
        }
        return storage;
    }

    /**
     * Keys use the same encoding as values, so the file never holds the plain key names.
     */
    protected String encodeKey(String key) {
        return encodeString(key);
    }

    protected String encodeString(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    protected String decodeString(String value) {
        // null passes through, so a missing value stays null.
        if (value == null) {
            return null;
        }
        return new String(Base64.decode(value, FLAGS), StandardCharsets.UTF_8);
    }

    protected String encodeInt(int value) {
        return encodeString(String.valueOf(value));
    }

    /**
     * A missing or unreadable value reads as 0.
     */
    protected int decodeInt(String value) {
        // A null value makes parseInt throw, and bad Base64 throws IllegalArgumentException; both
        // end up as 0.
        try {
            return Integer.parseInt(decodeString(value));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    protected String encodeLong(long value) {
        return encodeString(String.valueOf(value));
    }

    /**
     * Same rules as decodeInt: missing or unreadable gives 0.
     */
    protected long decodeLong(String value) {
        try {
            return Long.parseLong(decodeString(value));
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /**
     * String store over the game's preferences file.
     */
    protected static class Storage {
        private final SharedPreferences prefs;

        Storage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String get(String key, String def) {
            return prefs.getString(key, def);
        }

        public void put(String key, String value) {
            // apply() writes to disk in the background; the new value is readable at once.
            prefs.edit().putString(key, value).apply();
        }
    }
}
