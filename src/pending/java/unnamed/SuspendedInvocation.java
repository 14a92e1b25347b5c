/*
 * Resumption record for SuspendingTask.run: invokeSuspend stores the resumed value in result, sets
 * the top bit of label, and calls the owner's run again with this record.
 */
package unnamed;

public final class SuspendedInvocation extends Continuation2 {
    public SuspendingTask coroutine;
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendedInvocation(SuspendingTask task, Continuation2 continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
