/*
 * Suspension frame for ByteSource.read: on resume it stores the value in result, sets the sign bit
 * of resumeState, keeps the lower bits, and calls read again on the same source, passing this
 * frame.
 */
package unnamed;

public final class OwnedContinuation extends Continuation2 {

    public final ByteSource source;
    public int resumeState;
    public Object result;

    public ByteSource owner;
    public long offset;
    public long length;

    public OwnedContinuation(ByteSource source, Continuation2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        Object object = source.read(0L, 0L, this);
        return object;
    }
}
