/*
 * Suspension frame for HomeViewModel.loadChannelByHandle: on resume it saves the value, sets
 * resumeState's sign bit and calls that method on the owner again with three nulls and this frame.
 */
package unnamed;

public final class StatefulContinuation extends Continuation2 {
    public final HomeViewModel owner;
    public int resumeState;
    public Object result;

    public StatefulContinuation(HomeViewModel owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        Object object = owner.loadChannelByHandle(null, null, null, this);
        return object;
    }
}
