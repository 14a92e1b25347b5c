/*
 * Resume state for fetchRelatedYoutube: invokeSuspend stores the incoming value and re-enters the
 * owner's method.
 */
package unnamed;

// Continuation state for ApiClient.fetchRelatedYoutube.
public final class ClientLookupContinuation extends Continuation2 {

    public Object result;

    public int label;

    public final ApiClient owner;

    public ClientLookupContinuation(ApiClient owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label; the re-entry passes null first and this object last.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRelatedYoutube(null, this);
    }

}
