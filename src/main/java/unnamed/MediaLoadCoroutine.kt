@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.MutableState

import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.Programme

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Shared suspend body for several screen effects; [caseId] selects which one runs.
 * [slot0] holds the receiver scope (or a saved value across suspensions), [slot1] a
 * captured value or saved local, and [captured1]..[captured3] the remaining captures.
 * Only cases 6 (the details screen's similar titles) and 9 (a live channel's current programme) are
 * here yet; the others (text input, gestures,
 * focus, the library and YouTube loads) wait in src/pending/java/unnamed/MediaLoadCoroutine.kt for
 * the classes they use.
 */
class MediaLoadCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * The resume point is 0 on the first run, otherwise the step where the body last suspended. It
     * is set before each suspending call so the next invokeSuspend continues there.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val caseId: Int

    /**
     * This slot holds the receiver scope on entry. Cases 1, 6 and 8 to 14 later overwrite it, or
     * clear it, to keep a local across a suspension.
     */
    @JvmField
    var slot0: Any? = null

    @JvmField
    var slot1: Any? = null

    @JvmField
    val captured1: Any?

    @JvmField
    val captured2: Any?

    @JvmField
    val captured3: Any?

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        captured1 = first
        captured2 = second
        captured3 = third
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseId) {
            6 -> {
                val task = MediaLoadCoroutine(
                    captured1 as HomeViewModel?,
                    captured2 as MediaItem?,
                    captured3 as MutableState<*>?,
                    completion as Continuation<Any?>,
                    6
                )
                task.slot0 = value
                return task as Continuation<Unit>
            }
            9 -> {
                val task = MediaLoadCoroutine(captured1, captured2, captured3, completion as Continuation<Any?>, 9)
                task.slot0 = value
                return task as Continuation<Unit>
            }
            else -> throw IllegalArgumentException("MediaLoadCoroutine case $caseId is not here yet")
        }
    }

    /**
     * Every case here runs with a CoroutineScope receiver.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope?, completion as Continuation<*>) as MediaLoadCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            6 -> {
                val target: MutableState<Any?>
                var outcome: Any?
                // Set when the load threw; the failure stands in place of the list.
                var failed = false
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = slot1 as MutableState<Any?>
                    outcome = try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failed = true
                    }
                } else {
                    result.getOrThrow()
                    target = captured3 as MutableState<Any?>
                    val viewModel = captured1 as HomeViewModel
                    val item = captured2 as MediaItem
                    outcome = try {
                        slot0 = null
                        slot1 = target
                        label = 1
                        val repository = viewModel.repository
                        // The similar titles are ranked off the main thread (DownloadAction 13).
                        suspend {
                            withContext(Dispatchers.IO, DownloadAction(repository, item, null, 13) as suspend CoroutineScope.() -> Any?)
                        }.startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)
                    } catch (e: Throwable) {
                        failed = true
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                if (!failed) {
                    outcome = try {
                        outcome as List<*>?
                    } catch (e: Throwable) {
                        failed = true
                    }
                }
                // A failed load shows an empty list. A successful null result is stored as null.
                target.value = if (failed) emptyList<MediaItem>() else outcome
                return unit
            }
            9 -> {
                var target: MutableState<Any?>
                val epgId: String?
                var loaded: Any?
                if (label == 1) {
                    target = slot1 as MutableState<Any?>
                    epgId = slot0 as String?
                    loaded = result.getOrThrow()
                } else {
                    // A resume after the wait has no programme to publish. It reloads epgId and
                    // falls through to a fresh fetch.
                    if (label == 2) {
                        epgId = slot0 as String?
                        result.getOrThrow()
                    } else if (label == 0) {
                        result.getOrThrow()
                        val channel = captured1 as PlayRequest
                        val channelEpgId = channel.epgChannelId
                        // Nothing runs for a channel that is not live or has a null or blank
                        // epgId, so no polling starts for it.
                        if (!channel.isLive || channelEpgId == null || channelEpgId.isBlank()) {
                            return unit
                        }
                        epgId = channelEpgId
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = captured3 as MutableState<Any?>
                    val fetchProgramme = captured2 as Function2<Any?, Any?, Any?>
                    slot0 = epgId
                    slot1 = target
                    label = 1
                    loaded = fetchProgramme.invoke(epgId, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // refresh the current programme every 30 seconds
                do {
                    // The fetch answers now and next (HomeViewModel.nowAndNext); now is published.
                    val programme = (loaded as Pair<*, *>).first as Programme?
                    target.value = programme
                    slot0 = epgId
                    // slot1 is cleared during the wait because the target is read again from
                    // captured3 before the next fetch. Only epgId must survive the delay.
                    slot1 = null
                    label = 2
                    if (suspend { delay(30000L) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                        break
                    }
                    target = captured3 as MutableState<Any?>
                    val fetchProgramme = captured2 as Function2<Any?, Any?, Any?>
                    slot0 = epgId
                    slot1 = target
                    label = 1
                    loaded = fetchProgramme.invoke(epgId, this)
                } while (loaded !== suspended)
                // The loop never exits normally: it leaves only by returning the suspended
                // marker, so this case keeps refreshing until the coroutine is cancelled or a
                // fetch throws.
                return suspended
            }
            else -> throw IllegalArgumentException("MediaLoadCoroutine case $caseId is not here yet")
        }
    }
}
