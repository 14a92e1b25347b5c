/*
 * Holds the resume state for settle on a SuspendTarget: when resumed it keeps the result, sets the
 * top bit of resumeLabel and calls settle again on the outer target with itself.
 */
package unnamed;

public final class SuspendInvokeContinuation extends Continuation2 {
    public Object result;
    public SuspendTarget stateMachine;
    public final SuspendTarget this$0;
    public int resumeLabel;

    public SuspendInvokeContinuation(SuspendTarget target, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.this$0.settle(this);
    }
}
