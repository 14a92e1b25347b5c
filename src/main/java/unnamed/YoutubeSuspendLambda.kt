@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.MutableState
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.Programme
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay

// This class represents compiler-generated lambdas produced by Kotlin coroutines.
// caseIndex selects the lambda, label the point at which it resumes.
// Only body 1 (a live channel's now and next on the TV ao Vivo route) is here yet; the others (the
// YouTube library, playlist and recommendation loads, and the library copies' bodies) wait in
// src/pending/java/unnamed/YoutubeSuspendLambda.kt for the classes they use.
class YoutubeSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Zero on the first run. Each body sets it just before a call that may return
     * COROUTINE_SUSPENDED, and on resume it picks the matching branch.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val caseIndex: Int

    /**
     * The four mutable slots mean different things for each caseIndex. Bodies also park locals
     * here before suspending, because locals do not survive a return of COROUTINE_SUSPENDED.
     */
    @JvmField
    var playlist: Any? = null

    @JvmField
    var scope: Any? = null

    @JvmField
    var source: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    val state1: Any?

    @JvmField
    val state2: Any?

    /**
     * Used for bodies 1 and 7, whose scope slot carries an input rather than the value passed to
     * invoke.
     */
    constructor(
        scope: Any?,
        source: Any?,
        state: Any?,
        state1: MutableState<*>,
        state2: MutableState<*>,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.scope = scope
        this.source = source
        this.state = state
        this.state1 = state1
        this.state2 = state2
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        1 -> YoutubeSuspendLambda(scope, source, state, state1 as MutableState<*>, state2 as MutableState<*>, completion as Continuation<Any?>, 1)
        else -> throw IllegalArgumentException("YoutubeSuspendLambda body $caseIndex is not here yet")
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as YoutubeSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val done = Unit
        val suspended = COROUTINE_SUSPENDED
        return when (caseIndex) {
            1 -> {
                // Loads the current and the next programme of a live channel's guide
                val nextState = state1 as MutableState<Programme?>
                val currentState = state as MutableState<Programme?>
                val nowAndNext: Any?
                if (label == 2) {
                    nowAndNext = result.getOrThrow()
                } else {
                    val channelId: String
                    if (label == 1) {
                        channelId = playlist as String
                        result.getOrThrow()
                    } else if (label == 0) {
                        result.getOrThrow()
                        // Both are cleared before any check, so a channel that is not live or has
                        // no usable guide id never keeps the previous channel's programmes.
                        currentState.value = null
                        nextState.value = null
                        val value = (state2 as MutableState<MediaItem?>).value
                        val epgChannelId = value?.epgChannelId
                        // The body ends here when scope is not "live", when the id is null, or
                        // when it is blank.
                        if (scope as String != "live" || epgChannelId == null || epgChannelId.isBlank()) {
                            return done
                        }
                        channelId = epgChannelId
                        // Kept in playlist across the 300 call, because the label 1 branch reads
                        // the id back from there.
                        playlist = channelId
                        label = 1
                        if (suspend { delay(300L) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                            return suspended
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val repository = source as HomeViewModel
                    // The label 2 branch does not read the id, so the slot is released.
                    playlist = null
                    label = 2
                    nowAndNext = suspend { repository.nowAndNext(channelId) }.startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)
                    if (nowAndNext === suspended) {
                        return suspended
                    }
                }
                val pair = nowAndNext as Pair<*, *>
                // first of the pair becomes the current programme and second the next one.
                currentState.value = pair.first as Programme?
                nextState.value = pair.second as Programme?
                done
            }
            else -> throw IllegalArgumentException("YoutubeSuspendLambda body $caseIndex is not here yet")
        }
    }
}
