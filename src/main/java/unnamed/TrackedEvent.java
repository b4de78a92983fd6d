package unnamed;

/**
 * An event made by {@link EventTracker}; the name some callers use for {@link TrackEvent}.
 */
public interface TrackedEvent extends StatisticsEvent {
}
