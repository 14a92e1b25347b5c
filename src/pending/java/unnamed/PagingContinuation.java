/*
 * Suspension frame for an ApiClient fetch: on resume it records the value, sets resumeState's sign
 * bit and calls the owner's fetch again with this frame.
 */
package unnamed;

public final class PagingContinuation extends Continuation2 {
    public final ApiClient owner;
    public int resumeState;
    public Object result;

    public PagingContinuation(ApiClient owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        Object object = owner.fetchYoutubeHome(null, this);
        return object;
    }
}
