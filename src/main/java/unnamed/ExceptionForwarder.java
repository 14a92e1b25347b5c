/*
 * Forwards a coroutine job's completion cause to the stored callback; returning false from
 * getOnCancelling makes it fire on final completion, not when cancelling starts.
 */
package unnamed;

import kotlinx.coroutines.JobNode;

public final class ExceptionForwarder extends JobNode {

    public final ChannelCallback onError;

    public ExceptionForwarder(ChannelCallback channelCallback) {
        this.onError = channelCallback;
    }

    @Override
    public final boolean getOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        this.onError.invoke(th);
    }
}
