/*
 * Failed channel result that carries a cause. Two instances are equal when their causes are equal,
 * a null cause hashes to 0, and toString prints Closed with the cause.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelResult;

public final class ClosedState extends ChannelResult.Failed {
    public final Throwable cause;

    public ClosedState(Throwable th) {
        this.cause = th;
    }

    public final boolean equals(Object other) {
        if ((other instanceof ClosedState) && CollectionUtils.areEqual(this.cause, ((ClosedState) other).cause)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "Closed(" + this.cause + ")";
    }

}
