/*
 * Runs as a two-argument suspend lambda: create keeps the first argument in target, and
 * invokeSuspend passes it with PathBuilder.Main to TransformWrapper.set, returning that call's
 * value or the suspension marker.
 */
package unnamed

class MainScopeCoroutine(arity: Int, completion: ContinuationHandle?) : SuspendLambdaBase(arity, completion), Callable2 {
    @JvmField
    var state = 0

    @JvmField
    var target: Any? = null

    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        val coroutine = MainScopeCoroutine(2, completion)
        coroutine.target = value
        return coroutine
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first as VisibleHandle?, second as ContinuationHandle) as MainScopeCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = this.state
        if (state != 0) {
            // On resume, the delivered result is the lambda's value once it has been checked for
            // failure.
            if (state == 1) {
                Assertions.throwOnFailure(result)
                return result
            }
            ComposeAssert.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Assertions.throwOnFailure(result)
        val handle = this.target as VisibleHandle?
        this.state = 1
        // state is set to 1 before this call so that a suspended run resumes in the branch above.
        val outcome = TransformWrapper.set(handle, PathBuilder.Main, this)
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
