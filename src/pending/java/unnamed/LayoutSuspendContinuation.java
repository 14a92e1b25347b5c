/*
 * Continuation that records the resumed result and re-enters the host's processUpdates with
 * itself. processUpdates then resumes from the saved label and fields.
 */
package unnamed;

public final class LayoutSuspendContinuation extends Continuation2 {
    public LayoutOwner owner;
    public ScopeHolder scope;
    public JobHolder receiver;
    public Object result;
    public int label;
    public final LayoutOwner host;

    public LayoutSuspendContinuation(LayoutOwner layoutOwner, Continuation2 completion) {
        super(completion);
        this.host = layoutOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumed call, so processUpdates reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.host.processUpdates(this);
    }
}
