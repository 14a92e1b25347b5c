/*
 * Suspension frame for ApiClient.createRemoteInput. On resume it stores the result, sets the sign
 * bit of label and re-enters createRemoteInput with null arguments and this frame, which carries
 * the saved state.
 */
package unnamed;

public final class SuspendingStateContinuation extends InterceptedContinuation {
    public int label;
    public PendingState state;
    public Object result;
    public final ApiClient owner;

    public SuspendingStateContinuation(ApiClient apiClient, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.createRemoteInput(null, null, 0, null, this);
    }
}
