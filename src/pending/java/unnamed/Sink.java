package unnamed;

/**
 * Adds no members beyond SinkBase.
 */
public interface Sink extends SinkBase {
}
