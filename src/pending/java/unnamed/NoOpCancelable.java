/*
 * Shared Cancelable whose start and cancel calls have no effect.
 */
package unnamed;

public final class NoOpCancelable implements Cancelable {
    public static final NoOpCancelable INSTANCE = new NoOpCancelable();

    @Override
    public void cancel() {}

    @Override
    public void start() {}
}
