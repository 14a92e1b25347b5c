/*
 * Coroutine scope that reuses the given continuation and its context and keeps a time limit in
 * milliseconds. When run as a Runnable, it cancels itself with a TimeoutCancellationException that
 * names the limit and this coroutine.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class TimeoutCoroutine extends ScopeCoroutine implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString$kotlinx_coroutines_core() {
        return super.nameString$kotlinx_coroutines_core() + "(timeMillis=" + timeMillis + ")";
    }

    @Override
    public final void run() {
        DelayKt.getDelay(getContext());
        String message = "Timed out waiting for " + timeMillis + " ms";
        // Passing this ties the exception to the coroutine that timed out. For 5000 the message
        // reads Timed out waiting for 5000 ms.
        cancelCoroutine(new TimeoutCancellationException(message, this));
    }
}
