package kotlin.text;

/**
 * A regex option that carries the flag value it adds to a pattern.
 */
public interface f {
    int getValue();
}
