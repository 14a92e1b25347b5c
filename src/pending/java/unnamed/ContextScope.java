package unnamed;

/**
 * Scope over a fixed context. Closing it cancels the context's Job.
 */
public final class ContextScope implements AutoCloseable, CoroutineScope {
    public final CancelCause coroutineContext;

    public ContextScope(CancelCause cancelCause) {
        this.coroutineContext = cancelCause;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        Job job = (Job) this.coroutineContext.get(ComposeAlignmentHolder.JOB_KEY);
        // With no Job in the context, close does nothing.
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override // unnamed.CoroutineScope
    public final CancelCause getCoroutineContext() {
        return this.coroutineContext;
    }
}
