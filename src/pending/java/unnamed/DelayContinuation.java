/*
 * Continuation frame that records the resumed result and re-enters aa0.b with itself to continue
 * the suspended call.
 */
package unnamed;

public final class DelayContinuation extends wz {
    public int label;
    public uq1 source;
    public cw1 target;
    public Object result;

    public DelayContinuation(uz continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return aa0.b(null, 0L, this);
    }
}
