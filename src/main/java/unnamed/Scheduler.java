/*
 * Contract with two operations: schedule a TimeoutCoroutine after delayMillis, returning a
 * DisposableHandle that undoes it, and cancel a continuation by token.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface Scheduler {
    DisposableHandle schedule(long delayMillis, TimeoutCoroutine timeout, CoroutineContext cause);

    void cancel(long token, CancellableContinuation task);
}
