/*
 * Singleton that matches no cache key; calling fail on it always throws IllegalStateException.
 */
package unnamed;

public final class EmptyFilter extends lx {
    public static final EmptyFilter INSTANCE = new EmptyFilter();

    @Override
    public final boolean matches(RequestHolder cacheKey) {
        return false;
    }

    @Override
    public final Object fail(RequestHolder cacheKey) {
        throw new IllegalStateException("");
    }
}
