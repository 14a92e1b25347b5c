/*
 * Continuation that resumes fetchPage: invokeSuspend stores the result, sets the top bit of
 * stateBits, then calls fetchPage again with null arguments and itself.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation2 {
    public final YoutubeDataService owner;
    public Object result;
    public int stateBits;

    public SuspendingContinuation(YoutubeDataService service, Continuation2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.fetchPage(null, null, this);
    }
}
