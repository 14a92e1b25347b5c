/*
 * A job whose await reads the current state once, without suspending. An unfinished state fails. A
 * CompletionException state rethrows its stored cause. Any other state is unwrapped into the
 * result.
 */
package unnamed;

public final class DeferredImpl extends JobSupport implements Awaitable {
    @Override // unnamed.Awaitable
    public final Object await() {
        try {
            Object state = getState();
            if (state instanceof Activatable) {
                ComposeAssert.fail("This job has not completed yet");
                return null;
            }
            if (state instanceof CompletionException) {
                throw ((CompletionException) state).cause;
            }
            return ResultUnwrapper.unwrap(state);
        } catch (Throwable throwable) {
            // Rethrows whatever was caught unchanged, including checked throwables, without
            // wrapping or declaring them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * active is passed to JobSupport unchanged.
     */
    public DeferredImpl(boolean active) {
        super(active);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
