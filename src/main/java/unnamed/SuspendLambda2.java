/*
 * A one-shot continuation that runs a two-argument suspend block with a receiver continuation,
 * passing itself as the continuation. invokeSuspend is a state machine keyed on label. The first
 * call starts the block, the second passes on the resumed result, and any later call throws.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class SuspendLambda2 extends ContinuationImpl {
    public int label;
    public final Function2 block;
    public final Continuation receiver;

    public SuspendLambda2(Continuation continuation, Continuation continuation2, Function2 function2) {
        super(continuation);
        this.block = function2;
        this.receiver = continuation2;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // label moves from 0 to 1 before the block runs. If the block suspends and later resumes
        // this continuation, case 1 handles the result. If the block returns directly, that value
        // is returned here.
        switch (this.label) {
            case 0:
                this.label = 1;
                // A failed Result is rethrown before the block starts.
                ResultKt.throwOnFailure(result);
                Function2 function2 = this.block;
                function2.getClass();
                // Verifies that block can be treated as a two-argument function before invoke is
                // called on it.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
                return function2.invoke(this.receiver, this);
            case 1:
                this.label = 2;
                ResultKt.throwOnFailure(result);
                return result;
            default:
                // Reached once label is 2: resuming a completed continuation is an error.
                Intrinsics.throwIllegalState("This coroutine had already completed");
                return null;
        }
    }
}
