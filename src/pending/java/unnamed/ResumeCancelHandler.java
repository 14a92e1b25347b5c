/*
 * Cancellation handler that tries to hand the saved state to the handler following handle. If
 * there is none or tryResume fails, it closes scope.handlers with ResumeFailure(2) and code 2,
 * looks up the next handler again and retries, and as a last resort dispatches the continuation
 * with resumeState for the same scope and state.
 */
package unnamed;

public final class ResumeCancelHandler extends CancellableContinuation
{
    public final ContinuationCore continuation;
    public final ResumeScope scope;
    public final CancellableResumeHandler handle;
    public final Object state;

    public ResumeCancelHandler(ContinuationCore continuation, ResumeScope scope, CancellableResumeHandler handle, Object state)
    {
        this.continuation = continuation;
        this.scope = scope;
        this.handle = handle;
        this.state = state;
    }

    @Override
    public final void handleCancel(Throwable cause)
    {
        CancellableResumeHandler next = ContinuationCore.nextHandler(this.handle);

        ContinuationCore continuation = this.continuation;
        ResumeScope scope = this.scope;

        if (next == null || !continuation.tryResume(scope, next, state))
        {
            scope.handlers.close(new ResumeFailure(2), 2);
            // Looked up again after close, so the retry uses the handler chain as it stands then.
            CancellableResumeHandler retry = ContinuationCore.nextHandler(this.handle);
            if (retry == null || !continuation.tryResume(scope, retry, state))
            {
                continuation.dispatch(continuation.resumeState(scope, state));
            }
        }
    }

    @Override
    public final boolean isCancellable()
    {
        return false;
    }
}
