/*
 * Continuation for a suspended fetchChannel call on owner. invokeSuspend stores the resumed value
 * in lastResult, sets the sign bit of label, and re-enters fetchChannel with null for both
 * arguments and this object as the continuation.
 */
package unnamed;

public final class ResumingContinuation extends InterceptedContinuation {
    public final YoutubeDataService owner;
    public Object lastResult;
    public int label;
    public YoutubeDataService delegate;

    public ResumingContinuation(YoutubeDataService youtubeRepository, InterceptedContinuation interceptedContinuation) {
		super(interceptedContinuation);
        owner = youtubeRepository;
	}
	@Override public final Object invokeSuspend(Object obj) {
        lastResult = obj;
        label |= Integer.MIN_VALUE;
        return owner.fetchChannel(null, null, this);
    }
}
