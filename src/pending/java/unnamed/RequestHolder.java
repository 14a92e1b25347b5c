package unnamed;

/**
 * Holds a Callback0 request; this class never invokes it.
 */
public final class RequestHolder {
    public final Callback0 request;

    public RequestHolder(Callback0 request) {
        this.request = request;
    }
}
