/*
 * Keeps the locals and result of a suspended call to CoroutineBuildersKt.poll. On resumption it
 * stores the result, sets the top bit of label and calls poll again, passing itself as the
 * continuation with zero or null for the other arguments.
 */
package unnamed;

public final class PollingContinuation extends SuspendContinuation {
    public long savedLong;
    public ChannelCallback callback;
    public ObjectRef resultRef;
    public Object result;
    public int label;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;

    public PollingContinuation(Continuation completion) {
        super(completion);
    }

    @Override // unnamed.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineBuildersKt.poll(0, 0L, null, this);
    }
}
