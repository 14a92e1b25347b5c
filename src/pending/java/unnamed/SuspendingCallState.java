/*
 * Continuation frame for a suspending call on outer, with fields that hold values across
 * suspension points. Resuming stores the result, sets the sign bit of label and re-enters outer.d
 * with itself.
 */
package unnamed;

public final class SuspendingCallState extends wz {
    public x82 owner;
    public Object resultValue;
    public fh0 request;
    public y82 response;
    public mv0 scope;
    public Object value;
    public int label;
    public final x82 outer;

    public SuspendingCallState(x82 outer, uz continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.label |= Integer.MIN_VALUE;
        this.outer.d(null, this);
        return i10.COROUTINE_SUSPENDED;
    }
}
