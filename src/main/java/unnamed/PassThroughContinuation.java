/*
 * Continuation step that rethrows a failed result and otherwise returns the received result
 * unchanged.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PassThroughContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public PassThroughContinuation(CoroutineContext context, Continuation completion) {
        // Arguments are forwarded in ContinuationImpl's completion-then-context order, the reverse
        // of this constructor's.
        super(completion, context);
    }
}
