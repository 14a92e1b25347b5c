/*
 * Returns the finished value of a deferred job from its current state, and AbstractDeferred keeps
 * that state.
 */
package unnamed;

public class DeferredCoroutine extends AbstractDeferred implements DeferredValue {
	
	@Override
	public final Object getCompleted() {
		
		final Object state = currentState();
		
		// A state that is still Activatable means the job has not finished, and that is reported
		// through throwIllegalState.
		if (!(state instanceof Activatable)) {
			
			// A failed job rethrows its stored cause unchecked, and any other state is unboxed
			// into the result.
			if (state instanceof CompletionException) {
				throw DeferredCoroutine.<RuntimeException>sneakyThrow(((CompletionException) state).cause);
			} else {
				return ResultUnwrapper.unboxState(state);
			}
		} else {
			ComposeAssert.throwIllegalState("This job has not completed yet");
			return null;
		}
	}
	
	public DeferredCoroutine(final CancelCause parent, final boolean active) {
		super(parent, active);
	}
	
	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

}
