/*
 * Runs one screen effect per instance as a hand-built suspend lambda, with caseId choosing among
 * delayed focus requests (2, 7 and 12), loading similar titles (6), polling a live channel's
 * current programme (9) and loading playlists (14 and the default). invoke calls create, which
 * copies the captures into a fresh instance and stores the receiver in slot0, and then runs
 * invokeSuspend with a success Unit result. Each branch resumes from label. Before starting a
 * suspending call it saves what it will need in slot0 or slot1, sets label and returns
 * COROUTINE_SUSPENDED if the call suspended. The runtime later calls invokeSuspend again, and that
 * second call carries the callee's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.Programme
import com.fenravel.tv.data.model.YoutubePlaylistsResponse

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
 * Here are cases 2, 7 and 12 (a focus request after a delay), 6 (the details screen's similar
 * titles), 9 (a live channel's current programme) and 14, the default (the YouTube playlist picker's
 * lists); the others (text input, gestures, a library entry marked, the intro segments' retries, the
 * library's actions) stay in src/pending/java/unnamed/MediaLoadCoroutine.kt (the README says why).
 */
class MediaLoadCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the selected case. It is 0 on first entry and 1 after the case's
     * suspension, and case 9 also uses 2 for its delay. Any other value that reaches a case throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction. create passes the listed ids on unchanged, but any id it does not
     * list, negative ones included, is rebuilt as 14.
     */
    @JvmField
    val caseId: Int

    /**
     * create sets this to the receiver passed to invoke. Cases 2, 7, 12 and 14 write the scope
     * back before suspending, case 6 clears it, and case 9 reuses it to hold the EPG id across
     * both of its suspensions.
     */
    @JvmField
    var slot0: Any? = null

    /**
     * Filled only by the six-argument constructor, where it holds a list, an item, a focus
     * requester or a HomeViewModel depending on case. Cases 6 and 9 put their target state here
     * while a load is pending.
     */
    @JvmField
    var slot1: Any? = null

    /**
     * Captures whose types differ per case. They are cast in create and again at each use, so a
     * wrong type fails there with ClassCastException rather than at construction.
     */
    @JvmField
    val captured1: Any?

    @JvmField
    val captured2: Any?

    @JvmField
    val captured3: Any?

    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        // Five-argument form: every capture goes to captured1..3 and slot1 stays null. create uses
        // it for cases 6 and 9.
        this.caseId = caseId
        captured1 = first
        captured2 = second
        captured3 = third
    }

    /**
     * Six-argument form: the extra first value lands in slot1. create uses it for cases 2, 7, 12
     * and 14, whose branches read that value back from slot1.
     */
    constructor(
        value: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        slot1 = value
        captured1 = first
        captured2 = second
        captured3 = third
    }

    /**
     * Builds the instance that actually runs, with label 0 and empty saved state, by carrying over
     * this instance's captures and placing the receiver in slot0. Each branch recasts the captures
     * to the types its invokeSuspend case expects.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseId) {
            2 -> {
                val task = MediaLoadCoroutine(
                    slot1 as List<*>?,
                    captured1 as MutableState<*>?,
                    captured2 as MutableState<*>?,
                    captured3 as FocusRequester?,
                    completion as Continuation<Any?>,
                    2
                )
                task.slot0 = value
                return task as Continuation<Unit>
            }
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
                // Captures pass through uncast here. invokeSuspend later casts captured1 to
                // PlayRequest, captured2 to a two-argument function and captured3 to a state.
                val task = MediaLoadCoroutine(captured1, captured2, captured3, completion as Continuation<Any?>, 9)
                task.slot0 = value
                return task as Continuation<Unit>
            }
            7 -> {
                val task = MediaLoadCoroutine(
                    slot1 as MediaItem?,
                    captured1 as MutableState<*>?,
                    captured2 as FocusRequester?,
                    captured3 as FocusRequester?,
                    completion as Continuation<Any?>,
                    7
                )
                task.slot0 = value
                return task as Continuation<Unit>
            }
            12 -> {
                val task = MediaLoadCoroutine(
                    slot1 as FocusRequester?,
                    captured1 as FocusRequester?,
                    captured2 as MutableState<*>?,
                    captured3 as MutableState<*>?,
                    completion as Continuation<Any?>,
                    12
                )
                task.slot0 = value
                return task as Continuation<Unit>
            }
            // These ids have no branch in this class. create throws IllegalArgumentException for
            // them instead of letting them fall into the playlist case.
            0, 1, 3, 4, 5, 8, 10, 11, 13 -> throw IllegalArgumentException("MediaLoadCoroutine case $caseId is not here")
            else -> {
                // Any other id, including 14 itself, builds the playlist loader and stores 14 as
                // the new caseId.
                val task = MediaLoadCoroutine(
                    slot1 as HomeViewModel?,
                    captured1 as MutableState<*>?,
                    captured2 as MutableState<*>?,
                    captured3 as FocusRequester?,
                    completion as Continuation<Any?>,
                    14
                )
                task.slot0 = value
                return task as Continuation<Unit>
            }
        }
    }

    /**
     * Every case here runs with a CoroutineScope receiver.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope?, completion as Continuation<*>) as MediaLoadCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * Dispatches on caseId and resumes from label. A branch returns Unit when finished and
     * COROUTINE_SUSPENDED when a started call did not complete, and otherwise throws the failure
     * carried in result. Cases 6 and 14 are the exception: they turn failures of their load into
     * state updates instead.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            // Focuses captured3 once, after 80 ms. It does so only when both flag states are false
            // and the list in slot1 is non-empty; a true flag or an empty list returns Unit with
            // no delay.
            2 -> {
                val shownState = captured1 as MutableState<Any?>
                val scope = slot0 as CoroutineScope?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if (shownState.value as Boolean || (captured2 as MutableState<Any?>).value as Boolean
                        || (slot1 as List<*>).isEmpty()
                    ) {
                        return unit
                    }
                    slot0 = scope
                    label = 1
                    // The delay is started directly on this continuation. If it finishes without
                    // suspending, execution falls through to the focus request within this same
                    // call.
                    if (suspend { delay(80L) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                        return suspended
                    }
                }
                // Reached both on the first pass, when the delay did not suspend, and on resume
                // with label 1.
                val focusRequester = captured3 as FocusRequester
                try {
                    focusRequester.requestFocus()
                } catch (e: Throwable) {
                    // focus failures are ignored
                }
                // Set after the focus attempt even when requestFocus threw. Because of this, a
                // later run of the effect stops at the first check.
                shownState.value = true
                return unit
            }
            // Writes the loaded similar titles to the captured state. If the load throws, the
            // resume carries a failure, or the cast fails, it writes an empty list instead.
            6 -> {
                val target: MutableState<Any?>
                var outcome: Any?
                // Set when the load threw; the failure stands in place of the list.
                var failed = false
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the target comes back from slot1, which was set to the same
                    // captured state before suspending.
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
                        // slot0 is cleared because the label-1 path never reads it. slot1 keeps
                        // the target for that path.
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
                    // Only a real suspension returns here. A completed withContext result, or a
                    // call that threw (failed set, outcome Unit), falls through to the same
                    // publish step.
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The List cast is guarded as well. A result of another type therefore ends as an
                // empty list, while a null result passes the cast and is written as null.
                if (!failed) {
                    outcome = try {
                        outcome as List<*>?
                    } catch (e: Throwable) {
                        failed = true
                    }
                }
                target.value = if (failed) emptyList<MediaItem>() else outcome
                return unit
            }
            // Unless the captured flag is already true, waits 150 ms and then focuses captured2
            // when slot1 holds a MediaItem, or captured3 when it is null. The item is only tested
            // for null.
            7 -> {
                val scope = slot0 as CoroutineScope?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if ((captured1 as MutableState<Any?>).value as Boolean) {
                        return unit
                    }
                    slot0 = scope
                    label = 1
                    if (suspend { delay(150L) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                        return suspended
                    }
                }
                // The item is read from slot1 after the delay. It is never changed during the run,
                // so the choice depends only on what create captured.
                if (slot1 as MediaItem? != null) {
                    val focusRequester = captured2 as FocusRequester
                    try {
                        focusRequester.requestFocus()
                    } catch (e: Throwable) {
                        // focus failures are ignored
                    }
                } else {
                    val focusRequester = captured3 as FocusRequester
                    try {
                        focusRequester.requestFocus()
                    } catch (e: Throwable) {
                        // focus failures are ignored
                    }
                }
                return unit
            }
            // Polls the programme shown on a live channel. It fetches through captured2 with the
            // channel's EPG id, publishes the result, waits 30 s and fetches again. Label 1 means
            // a fetch is pending and label 2 means the delay is pending.
            9 -> {
                var target: MutableState<Any?>
                val epgId: String?
                var loaded: Any?
                if (label == 1) {
                    target = slot1 as MutableState<Any?>
                    epgId = slot0 as String?
                    loaded = result.getOrThrow()
                } else {
                    // Resumed from the 30 s delay: the next fetch starts with the id saved in
                    // slot0.
                    if (label == 2) {
                        epgId = slot0 as String?
                        result.getOrThrow()
                    } else if (label == 0) {
                        result.getOrThrow()
                        val channel = captured1 as PlayRequest
                        val channelEpgId = channel.epgChannelId
                        // A non-live channel, or a null or blank id, ends the effect with no fetch
                        // and no state change.
                        if (!channel.isLive || channelEpgId == null || channelEpgId.isBlank()) {
                            return unit
                        }
                        epgId = channelEpgId
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = captured3 as MutableState<Any?>
                    val fetchProgramme = captured2 as Function2<Any?, Any?, Any?>
                    // The id and target are saved before the call because fetchProgramme receives
                    // this as its continuation and may resume invokeSuspend with label 1.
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
                    // slot1 is cleared during the wait, and the label-2 path rereads the target
                    // from captured3.
                    slot1 = null
                    label = 2
                    // A delay that suspends breaks out and returns the marker. A delay that
                    // finishes inline starts the next fetch at once, and the loop repeats only
                    // while that fetch also completes inline.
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
            // When the count state is non-zero, waits 80 ms and then focuses slot1's requester if
            // the flag state is true, otherwise captured1's. The count is read before the delay
            // and the flag after it, so a flag change during the wait decides the target.
            12 -> {
                val scope = slot0 as CoroutineScope?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val countState: State<Any?> = captured2 as MutableState<Any?>
                    // The count is read as Number and converted with toInt. For example, a count
                    // of 0 returns Unit without waiting, while 3 goes on to the delay.
                    if ((countState.value as Number).toInt() == 0) {
                        return unit
                    }
                    slot0 = scope
                    label = 1
                    if (suspend { delay(80L) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                        return suspended
                    }
                }
                val flagState: State<Any?> = captured3 as MutableState<Any?>
                val focusRequester =
                    if (flagState.value as Boolean) slot1 as FocusRequester else captured1 as FocusRequester
                try {
                    focusRequester.requestFocus()
                } catch (e: Throwable) {
                    // focus failures are ignored
                }
                return unit
            }
            // An instance built directly with one of these ids, without going through create,
            // fails the same way here.
            0, 1, 3, 4, 5, 8, 10, 11, 13 -> throw IllegalArgumentException("MediaLoadCoroutine case $caseId is not here")
            else -> {
                val scope = slot0 as CoroutineScope?
                var items: Any?
                // Set when the load threw; the failure stands in place of the list.
                var failed = false
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    items = try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failed = true
                    }
                } else {
                    result.getOrThrow()
                    val viewModel = slot1 as HomeViewModel
                    items = try {
                        // The scope is saved in slot0 before the call, although the resumed path
                        // reads only result.
                        slot0 = scope
                        label = 1
                        val api = viewModel.repository.api
                        suspend { api.fetchYoutubePlaylists() }.startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)
                    } catch (e: Throwable) {
                        failed = true
                    }
                    if (items === suspended) {
                        return suspended
                    }
                }
                // A response that is not a YoutubePlaylistsResponse also counts as a failure, so
                // the list state keeps its previous value.
                if (!failed) {
                    items = try {
                        (items as YoutubePlaylistsResponse).items
                    } catch (e: Throwable) {
                        failed = true
                    }
                }
                val listState = captured1 as MutableState<Any?>
                if (!failed) {
                    listState.value = items as List<*>?
                }
                val errorState = captured2 as MutableState<Any?>
                // The message is only ever set here. A later successful load does not clear it in
                // this branch.
                if (failed) {
                    errorState.value = "N\u00e3o foi poss\u00edvel carregar suas listas."
                }
                // Focus is requested after both state writes, whether the load succeeded or not.
                val focusRequester = captured3 as FocusRequester
                try {
                    focusRequester.requestFocus()
                } catch (e: Throwable) {
                    // focus failures are ignored
                }
                return unit
            }
        }
    }
}
