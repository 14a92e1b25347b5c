package unnamed;

/**
 * Adds no members beyond okio's Sink.
 */
public interface Sink extends okio.Sink {
}
