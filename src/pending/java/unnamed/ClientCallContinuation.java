/*
 * Resume state for fetchMobileBootstrap: invokeSuspend stores the incoming value and re-enters the
 * owner's method with this object.
 */
package unnamed;

// Continuation state for ApiClient.fetchMobileBootstrap.
public final class ClientCallContinuation extends Continuation2 {

    public PendingResult pending;

    public Object result;

    public int label;

    public final ApiClient owner;

    public ClientCallContinuation(ApiClient owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while leaving its lower 31 bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchMobileBootstrap(this);
    }

}
