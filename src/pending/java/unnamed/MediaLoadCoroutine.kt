/*
 * Runs one screen effect per instance as a hand-built suspend lambda chosen by caseId. The effects
 * are a text input session (0), marking a library entry (1), delayed focus requests (2, 7 and 12),
 * drag tracking (3), collecting text field state (4), bringing the cursor into view (5), similar
 * titles (6), intro segments (8), live programme polling (9), list scrolling (10), pointer
 * gestures (11), library actions (13) and playlists (the default, stored as 14). invoke builds a
 * fresh instance through create and starts invokeSuspend with Unit. Each branch saves what it
 * needs in slot0 or slot1, sets label and returns the suspended marker when a callee suspends.
 * Failures are either rethrown or wrapped in ResultFailure and turned into state writes, counters
 * or messages.
 */
package unnamed

import android.util.Log
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import com.fenravel.player.model.IntroSegmentsResponse
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.Programme
import com.fenravel.tv.data.model.YoutubePlaylistsResponse

import java.util.concurrent.CancellationException

/**
 * Shared suspend body for several screen effects; [caseId] selects which one runs.
 * [slot0] holds the receiver scope (or a saved value across suspensions), [slot1] a
 * captured value or saved local, and [captured1]..[captured3] the remaining captures.
 */
class MediaLoadCoroutine : SuspendLambdaBase, BinaryFunction {
    /**
     * Resume point within the selected case. It is 0 on entry and 1 after the usual suspension,
     * and 2 marks case 9's delay and case 13's default action. Any other value goes to
     * StateErrors.illegalState.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set by the constructor. The gesture constructor sets 11 itself, and create turns any id
     * outside 0 to 13 into 14.
     */
    @JvmField
    val caseId: Int

    /**
     * Holds the receiver passed to create for most cases. Cases 4, 5 and 10 instead copy this
     * instance's own slot0 through the seven-argument constructor. Cases 1, 6, 8, 9 and 13 reuse
     * it for a saved local, or clear it, before suspending.
     */
    @JvmField
    var slot0: Any? = null

    /**
     * An extra capture from the six-argument, seven-argument or gesture constructor. Cases 1, 6, 8
     * and 9 overwrite it with a key or target state while they are suspended.
     */
    @JvmField
    var slot1: Any? = null

    /**
     * Per-case captures. They are cast in create and again at each use, so a type mismatch fails
     * there with ClassCastException.
     */
    @JvmField
    val captured1: Any?

    @JvmField
    val captured2: Any?

    @JvmField
    val captured3: Any?

    constructor(
        pointerScope: PointerScope?,
        onGesture: TernaryFunction?,
        onGestureEnd: UnaryFunction?,
        pointerState: PointerState?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        // Gesture form, used only for case 11. onGesture is stored in captured2 and onGestureEnd
        // in captured1, which matches how create and the case 11 branch read them back.
        caseId = 11
        slot1 = pointerScope
        captured2 = onGesture
        captured1 = onGestureEnd
        captured3 = pointerState
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: CoroutineContinuation?, caseId: Int) : super(2, completion) {
        // Five-argument form with no slot1. create uses it for cases 1, 6, 8 and 9.
        this.caseId = caseId
        captured1 = first
        captured2 = second
        captured3 = third
    }

    constructor(
        value: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: CoroutineContinuation?,
        caseId: Int
    ) : super(2, completion) {
        // Six-argument form that also fills slot1. create uses it for cases 0, 2, 3, 7, 12, 13 and
        // 14.
        this.caseId = caseId
        slot1 = value
        captured1 = first
        captured2 = second
        captured3 = third
    }

    constructor(
        receiver: Any?,
        value: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: CoroutineContinuation?,
        caseId: Int
    ) : super(2, completion) {
        // Seven-argument form that fills slot0 up front. create uses it for cases 4, 5 and 10, so
        // for those cases the value passed to create is not stored.
        this.caseId = caseId
        slot0 = receiver
        slot1 = value
        captured1 = first
        captured2 = second
        captured3 = third
    }

    /**
     * Copies this instance's captures into a new instance that starts at label 0. For most cases
     * the value passed in becomes slot0, and ids outside 0 to 13 become 14.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        when (caseId) {
            0 -> {
                val task = MediaLoadCoroutine(
                    slot1 as ViewInputHost?,
                    captured1 as UnaryFunction?,
                    captured2 as InputSessionHolder?,
                    captured3 as InputSessionSource?,
                    completion,
                    0
                )
                task.slot0 = value
                return task
            }
            1 -> {
                val task = MediaLoadCoroutine(
                    captured1 as MediaSource?,
                    captured2 as String?,
                    captured3 as LibraryViewModel?,
                    completion,
                    1
                )
                task.slot0 = value
                return task
            }
            2 -> {
                val task = MediaLoadCoroutine(
                    slot1 as List<*>?,
                    captured1 as MutableState<*>?,
                    captured2 as MutableState<*>?,
                    captured3 as FocusRequesterRef?,
                    completion,
                    2
                )
                task.slot0 = value
                return task
            }
            3 -> {
                val task = MediaLoadCoroutine(
                    slot1 as GestureTracker?,
                    captured1 as DragController?,
                    captured2 as DragConfig?,
                    captured3 as DragListener?,
                    completion,
                    3
                )
                task.slot0 = value
                return task
            }
            // slot0 and slot1 of this instance are carried over as they are. The receiver argument
            // is dropped.
            4 -> return MediaLoadCoroutine(
                slot0 as TextFieldStateRef?,
                slot1 as State<*>?,
                captured1 as TextLayoutStateRef?,
                captured2 as TextValueStateRef?,
                captured3 as ImeOptionsRef?,
                completion,
                4
            )
            5 -> return MediaLoadCoroutine(
                slot0 as BringIntoViewRequesterRef?,
                slot1 as TextFieldValueRef?,
                captured1 as TextFieldStateRef?,
                captured2 as LayoutResultHolder?,
                captured3 as OffsetMapper?,
                completion,
                5
            )
            6 -> {
                val task = MediaLoadCoroutine(
                    captured1 as LibraryViewModel?,
                    captured2 as MediaItem?,
                    captured3 as MutableState<*>?,
                    completion,
                    6
                )
                task.slot0 = value
                return task
            }
            7 -> {
                val task = MediaLoadCoroutine(
                    slot1 as MediaItem?,
                    captured1 as MutableState<*>?,
                    captured2 as FocusRequesterRef?,
                    captured3 as FocusRequesterRef?,
                    completion,
                    7
                )
                task.slot0 = value
                return task
            }
            8 -> return MediaLoadCoroutine(
                captured1 as BinaryFunction?,
                captured2 as ChannelInfo?,
                captured3 as MutableState<*>?,
                completion,
                8
            )
            9 -> return MediaLoadCoroutine(
                captured1 as ChannelInfo?,
                captured2 as BinaryFunction?,
                captured3 as MutableState<*>?,
                completion,
                9
            )
            10 -> return MediaLoadCoroutine(
                slot0 as ListScope?,
                slot1 as ListConfig?,
                captured1 as ScrollTarget?,
                captured2 as ScrollAnimation?,
                captured3 as ScrollListener?,
                completion,
                10
            )
            // Rebuilt through the gesture constructor, which assigns id 11 itself and places the
            // swapped callbacks back where the branch expects them.
            11 -> {
                val task = MediaLoadCoroutine(
                    slot1 as PointerScope?,
                    captured2 as TernaryFunction?,
                    captured1 as UnaryFunction?,
                    captured3 as PointerState?,
                    completion
                )
                task.slot0 = value
                return task
            }
            12 -> {
                val task = MediaLoadCoroutine(
                    slot1 as FocusRequesterRef?,
                    captured1 as FocusRequesterRef?,
                    captured2 as MutableState<*>?,
                    captured3 as MutableState<*>?,
                    completion,
                    12
                )
                task.slot0 = value
                return task
            }
            13 -> {
                val task = MediaLoadCoroutine(
                    slot1 as String?,
                    captured1 as LibraryViewModel?,
                    captured2 as MutableState<*>?,
                    captured3 as MutableState<*>?,
                    completion,
                    13
                )
                task.slot0 = value
                return task
            }
            else -> {
                val task = MediaLoadCoroutine(
                    slot1 as LibraryViewModel?,
                    captured1 as MutableState<*>?,
                    captured2 as MutableState<*>?,
                    captured3 as FocusRequesterRef?,
                    completion,
                    14
                )
                task.slot0 = value
                return task
            }
        }
    }

    /**
     * Builds a fresh instance and starts it with Unit. Case 3 casts the receiver to ChannelScope
     * and every other case casts it to LaunchScope. Case 0 returns the suspended marker whatever
     * its first step returned.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (caseId) {
            0 -> {
                (create(scope as LaunchScope?, completion as CoroutineContinuation?) as MediaLoadCoroutine).invokeSuspend(unit)
                return CoroutineMarkers.COROUTINE_SUSPENDED
            }
            3 -> return (create(scope as ChannelScope?, completion as CoroutineContinuation?) as MediaLoadCoroutine).invokeSuspend(unit)
            else -> return (create(scope as LaunchScope?, completion as CoroutineContinuation?) as MediaLoadCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Dispatches on caseId and continues from label. After StateErrors.illegalState on a bad
     * label, most cases return null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        when (caseId) {
            // Opens a text input session on the host's view and starts it through
            // host.startSession. The only exits are a suspension or a throw. Every label-1 resume
            // throws: a failure is rethrown, and a success raises NothingValueException. Before
            // any throw, the holder's session is set back to null.
            0 -> {
                val sessionHolder = captured2 as InputSessionHolder
                val host = slot1 as ViewInputHost
                val failure: Throwable
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = slot0 as LaunchScope
                    val view: View = host.view
                    val inputManager = ViewInputMethodManager(view)
                    val session = TextInputSession(host.view, SessionCallback(captured3 as InputSessionSource), inputManager)
                    // The watcher is launched in the receiver scope only when
                    // TextInputFlags.enabled. It runs alongside the session and shares the same
                    // input manager.
                    if (TextInputFlags.enabled) {
                        CoroutineBuilders.launch(scope, null, SessionWatchTask(sessionHolder, inputManager, null, 4), 3)
                    }
                    val onSessionCreated = captured1 as UnaryFunction?
                    onSessionCreated?.invoke(session)
                    // The holder gets the session before startSession runs, so it can be reached
                    // while the host is using it. It is cleared below on any throw.
                    sessionHolder.session = session
                    try {
                        label = 1
                        host.startSession(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                sessionHolder.session = null
                throw failure
            }
            // Marks one library entry with MarkEntryTask on the background dispatcher. It skips
            // when the repository is disabled, when no entry of this source has the id, when the
            // entry has no detail, or when the key is already pending. For example, source id s1
            // and entry 42 give key s1:42, so a second request for that entry while the first is
            // running returns at once.
            1 -> {
                val entryId = captured2 as String
                val source = captured1 as MediaSource
                val viewModel = captured3 as LibraryViewModel
                val key: String
                var outcome: Any?
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    key = source.id + ":" + entryId
                    val repository = viewModel.repository
                    if (!repository.enabled) {
                        return unit
                    }
                    var found: Any? = null
                    for (candidate in repository.entriesFor(source)) {
                        if (SharedHelpers.areEqual((candidate as WatchEntry).id, entryId)) {
                            found = candidate
                            break
                        }
                    }
                    val entry = found as WatchEntry?
                    if (entry?.detail == null || !viewModel.pendingKeys.add(key)) {
                        return unit
                    }
                    // A failure, including one thrown before withContext suspends, is wrapped in
                    // ResultFailure instead of propagating. That way the finally below still
                    // removes the key.
                    outcome = try {
                        val markRepository = viewModel.repository
                        slot0 = null
                        slot1 = key
                        label = 1
                        CoroutineBuilders.withContext(
                            AppDispatchers.background,
                            MarkEntryTask(markRepository, source, entryId, null),
                            this
                        )
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the key comes back from slot1, since it was computed only on the
                    // first pass.
                    key = slot1 as String
                    outcome = try {
                        ResultUtils.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                try {
                    if (outcome !is ResultFailure) {
                        outcome = try {
                            outcome as Boolean
                        } catch (e: Throwable) {
                            ResultFailure(e)
                        }
                    }
                    // Only a Boolean true counts. A failure, a null or a non-Boolean result fails
                    // the cast or is replaced by false, and leaves the count unchanged.
                    if ((if (outcome is ResultFailure) false else outcome) as Boolean) {
                        viewModel.setCompletedCount(viewModel.completedCount() + 1)
                    }
                } finally {
                    // Runs on every path that reached add, so the key never stays pending after
                    // this effect ends, whether it succeeded or failed.
                    viewModel.pendingKeys.remove(key)
                }
                return unit
            }
            // Focuses captured3 once, after 80 ms, when both flag states are false and the list in
            // slot1 is non-empty. Otherwise it returns Unit without waiting.
            2 -> {
                val shownState = captured1 as MutableState<Any?>
                val scope = slot0 as LaunchScope?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    if (shownState.value as Boolean || (captured2 as MutableState<Any?>).value as Boolean
                        || (slot1 as List<*>).isEmpty()
                    ) {
                        return unit
                    }
                    slot0 = scope
                    label = 1
                    // A delay that completes inline falls through to the focus request within this
                    // same call.
                    if (DelayUtils.delay(80L, this) === suspended) {
                        return suspended
                    }
                }
                val focusRequester = captured3 as FocusRequesterRef
                try {
                    focusRequester.requestFocus()
                } catch (e: Throwable) {
                    // focus failures are ignored
                }
                // Set even when requestFocus threw, so a later run of the effect returns at the
                // first check.
                shownState.value = true
                return unit
            }
            // Stores the drag start state computed from the controller and config on the tracker,
            // then runs tracker.track with a start and an end callback. It returns Unit once
            // tracking completes, or the marker while tracking is in progress.
            3 -> {
                val config = captured2 as DragConfig
                val controller = captured1 as DragController
                val tracker = slot1 as GestureTracker
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = slot0 as ChannelScope
                    tracker.initialState = DragController.computeStart(controller, config)
                    val onStart = DragStartCallback(controller, captured3 as DragListener, scope, 3)
                    val onEnd = DragEndCallback(controller, tracker, config, 3)
                    label = 1
                    if (tracker.track(onStart, onEnd, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Collects a snapshotFlow over the slot1 state into a StateCollector built from the
            // layout, value and IME captures. When collection ends, whether normally or by
            // throwing, SessionCleanup.dispose runs on the field state.
            4 -> {
                val fieldState = slot0 as TextFieldStateRef
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failed resume disposes the field state before rethrowing, which matches
                    // the first-pass catch below.
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        SessionCleanup.dispose(fieldState)
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        val flow: ObservableFlow = snapshotFlow(StateReader(slot1 as State<*>, 0))
                        val collector = StateCollector(
                            fieldState,
                            captured1 as TextLayoutStateRef,
                            captured2 as TextValueStateRef,
                            captured3 as ImeOptionsRef,
                            1
                        )
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        SessionCleanup.dispose(fieldState)
                        throw e
                    }
                }
                // Reached when collection finishes inline or on a successful resume. Either way
                // the field state is disposed before the effect ends.
                SessionCleanup.dispose(fieldState)
                return unit
            }
            // Maps the selection end through offsetMapper and asks the requester to bring the
            // cursor rectangle into view. With text abc (length 3), offset 1 uses cursorRect(1),
            // and offset 3 or beyond uses cursorRect of one less (cursorRect(2) for offset 3).
            // Empty text at offset 0 gets the one-pixel fallback.
            5 -> {
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val requester = slot0 as BringIntoViewRequesterRef
                    val fieldValue = slot1 as TextFieldValueRef
                    val textDelegate = (captured1 as TextFieldStateRef).textDelegate
                    val layoutResult = (captured2 as LayoutResultHolder).value
                    val offsetMapper = captured3 as OffsetMapper
                    label = 1
                    val offset = offsetMapper.mapOffset(TextRangeUtils.end(fieldValue.selection))
                    val cursor: RectValue
                    // An offset at or past the end cannot index a character, so the rect of the
                    // last character before it is used.
                    if (offset < layoutResult.layoutInput.text.content.length) {
                        cursor = layoutResult.cursorRect(offset)
                    } else if (offset != 0) {
                        cursor = layoutResult.cursorRect(offset - 1)
                    } else {
                        // no text yet: a one-pixel wide rect as tall as the default text line
                        val size = TextMeasureUtils.defaultSize(
                            textDelegate.style as TextStyleRef,
                            textDelegate.density as DensityRef,
                            textDelegate.fontResolver as FontResolverRef
                        )
                        // The low 32 bits of the packed default size are read as an integer and
                        // used as the rect's bottom edge.
                        cursor = RectValue(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val response = requester.bringIntoView(cursor, this)
                    // A non-suspended response from bringIntoView is replaced by Unit, so this
                    // branch returns only Unit or the marker.
                    if ((if (response !== suspended) unit else response) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Loads similar titles with RepositoryTask 13 on the background dispatcher and writes
            // them to the captured state. A thrown load, a failed resume or a non-list result
            // writes EmptyLists.EMPTY instead, while a null result is written as null.
            6 -> {
                val target: MutableState<Any?>
                var outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = slot1 as MutableState<Any?>
                    outcome = try {
                        ResultUtils.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    target = captured3 as MutableState<Any?>
                    val viewModel = captured1 as LibraryViewModel
                    val item = captured2 as MediaItem
                    outcome = try {
                        // slot0 is cleared because the resume path does not read it. slot1 carries
                        // the target state across the suspension.
                        slot0 = null
                        slot1 = target
                        label = 1
                        val repository = viewModel.repository
                        CoroutineBuilders.withContext(
                            AppDispatchers.background,
                            RepositoryTask(repository, item, null, 13),
                            this
                        )
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                    // Only a real suspension returns here. An inline result or a wrapped failure
                    // goes on to the cast and the write.
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                if (outcome !is ResultFailure) {
                    outcome = try {
                        outcome as List<*>?
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                target.value = if (outcome is ResultFailure) EmptyLists.EMPTY else outcome
                return unit
            }
            // Unless the captured flag is true, waits 150 ms and then focuses captured2 when slot1
            // holds an item, otherwise captured3. The item is only tested for null.
            7 -> {
                val scope = slot0 as LaunchScope?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    if ((captured1 as MutableState<Any?>).value as Boolean) {
                        return unit
                    }
                    slot0 = scope
                    label = 1
                    if (DelayUtils.delay(150L, this) === suspended) {
                        return suspended
                    }
                }
                if (slot1 as MediaItem? != null) {
                    val focusRequester = captured2 as FocusRequesterRef
                    try {
                        focusRequester.requestFocus()
                    } catch (e: Throwable) {
                        // focus failures are ignored
                    }
                } else {
                    val focusRequester = captured3 as FocusRequesterRef
                    try {
                        focusRequester.requestFocus()
                    } catch (e: Throwable) {
                        // focus failures are ignored
                    }
                }
                return unit
            }
            // Loads intro segments through CoroutineBuilders.retry with a SegmentsTask and writes
            // the response to the captured state. Any failure other than CancellationException is
            // logged and replaced by an empty IntroSegmentsResponse. Cancellation is rethrown, so
            // nothing is written.
            8 -> {
                var target: MutableState<Any?>
                val fallbackTarget: MutableState<Any?>
                // slot0 and slot1 both hold the target before the call, so target and
                // fallbackTarget refer to the same state on either path.
                val resuming = label != 0
                if (resuming) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = slot1 as MutableState<Any?>
                    fallbackTarget = slot0 as MutableState<Any?>
                } else {
                    ResultUtils.throwOnFailure(result)
                    target = captured3 as MutableState<Any?>
                    fallbackTarget = target
                }
                var response: IntroSegmentsResponse?
                try {
                    val loaded: Any?
                    if (resuming) {
                        // A failed resume is rethrown inside the try, so it is logged and replaced
                        // in the same way as a failure on the first pass.
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    } else {
                        val task = SegmentsTask(captured1 as BinaryFunction, captured2 as ChannelInfo, null, 2)
                        slot0 = target
                        slot1 = target
                        label = 1
                        loaded = CoroutineBuilders.retry(2, 350L, task, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    response = loaded as IntroSegmentsResponse?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Only the exception's simple class name goes to the log, not its message.
                    Log.w(
                        "VeltranoIntroSegments",
                        "source=gateway event=load_failed reason=" + e.javaClass.simpleName
                    )
                    response = IntroSegmentsResponse()
                    target = fallbackTarget
                }
                target.value = response
                return unit
            }
            // Polls a live channel's programme. It stops at once when the channel is not live or
            // its EPG id is null or StringChecks.isBlank. Otherwise it calls captured2 with the
            // id, publishes the lookup's programme, waits 30 s and repeats. Label 1 marks a
            // pending fetch and label 2 a pending delay.
            9 -> {
                var target: MutableState<Any?>
                val epgId: String?
                var loaded: Any?
                if (label == 1) {
                    target = slot1 as MutableState<Any?>
                    // Resumed after a fetch: the id and target come back from the slots, and
                    // result is the lookup.
                    epgId = slot0 as String?
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    if (label == 2) {
                        // Resumed after the delay: only the id is restored, and the target is
                        // reread from captured3 below.
                        epgId = slot0 as String?
                        ResultUtils.throwOnFailure(result)
                    } else if (label == 0) {
                        ResultUtils.throwOnFailure(result)
                        val channel = captured1 as ChannelInfo
                        val channelEpgId = channel.epgId
                        if (!channel.isLive || channelEpgId == null || StringChecks.isBlank(channelEpgId)) {
                            return unit
                        }
                        epgId = channelEpgId
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = captured3 as MutableState<Any?>
                    val fetchProgramme = captured2 as BinaryFunction
                    // Saved before the call because the fetch receives this as its continuation
                    // and may resume with label 1.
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
                    val programme = (loaded as ProgrammeLookup).programme as Programme?
                    target.value = programme
                    slot0 = epgId
                    // slot1 is cleared during the wait, since the label-2 resume does not read it.
                    slot1 = null
                    label = 2
                    // A delay that suspends ends this call with the marker. One that completes
                    // inline starts the next fetch at once, and the loop repeats only while
                    // fetches also complete inline.
                    if (DelayUtils.delay(30000L, this) === suspended) {
                        break
                    }
                    target = captured3 as MutableState<Any?>
                    val fetchProgramme = captured2 as BinaryFunction
                    slot0 = epgId
                    slot1 = target
                    label = 1
                    loaded = fetchProgramme.invoke(epgId, this)
                } while (loaded !== suspended)
                // Each exit from the loop returns the marker, so polling ends only through
                // cancellation or a thrown failure.
                return suspended
            }
            // Builds a ScrollJob from the list scope, the config's layout anchor, the scroll
            // target and the animation, and runs it. It returns the job's result, or the marker
            // while the job is suspended. On resume the incoming result is returned as it is.
            10 -> {
                var outcome: Any? = null
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val listScope = slot0 as ListScope
                    val job = ScrollJob(
                        listScope,
                        (slot1 as ListConfig).layout.anchor,
                        0,
                        listScope,
                        captured1 as ScrollTarget,
                        captured2 as ScrollAnimation,
                        (captured3 as ScrollListener?) != null
                    )
                    label = 1
                    val response = job.run(this)
                    outcome = if (response === suspended) suspended else response
                }
                return outcome
            }
            // Runs the pointer gesture loop on slot1's PointerScope with a handler built from the
            // receiver scope, both callbacks and the pointer state. It returns Unit when the loop
            // finishes, or the marker while it runs.
            11 -> {
                var outcome: Any? = unit
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = slot0 as LaunchScope
                    val pointerScope = slot1 as PointerScope
                    val handler = GestureHandlerTask(
                        scope,
                        captured2 as TernaryFunction,
                        captured1 as UnaryFunction,
                        captured3 as PointerState,
                        null
                    )
                    label = 1
                    if (SharedHelpers.runGestureLoop(pointerScope, handler, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // When the count is non-zero, waits 80 ms and then focuses slot1's requester if the
            // flag state is true, else captured1's. The count is read before the delay and the
            // flag after it, so a flag change during the wait decides the target.
            12 -> {
                val scope = slot0 as LaunchScope?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val countState: State<Any?> = captured2 as MutableState<Any?>
                    // For example, a count of 0 returns Unit with no delay, while a count of 2
                    // goes on to wait and focus.
                    if ((countState.value as Number).toInt() == 0) {
                        return unit
                    }
                    slot0 = scope
                    label = 1
                    if (DelayUtils.delay(80L, this) === suspended) {
                        return suspended
                    }
                }
                val flagState: State<Any?> = captured3 as MutableState<Any?>
                val focusRequester =
                    if (flagState.value as Boolean) slot1 as FocusRequesterRef else captured1 as FocusRequesterRef
                try {
                    focusRequester.requestFocus()
                } catch (e: Throwable) {
                    // focus failures are ignored
                }
                return unit
            }
            // Runs runHistoryAction when the action string equals history, and runDefaultAction
            // for any other string (labels 1 and 2). The action's returned value is ignored; only
            // whether it threw matters. On success the counter rises by one, for example from 3 to
            // 4. On failure the message is set and the counter is unchanged.
            13 -> {
                val outcome: Any?
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val action = slot1 as String
                    val viewModel = captured1 as LibraryViewModel
                    outcome = try {
                        if (action == "history") {
                            slot0 = null
                            label = 1
                            if (viewModel.runHistoryAction(this) === suspended) {
                                return suspended
                            }
                        } else {
                            slot0 = null
                            label = 2
                            if (viewModel.runDefaultAction(this) === suspended) {
                                return suspended
                            }
                        }
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    // Both resume labels share this path, because the counter and message handling
                    // do not depend on which action ran.
                    if (label != 1 && label != 2) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultUtils.throwOnFailure(result)
                        unit
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                val counterState = captured2 as MutableState<Any?>
                if (outcome !is ResultFailure) {
                    counterState.value = (counterState.value as Number).toInt() + 1
                }
                val messageState = captured3 as MutableState<Any?>
                // The message is set from the wrapped failure. A later success does not clear it
                // here.
                if (ResultErrors.exceptionOrNull(outcome) != null) {
                    messageState.value = "N\u00e3o foi poss\u00edvel concluir esta a\u00e7\u00e3o. Tente novamente."
                }
                return unit
            }
            else -> {
                // Fetches playlists through the repository api and stores the response items in
                // captured1 on success. On any failure it sets the error message on captured2 and
                // leaves the list unchanged; that covers a thrown call, a failed resume and a
                // response of another type. Focus goes to captured3 either way.
                val scope = slot0 as LaunchScope?
                var items: Any?
                if (label != 0) {
                    if (label != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    items = try {
                        ResultUtils.throwOnFailure(result)
                        result
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val viewModel = slot1 as LibraryViewModel
                    items = try {
                        // The scope is saved in slot0 before the call, although the resume path
                        // reads only result.
                        slot0 = scope
                        label = 1
                        viewModel.repository.api.getYoutubePlaylists(this)
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                    if (items === suspended) {
                        return suspended
                    }
                }
                if (items !is ResultFailure) {
                    items = try {
                        (items as YoutubePlaylistsResponse).items
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                val listState = captured1 as MutableState<Any?>
                if (items !is ResultFailure) {
                    listState.value = items as List<*>?
                }
                val errorState = captured2 as MutableState<Any?>
                // The message comes from the wrapped failure's exception. A successful load never
                // clears an earlier message in this branch.
                if (ResultErrors.exceptionOrNull(items) != null) {
                    errorState.value = "N\u00e3o foi poss\u00edvel carregar suas listas."
                }
                // Focus is requested after both state writes, whether the load succeeded or not.
                val focusRequester = captured3 as FocusRequesterRef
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
