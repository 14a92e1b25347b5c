/*
 * A CancellationException that keeps the Job given at construction next to its message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class ContextCancellationException extends CancellationException {
    /**
     * Marked transient, so serialization leaves the Job out.
     */
    public final transient Job context;

    public ContextCancellationException(String message, Job coroutine) {
        super(message);
        this.context = coroutine;
    }
}
