/*
 * Resume point for YoutubeDataService.getVideoComments. It records the result, sets the top bit of
 * label and re-enters getVideoComments with null and itself.
 */
package unnamed;

public final class OwnerContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final YoutubeDataService owner;

    public OwnerContinuation(YoutubeDataService youtubeDataService, Continuation continuation) {
        super(continuation);
        this.owner = youtubeDataService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getVideoComments(null, this);
    }
}
