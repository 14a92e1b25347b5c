/*
 * Holds the fields of a suspending Source.collectTo call across suspension. On resume, it stores
 * the result, sets label's sign bit, re-enters collectTo with itself and reports
 * COROUTINE_SUSPENDED.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationImpl {
    public Source source;
    public ValueCollector collector;
    public Store store;
    public ActiveTask task;
    public Object result;
    public int label;
    public final Source owner;

    public SuspendContinuation(Source owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Source.collectTo(this.owner, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
