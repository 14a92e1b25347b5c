/*
 * A continuation that re-enters Base64Factory.process: invokeSuspend stores the result, sets the
 * sign bit of label, and calls process(0L, null, this) again.
 */
package unnamed;

public final class SuspendingContinuation2 extends InterceptedContinuation {
    public int label;
    public final Base64Factory owner;
    public Object result;

    public SuspendingContinuation2(Base64Factory base64Factory, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = base64Factory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(0L, null, this);
    }
}
