package unnamed;

/**
 * Marker for read-only collections seen from Java: it declares nothing, it only tags the type.
 */
public interface CollectionMarker {
}
