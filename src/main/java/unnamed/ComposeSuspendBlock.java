/*
 * Single-step coroutine that runs block with context and then hands back its result. On the first
 * resume, state moves to 1 before the block runs, so that if the block suspends, the next resume
 * lands in case 1 and returns the value it receives. Any resume after that throws
 * IllegalStateException. throwOnFailure rethrows a failed result at either step.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ComposeSuspendBlock extends ContinuationImpl {
    public int state;
    public final BiCallback block;
    public final Continuation context;

    public ComposeSuspendBlock(Continuation continuation, CoroutineContext parentJob, BiCallback block, Continuation context) {
        super(continuation, parentJob);
        this.block = block;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.state) {
            case 0:
                this.state = 1;
                ResultKt.throwOnFailure(obj);
                BiCallback function2 = this.block;
                function2.getClass();
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
                return function2.invoke(this.context, this);
            case 1:
                this.state = 2;
                ResultKt.throwOnFailure(obj);
                return obj;
            default:
                Intrinsics.throwIllegalState("This coroutine had already completed");
                return null;
        }
    }
}
