/*
 * Continuation for SeasonCollector.emit. On resume it records the result, sets the top bit of
 * stateBits (0x80000000), then calls emit again with a null value and itself as the continuation.
 */
package unnamed;

public final class EmitContinuation extends InterceptedContinuation {
    public int stateBits;
    public Object savedArg;
    public Object suspendResult;
    public final SeasonCollector collector;
    public SeasonCollector delegate;

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.stateBits |= 0x80000000;

        return collector.emit(null, this);
    }

    public EmitContinuation(SeasonCollector collector, Continuation delegate) {
        super(delegate);
        this.collector = collector;
    }
}
