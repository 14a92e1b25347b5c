/*
 * Continuation that resumes a suspended video search. It stores the resumed result, marks the
 * label and calls YoutubeClient.searchVideos again with this continuation so the search can carry
 * on from its saved state.
 */
package unnamed;

public final class ResultContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final YoutubeClient owner;

    public ResultContinuation(YoutubeClient owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resumed through this continuation
        this.label |= Integer.MIN_VALUE;
        // The query argument is null on re-entry; this continuation is passed as the third
        // argument.
        return YoutubeClient.searchVideos(this.owner, null, this);
    }
}
