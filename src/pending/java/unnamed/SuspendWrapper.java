/*
 * Resumption object for SuspendOps.execute. It stores the result, sets the sign bit of label, and
 * calls execute again with null and itself.
 */
package unnamed;

public final class SuspendWrapper extends Continuation2 {
    public Object result;
    public int label;
    public SuspendOwner owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.execute(null, this);
    }

    public SuspendWrapper(Continuation completion) {
        super(completion);
    }
}
