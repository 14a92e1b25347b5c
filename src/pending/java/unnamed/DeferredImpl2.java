/*
 * A coroutine job that mirrors its outcome into an AnchorLogic. Await, select registration and
 * resumption are forwarded to it, and normal completion, failure and cancellation each complete
 * it. On cancellation, the exception is recorded on the AnchorLogic before onCancelled runs.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DeferredImpl2 extends AbstractJob implements Awaitable, SelectClause {
    public final AnchorLogic deferred;

    public DeferredImpl2(ParentJob parentJob, AnchorLogic anchorLogic) {
        super(parentJob, true);
        this.deferred = anchorLogic;
    }

    @Override
    public final Object await() {
        return this.deferred.await();
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Returns without effect if the job has already failed, or is completing and already
        // cancelling, so a repeated call adds no second completion. A null cause is replaced by a
        // new JobCancellationException.
        Object state = getState();
        if (state instanceof FailedState) {
            return;
        }
        CompletingState completingState = state instanceof CompletingState ? (CompletingState) state : null;
        if (completingState == null || !completingState.isCancelling()) {
            if (cancellationException == null) {
                cancellationException = new JobCancellationException(getCancelMessage(), null, this);
            }
            cancelInternal(cancellationException);
        }
    }

    @Override
    public final Object registerSelect(Continuation continuation, Object obj) {
        return this.deferred.registerSelect(continuation, obj);
    }

    @Override
    public final void handleJobException(Throwable th, boolean z) {
        // The exception is reported to the context's handler only when complete returns false and
        // z is false.
        if (this.deferred.complete(th, false) || z) {
            return;
        }
        AppUtils.handleCoroutineException(this.context, th);
    }

    @Override
    public final void onCompleted(Object obj) {
        // The cast checks that the result is Unit; the AnchorLogic is then completed with no
        // exception.
        Unit unit = (Unit) obj;
        this.deferred.complete(null, false);
    }

    @Override
    public final Object awaitInternal(AwaitClause clause) {
        AnchorLogic anchorLogic = this.deferred;
        anchorLogic.getClass();
        return AnchorLogic.awaitInternal(anchorLogic, clause);
    }

    @Override
    public final Object tryResume(Object obj) {
        return this.deferred.tryResume(obj);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        this.deferred.complete(cancellationException, true);
        onCancelled(cancellationException);
    }

    @Override
    public final JobHolder iterator() {
        AnchorLogic anchorLogic = this.deferred;
        anchorLogic.getClass();
        return new JobHolder(anchorLogic);
    }
}
