package unnamed;

/**
 * Marker type that adds no members to DensityScope.
 */
public interface ListenerMarker extends DensityScope {
}
