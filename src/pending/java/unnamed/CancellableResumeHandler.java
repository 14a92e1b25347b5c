/*
 * Job completion node tied to a continuation. A child's failure is passed up through the parent's
 * childCancelled, and on cancellation the continuation is cancelled with the parent job.
 */
package unnamed;

public final class CancellableResumeHandler extends JobCompletionNode implements CoroutineJob {
    public final ResumeContinuation cont;

    public CancellableResumeHandler(ResumeContinuation cont) {
        this.cont = cont;
    }

    @Override
    public final boolean handleCause(Throwable cause) {
        return getParent().childCancelled(cause);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void handleCancel(Throwable cause) {
        this.cont.cancelWith(getParent());
    }
}
