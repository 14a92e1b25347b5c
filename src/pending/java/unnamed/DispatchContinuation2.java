/*
 * Holds the resume state for runWithScope on a ServiceHolder: when resumed it keeps the result,
 * sets the top bit of resumeLabel and calls runWithScope again with null and itself.
 */
package unnamed;

public final class DispatchContinuation2 extends Continuation2 {
    public ScopedCollector currentStep;
    public Object result;
    public final ServiceHolder this$0;
    public int resumeLabel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.this$0.runWithScope(null, this);
    }

    public DispatchContinuation2(ServiceHolder serviceHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = serviceHolder;
    }
}
