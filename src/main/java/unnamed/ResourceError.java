/*
 * Unchecked throwable carrying only a message. Because it extends Error rather than Exception,
 * catch (Exception e) blocks do not catch it.
 */
package unnamed;

public final class ResourceError extends Error {
    public ResourceError(String message) {
        super(message);
    }
}
