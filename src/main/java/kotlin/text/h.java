/*
 * Collection of MatchGroup values, flagged for Kotlin through KMappedMarker.
 */
package kotlin.text;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface h extends Collection<MatchGroup>, KMappedMarker {
}
