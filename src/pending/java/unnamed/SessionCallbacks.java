package unnamed;

/**
 * Marker type joining StateFlow and FlowCollector; it declares no members of its own.
 */
public interface SessionCallbacks extends StateFlow, FlowCollector {
}
