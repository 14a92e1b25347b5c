package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Holds a Function0 request; this class never invokes it.
 */
public final class RequestHolder {
    public final Function0 request;

    public RequestHolder(Function0 request) {
        this.request = request;
    }
}
