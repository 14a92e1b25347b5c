/*
 * Await continuation for a deferred job. When cancelled, it reports the deferred's own failure
 * where one is available instead of the parent's cancellation.
 */
package unnamed;

public final class DeferredAwaitContinuation extends TaskRef {
    public final JobSupport deferred;

    public DeferredAwaitContinuation(Continuation completion, JobSupport deferred) {
        super(1, completion);
        this.deferred = deferred;
    }

    @Override
    public final Throwable cancellationCause(JobSupport parent) {
        Object state = this.deferred.getState();
        Throwable rootCause;
        if (state instanceof CompletedState && (rootCause = ((CompletedState) state).rootCause()) != null) {
            return rootCause;
        } else {
            return state instanceof CompletionException ? ((CompletionException) state).cause : parent.cancellationException();
        }
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }
}
