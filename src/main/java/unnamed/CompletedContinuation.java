/*
 * Continuation with two shared instances chosen by kind. Kind 0 (COMPLETED) throws
 * IllegalStateException on context access and on resumption. Any other kind (UNDISPATCHED) reports
 * the empty coroutine context and ignores resumption. toString returns the completed message only
 * for kind 0.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CompletedContinuation implements Continuation {
    public static final CompletedContinuation COMPLETED = new CompletedContinuation(0);
    public static final CompletedContinuation UNDISPATCHED = new CompletedContinuation(1);
    /**
     * 0 selects the completed behavior; every other value takes the default branches.
     */
    public final int kind;

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }

    private final void discard(Object value) {
    }

    public CompletedContinuation(int value) {
        this.kind = value;
    }

}
