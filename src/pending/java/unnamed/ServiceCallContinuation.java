/*
 * Resume state for loadYoutubeChannelPage: invokeSuspend stores the incoming value and re-enters
 * the owner's method.
 */
package unnamed;

// Continuation state for HomeViewModel.loadYoutubeChannelPage.
public final class ServiceCallContinuation extends Continuation2 {

    public Object result;

    public int label;

    public final HomeViewModel owner;

    public ServiceCallContinuation(HomeViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label; the re-entry passes null for both leading arguments and this
        // object last.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadYoutubeChannelPage(null, null, this);
    }

}
