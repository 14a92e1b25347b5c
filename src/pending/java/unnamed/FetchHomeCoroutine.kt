/*
 * Fetches the home video list as a one-shot suspend lambda and wraps it in a YoutubeHomeResponse.
 * invoke makes a fresh instance through create and starts it; state records that the fetch was
 * issued, so a resume skips straight to building the response.
 */
package unnamed

import com.fenravel.tv.data.model.YoutubeHomeResponse

class FetchHomeCoroutine(arity: Int, completion: ContinuationHandle?) : SuspendLambdaBase2(arity, completion), Callable1 {
    @JvmField
    var state = 0

    override fun create(completion: ContinuationHandle): ContinuationHandle {
        return FetchHomeCoroutine(1, completion)
    }

    override fun invoke(value: Any?): Any? {
        return (create(value as ContinuationHandle) as FetchHomeCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var obj = result
        val state = this.state
        if (state != 0) {
            if (state != 1) {
                ComposeAssert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Assertions.throwOnFailure(obj)
        } else {
            Assertions.throwOnFailure(obj)
            val service = YoutubeDataService.INSTANCE
            // Set before the call so a resumed run lands in the state-1 branch.
            this.state = 1
            obj = service.fetchHomeVideos(this)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (obj === suspended) {
                return suspended
            }
        }
        // A null list is passed on as null videos.
        val videos = obj as List<*>?
        return YoutubeHomeResponse(videos = videos)
    }
}
