/*
 * Shared callback that returns null; a non-Body argument throws ClassCastException from the cast.
 */
package unnamed;

public final class NoOpFunction implements ChannelCallback {
    public static final NoOpFunction Instance = new NoOpFunction();

    @Override
    public final Object invoke(Object obj) {
        Body body = (Body) obj;
        return null;
    }
}
