package unnamed;

/**
 * Rethrows a failed resume result and otherwise returns it unchanged.
 */
public final class PassThroughContinuation extends Continuation2 {
    @Override
    public final Object invokeSuspend(Object result) {
        UiHelpers.throwIfFailure(result);
        return result;
    }

    public PassThroughContinuation(CancelCause context, Continuation completion) {
        super(context, completion);
    }
}
