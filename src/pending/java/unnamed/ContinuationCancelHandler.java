/*
 * Cancellation handler tied to one TaskRef. When invoked, it has the task resolve an error from
 * this handler's state and fails the task with it, unless the task is already completed and its
 * filter accepts that error. Afterwards it closes the task if it is still not completed.
 */
package unnamed;

public final class ContinuationCancelHandler extends ContinuationState {
    public final TaskRef continuation;

    public ContinuationCancelHandler(TaskRef continuation) {
		this.continuation = continuation;
	}

    @Override public final boolean handlesCancellation() {
        return true;
    }

    @Override public final void onException(Throwable th) {
        Throwable receivedException = this.continuation.resolveError(getState());
        if (!this.continuation.isCompleted() ? true : !((ErrorFilter) this.continuation.filter).accepts(receivedException)) {
            TaskRef task = this.continuation;
            task.fail(receivedException);
            if(!task.isCompleted()){
            	task.close();
            }	
			
        }
    }
}
