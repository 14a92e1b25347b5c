package unnamed;

/**
 * Three-state coroutine body. It starts the block once, returns the result of the resume, and
 * rejects any further resume.
 */
public final class ComposeSuspendBlock extends SuspendBlock {
    public int state;
    public final BiCallback block;
    public final ContinuationHandle context;

    public ComposeSuspendBlock(ContinuationHandle continuation, ParentJob parentJob, BiCallback block, ContinuationHandle context) {
        this.block = block;
        this.context = context;
        super(parentJob, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.state) {
            case 0:
                this.state = 1;
                // A failure delivered on resume is rethrown before the block starts.
                ResultUtils.throwIfFailure(obj);
                BiCallback function2 = this.block;
                function2.getClass();
                // The block must take exactly two arguments: the context and this continuation.
                AppUtils.checkFunctionArity(2, function2);
                return function2.invoke(this.context, this);
            case 1:
                // The second resume carries the block's suspended result, which is returned as is.
                this.state = 2;
                ResultUtils.throwIfFailure(obj);
                return obj;
            default:
                Errors.illegalState("This coroutine had already completed");
                return null;
        }
    }
}
