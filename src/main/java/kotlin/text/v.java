package kotlin.text;

/**
 * The last part of the strings facade: everything the parts below it offer, reachable through one
 * class.
 */
public class v extends StringsKt__StringsKt {
}
