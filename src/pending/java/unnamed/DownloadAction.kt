/*
 * Holds every coroutine body behind DownloadAction, kinds 0 to 23 plus the default video-details
 * branch, in one SuspendLambda state machine chosen by kind. Some kinds do the app's own work:
 * deleting profiles, updating progress, installing updates, finding similar titles, closing a
 * pairing and loading topic videos. Others drive UI plumbing: collecting snapshot flows, queuing
 * bring-into-view requests, producing a channel-backed flow, toggling an active flag around a
 * block, running gesture and pointer loops, and listening to a future until disposal. The four
 * constructors place arguments into extra, first and second, and create rebuilds a fresh instance
 * with that same layout, adding the receiver as extra for the groups that take it. Each body
 * suspends at most once (label 0 starts the call, label 1 takes its result), and an unexpected
 * label logs through Logger2 and returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshotFlow
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.MobileSimilarResponse
import com.fenravel.tv.data.model.Profile
import com.fenravel.tv.data.model.ProfilesResponse
import com.fenravel.tv.data.model.Programme
import com.fenravel.tv.data.model.ReleaseInfo
import com.fenravel.tv.data.model.YoutubeVideoResponse
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Coroutine body shared by several suspend lambdas; [kind] selects the one that runs.
 */
class DownloadAction : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 after the single suspension point. Any other value reaches the
     * branch that logs an error and returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance. create maps any kind outside its groups to 24, which falls through to
     * the video-details branch.
     */
    @JvmField
    val kind: Int

    /**
     * second, first and extra are per-kind slots, whose contents are fixed by the constructor used
     * and the casts in each branch. Kinds 1, 2, 4 and 21 also use extra to carry a value across
     * their suspension.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    var extra: Any? = null

    /**
     * Builds kind 22. The task runs first, then onEmpty is called for a null result and onResult
     * for any other value.
     */
    constructor(
        task: ForwardingSuspendLambda,
        onEmpty: EmptyResultHandler,
        onResult: ResultHandler,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 22
        extra = task
        first = onEmpty
        second = onResult
    }

    /**
     * Builds kind 19, with the watched state in second and the animatable target in first. extra
     * later receives the receiver scope in create.
     */
    constructor(state: State<*>, target: AnimatableState, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 19
        second = state
        first = target
    }

    /**
     * General form, for kinds whose body needs only two captured values.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Form for kinds 5, 8, 11 and 12. These capture an object in extra at construction and keep it
     * through create, instead of taking the receiver there.
     */
    constructor(extra: Any?, first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.extra = extra
        this.first = first
        this.second = second
    }

    /**
     * Returns a new instance for each start, with the slot layout each kind expects. Only the
     * groups that use the receiver store value in extra.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val action = when (kind) {
            1, 2, 4, 21 -> DownloadAction(first, second, continuation, kind)
            5, 8, 11, 12 -> DownloadAction(extra, first, second, continuation, kind)
            // Kind 19 passes its slots back through its own constructor, then takes the receiver
            // as its scope.
            19 -> DownloadAction(second as State<*>, first as AnimatableState, continuation).also { it.extra = value }
            22 -> DownloadAction(
                extra as ForwardingSuspendLambda,
                first as EmptyResultHandler,
                second as ResultHandler,
                continuation,
            )
            0, 3, 6, 7, 9, 10, 13, 14, 15, 16, 17, 18, 20, 23 ->
                DownloadAction(first, second, continuation, kind).also { it.extra = value }
            else -> DownloadAction(first, second, continuation, 24).also { it.extra = value }
        }
        return action as Continuation<Unit>
    }

    /**
     * Creates a copy and runs it immediately. For kind 23 the copy's return value is discarded,
     * and the caller always sees COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val action = create(p1, p2 as Continuation<*>) as DownloadAction
        if (kind == 23) {
            action.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return action.invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch checks label, rethrows a failed result at entry, and returns its value, Unit, or
     * COROUTINE_SUSPENDED when its one callee suspended.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Turns reads of uiState into a snapshot flow and collects it into the produceState
            // scope held in extra. The collector also receives second as a State.
            0 -> {
                val uiState = first as SpecialSource
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = extra as ProduceStateScope<Any?>
                        // snapshotFlow re-runs SourceReader whenever snapshot state it read
                        // changes, and emits a result only when it differs from the previous one.
                        val flow = snapshotFlow(SourceReader(uiState, 0))
                        val collector = ProducedValueCollector(scope, uiState, second as State<*>, 0)
                        label = 1
                        // A snapshotFlow does not complete on its own, so this collect normally
                        // lasts until the produce scope is cancelled.
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
            }

            // Loads through the view model and passes the loaded value to the callback. The
            // callback is stored in extra so it survives the suspension.
            1 -> {
                val callback: Function1<Any?, Any?>
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        callback = first as Function1<Any?, Any?>
                        val vm = second as HomeViewModel
                        extra = callback
                        label = 1
                        loaded = vm.load(this)
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        callback = extra as Function1<Any?, Any?>
                        loaded = result.getOrThrow()
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // Reached on both paths, so the callback gets the value whether load returned it
                // directly or resumed with it later.
                callback.invoke(loaded)
                return Unit
            }

            // Deletes a profile through the API, with this instance as the continuation.
            // setLoading(true) comes before the request, and each completion path calls
            // setLoading(false), while a suspension leaves loading true.
            2 -> {
                val vm = first as HomeViewModel
                val owner: HomeViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        vm.setLoading(true)
                        owner = vm
                    }
                    1 -> owner = extra as HomeViewModel
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                try {
                    val response: Any?
                    if (label == 0) {
                        val repository = vm.repository
                        val id = (second as Profile).id
                        extra = vm
                        label = 1
                        // Because this is the continuation, a suspended request's response comes
                        // back through result on the label 1 path.
                        response = repository.api.deleteProfile(id, this)
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        response = result.getOrThrow()
                    }
                    owner.setProfiles((response as ProfilesResponse).profiles)
                } catch (e: Exception) {
                    try {
                        // An Exception from the request or the response cast only records the
                        // fixed error message, and nothing is rethrown.
                        vm.setError("N\u00e3o foi poss\u00edvel excluir (o perfil principal n\u00e3o pode ser removido).")
                    } catch (t: Throwable) {
                        vm.setLoading(false)
                        throw t
                    }
                } catch (t: Throwable) {
                    // Throwables that are not Exceptions still clear loading before they
                    // propagate.
                    vm.setLoading(false)
                    throw t
                }
                vm.setLoading(false)
                return Unit
            }

            // Calls updateItem for the title's kind and id, passing this instance as the
            // continuation.
            3 -> {
                val vm = first as HomeViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val item = second as MediaItem
                        // Failures are ignored; the change counter is bumped either way.
                        try {
                            val repository = vm.repository
                            val kind = item.kind
                            val id = item.id
                            extra = null
                            label = 1
                            if (repository.updateItem(kind, id, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (_: Throwable) {
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (_: Throwable) {
                        }
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // Reached once per run, on whichever label finishes the body. A count of 4 becomes
                // 5 whether the update succeeded or failed.
                vm.setChangeCount(vm.getChangeCount() + 1)
                return Unit
            }

            // Runs MediaSuspendTask on the IO dispatcher to fetch the release, then installs the
            // File it returns. Any Exception before or during the install sets UpdateState.ERROR,
            // while a successful install sets NONE.
            4 -> {
                val vm = first as HomeViewModel
                val application: Application
                val downloaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            application = vm.application
                            val updater = vm.updater
                            val release = second as ReleaseInfo
                            val callback = HomeCallback(vm, 0)
                            // The application is saved so the install step can use it after
                            // resumption.
                            extra = application
                            label = 1
                            downloaded = Coroutines.withContext(
                                IoDispatcher.instance,
                                MediaSuspendTask(updater, application, release, callback, null, 0),
                                this,
                            )
                            if (downloaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Exception) {
                            vm.setUpdateState(UpdateState.ERROR)
                            return Unit
                        }
                    }
                    1 -> {
                        application = extra as Application
                        try {
                            downloaded = result.getOrThrow()
                        } catch (e: Exception) {
                            vm.setUpdateState(UpdateState.ERROR)
                            return Unit
                        }
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                try {
                    val file = downloaded as File
                    AppUpdater.installApk(application, file)
                    // NONE is set only after installApk returns. A throw, or a downloaded value
                    // that is not a File, drops to ERROR below.
                    vm.setUpdateState(UpdateState.NONE)
                    return Unit
                } catch (_: Exception) {
                }
                vm.setUpdateState(UpdateState.ERROR)
                return Unit
            }

            // Brings a node's bounds into view. When the bounds are known and not already visible
            // in the responder's viewport, it queues a BringRequest and waits on a cancellable
            // continuation until the request is resumed or cancelled.
            5 -> {
                val node = extra as ScrollIntoViewNode
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val responder = node.responder
                        val boundsProvider = BoundsProvider(node, first as LayoutHandle, second as Function0<*>)
                        label = 1
                        // Null bounds, or bounds already visible, finish at once with Unit and
                        // nothing is queued.
                        val bounds = boundsProvider.invoke() as Bounds?
                        val outcome: Any?
                        if (bounds != null && !responder.isVisible(bounds, responder.viewportSize)) {
                            // The wait uses a cancellable continuation built on this coroutine's
                            // intercepted continuation, and that continuation's result decides
                            // whether the body suspends.
                            val continuation = CancellableResume(1, CoroutineSupport.intercepted(this))
                            continuation.initCancellability()
                            val request = BringRequest(boundsProvider, continuation)
                            val queue = responder.queue
                            val pending = queue.pending
                            // The bounds are read again. If they have become null, the wait ends
                            // immediately without queuing.
                            val requestBounds = boundsProvider.invoke() as Bounds?
                            if (requestBounds == null) {
                                continuation.resumeWith(Result.success(Unit))
                            } else {
                                // invokeOnCancellation registers QueueCallback for this queue and
                                // request, and only requests that reach the queue register it.
                                continuation.invokeOnCancellation(QueueCallback(queue, request, 11))
                                // index starts at the last slot of pending. When it is negative,
                                // the scan is skipped and the request goes to the front.
                                var index = IntStepRange(0, pending.size - 1, 1).last
                                // Queue the request behind the newest one whose bounds contain it.
                                run insert@{
                                    if (index >= 0) {
                                        while (true) {
                                            // The scan walks from the newest request to the
                                            // oldest, and a pending request whose bounds read as
                                            // null is passed over.
                                            val other = (pending.content[index] as BringRequest).bounds.invoke() as Bounds?
                                            if (other != null) {
                                                val common = requestBounds.intersect(other)
                                                // When the new bounds lie wholly inside the other's,
                                                // their intersection equals the new bounds, so the
                                                // new request goes right after that one and the scan
                                                // ends. For example, new 10..20 against other 0..50
                                                // intersect to 10..20.
                                                if (common == requestBounds) {
                                                    pending.add(index + 1, request)
                                                    return@insert
                                                }
                                                // When neither contains the other, that request and
                                                // every newer one, from index to the end, are
                                                // cancelled with the interruption cause. When the
                                                // other lies inside the new bounds, nothing is
                                                // cancelled, and in both cases the scan moves on to
                                                // older entries.
                                                if (common != other) {
                                                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                    var last = pending.size - 1
                                                    if (last >= index) {
                                                        while (true) {
                                                            (pending.content[last] as BringRequest).continuation.cancel(cause)
                                                            if (last == index) {
                                                                break
                                                            }
                                                            last--
                                                        }
                                                    }
                                                }
                                            }
                                            if (index == 0) {
                                                break
                                            }
                                            index--
                                        }
                                    }
                                    // No pending request contains the new bounds, so the new one
                                    // becomes the oldest entry, at index 0.
                                    pending.add(0, request)
                                }
                                // The animation is launched only when the responder is not already
                                // animating.
                                if (!responder.isAnimating) {
                                    responder.launchAnimation()
                                }
                            }
                            // getResult yields COROUTINE_SUSPENDED while the request is still
                            // waiting. Any other value means the wait has already ended, and the
                            // body returns Unit.
                            val waited = continuation.getResult()
                            outcome = if (waited !== COROUTINE_SUSPENDED) Unit else waited
                        } else {
                            outcome = Unit
                        }
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return Unit
                    }
                    1 -> { result.getOrThrow(); return Unit }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
            }

            // Emits a channel-backed flow into the collector. It starts a producer coroutine in a
            // context built from the scope and the flow's context, over a channel made from the
            // flow's capacity and overflow, then forwards its elements through emitAll.
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = extra as CoroutineScope
                        val collector = first as FlowCollector<*>
                        val flow = second as ChannelFlowSource
                        val context = flow.context
                        val capacity = flow.capacity
                        // A capacity of -3 is passed on as -2, and every other capacity passes
                        // through unchanged.
                        val produceCapacity = if (capacity == -3) -2 else capacity
                        val overflow = flow.overflow
                        val producer = ProduceBlock(flow, null, 0)
                        val channel = CoroutineSupport.createChannel(produceCapacity, 4, overflow)
                        val producerContext = ContextSupport.newContext(scope, context)
                        val coroutine = ProducerJob(producerContext, channel)
                        // Starting with ATOMIC means the producer block begins running even if
                        // cancellation arrives before it starts.
                        coroutine.start(CoroutineStart.ATOMIC, coroutine, producer)
                        label = 1
                        if (FlowSupport.emitAll(collector, coroutine, true, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }

            // Finds the programme airing now and scrolls the list state to the index before it.
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val now = System.currentTimeMillis() / 1000L
                        val iterator = ((first as MutableState<*>).value as List<*>).iterator()
                        var current = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                current = -1
                                break
                            }
                            val programme = iterator.next() as Programme
                            // With programmes spanning 0–100, 100–200 and 200–300: now = 150 gives
                            // current 1 and a scroll to index 0; now = 50 gives current 0, and now
                            // = 400 gives -1, and neither scrolls.
                            if (programme.startTs <= now && now < programme.stopTs) {
                                break
                            }
                            current++
                        }
                        if (current <= 0) {
                            return Unit
                        }
                        val listState = second as ListScrollState
                        val previous = current - 1
                        val target = if (previous >= 0) previous else 0
                        // A scroll failure at start or at resumption is swallowed, and the body
                        // still completes with Unit.
                        try {
                            extra = null
                            label = 1
                            if (ListScrollState.scrollTo(listState, target, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            return Unit
                        } catch (_: Throwable) {
                        }
                        return Unit
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (_: Throwable) {
                        }
                        return Unit
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
            }

            // Waits for the event held in extra, then removes the glow from the spec's registry
            // and calls Checks.release on the spec. If the wait throws or fails at either label,
            // the same two cleanup steps run before the error is rethrown.
            8 -> {
                val glow = second as ClickableSurfaceGlow
                val spec = first as SourceSpec
                // The registry is read before the label check, so the start path and the
                // resumption path both clean up the same registry.
                val registry = spec.registry
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val event = extra as Event
                            label = 1
                            if (event.await(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            registry.remove(glow)
                            Checks.release(spec)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            registry.remove(glow)
                            Checks.release(spec)
                            throw e
                        }
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                registry.remove(glow)
                Checks.release(spec)
                return Unit
            }

            // Builds a MediaSuspendTask from the listener scope in extra and the gesture state and
            // callbacks. It passes the task to ScopeSupport.coroutineScope and finishes with Unit
            // once that call completes.
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = extra as ListenerMarker
                        val task = MediaSuspendTask(scope, first as GestureState, second as GestureCallbacks, null, 1)
                        label = 1
                        if (ScopeSupport.coroutineScope(task, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }

            // Sets the owner's activeState true, runs the block with the receiver from extra, and
            // sets the flag false once the block finishes or throws. A suspension inside the block
            // leaves the flag true. Kind 11 builds this kind as its inner body.
            10 -> {
                val active = (first as ToggleOwner).activeState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The receiver stored at create is passed to the block as its first
                        // argument.
                        val scope = extra
                        active.value = true
                        try {
                            val block = second as Function2<Any?, Any?, Any?>
                            label = 1
                            if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            active.value = false
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            active.value = false
                            throw e
                        }
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                active.value = false
                return Unit
            }

            // Wraps the caller's block in a kind 10 action and runs it through MutateBlock, with
            // the given priority and the owner's lock and receiver, inside
            // ScopeSupport.coroutineScope.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = extra as ToggleOwner
                        val lock = owner.lock
                        val receiver = owner.receiver
                        val priority = first as MutationPriority
                        // The inner action is created with no completion. Invoking it as a
                        // Function2 goes through create, which builds a copy with the real
                        // continuation.
                        val inner = DownloadAction(owner, second as Function2<Any?, Any?, Any?>, null, 10)
                        label = 1
                        if (ScopeSupport.coroutineScope(MutateBlock(priority, lock, inner, receiver, null), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }

            // Collects the entry through the collector held in extra, then disposes the handle in
            // second. The dispose runs only after collect completes normally, and a null handle is
            // skipped.
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = extra as FilteredStateCollector
                        val entry = first as SourceEntry
                        label = 1
                        if (collector.collect(entry, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                (second as ScheduledHandle?)?.dispose()
                return Unit
            }

            // Finds similar titles remotely when remoteEnabled is set. A disabled remote, a thrown
            // request, a failed resumption or a null items list all fall back to ranking local
            // items by shared tags.
            13 -> {
                val item = second as MediaItem
                val repository = first as ContentRepository
                val similar: List<*>?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (!repository.remoteEnabled) {
                            similar = null
                        } else {
                            // Any Throwable from starting the request becomes a failure Result,
                            // whose getOrNull is null, so the fallback runs.
                            val response: Result<Any?> = try {
                                val api = repository.api
                                val kindKey = item.kind.key
                                val id = item.id
                                extra = null
                                label = 1
                                val loaded = api.similar(kindKey, id, this)
                                if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                Result.success((loaded as MobileSimilarResponse).items)
                            } catch (e: Throwable) {
                                Result.failure(e)
                            }
                            similar = response.getOrNull() as List<*>?
                        }
                    }
                    1 -> {
                        val response: Result<Any?> = try {
                            Result.success((result.getOrThrow() as MobileSimilarResponse).items)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                        similar = response.getOrNull() as List<*>?
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                if (similar != null) {
                    // A remote list, even an empty one, goes to cacheSimilar and is returned as it
                    // is, without any local ranking.
                    ContentRepository.cacheSimilar(similar)
                    return similar
                }
                // Local fallback: rank items of the same kind by the number of shared tags.
                val tags = ContentRepository.tagsOf(repository, item).toSet()
                // A title without tags yields an empty list without looking at other items.
                if (tags.isEmpty()) {
                    return emptyList<MediaItem>()
                }
                // Candidates are the other items of the same kind, with the title itself excluded
                // by id.
                val others = repository.itemsOf(item.kind).filter { it.id != item.id }
                // The score counts how many of the other item's tags are in this title's set. Tags
                // {a, b} against [b, c, a] score 2, and items scoring 0 are dropped next.
                val scored = others.map { other ->
                    Pair(other, ContentRepository.tagsOf(repository, other).count { tags.contains(it as String) })
                }
                val matching = scored.filter { it.second > 0 }
                // At most 18 matching items are kept, in ItemComparator(17) order. They then go to
                // prepareList without their scores.
                val top = matching.sortedWith(ItemComparator(17)).take(18)
                return ContentRepository.prepareList(top.map { it.first })
            }

            // Starts LoadBlock as an async child of the scope in extra, on the immediate variant
            // of the main dispatcher, and returns whatever await yields. At label 1 the awaited
            // value arrives in result and is returned unchanged.
            14 -> {
                val counter = first as SharedCounter
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = extra as CoroutineScope
                        val deferred = Coroutines.async(
                            scope,
                            MainDispatcherHolder.dispatcher.immediate,
                            LoadBlock(second as RequestInput, counter, null, 20),
                            2,
                        )
                        label = 1
                        return deferred.await(this)
                    }
                    1 -> return result.getOrThrow()
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
            }

            // Hands a ScopedCollector, wrapping the event sink and the scope, to TaskRunner.run
            // with this as the continuation, and reports suspension after starting it. On
            // resumption at label 1 a failure is rethrown, and otherwise the body returns Unit.
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = extra as CoroutineScope
                        val runner = (first as FilteredStateCollector).runner
                        val collector = ScopedCollector(second as EventSink, scope, 3)
                        label = 1
                        TaskRunner.run(runner, collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> { result.getOrThrow(); return Unit }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
            }

            // Runs the pointer-input handler with a ScrollableBody built from the controller in
            // extra and the session in second.
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controller = extra as ScrollableController
                        val handler = first as PointerInputCoroutine
                        val body = ScrollableBody(controller, second as PointerSession, 3)
                        label = 1
                        if (handler.invoke(body, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }

            // Stores the pointer scope from extra on the session before running the block with the
            // session's controller. Code that reads session.inputScope during the block therefore
            // sees this scope.
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = extra as PointerScope
                        val session = first as PointerSession
                        session.inputScope = scope
                        val block = second as Function2<Any?, Any?, Any?>
                        val controller = session.controller
                        label = 1
                        if (block.invoke(controller, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }

            // Builds a GestureConfig from the density of the input node's layout. It then runs a
            // GestureLoop over the detector and gesture state through awaitGestures on the same
            // listener scope.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = extra as ListenerMarker
                        // The listener scope in extra must also be an InputNode, or this cast
                        // throws before any gesture work starts.
                        val node = scope as InputNode
                        val config = GestureConfig(NodeSupport.layoutOf(node).density)
                        val loop = GestureLoop(first as GestureDetector, config, second as GestureState, null)
                        label = 1
                        if (NodeSupport.awaitGestures(scope, loop, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }

            // Watches the state through snapshotFlow and collects each emitted value into a
            // ScopedCollector for the animatable target, inside the receiver scope.
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = extra as CoroutineScope
                        val flow = snapshotFlow(StateSnapshot(second as State<*>, 6))
                        val collector = ScopedCollector(first as AnimatableState, scope, 5)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }

            // Sends a remote_input_close event whose JSON object holds pairId. It returns
            // Result.success or the caught failure instead of throwing, and it reads the pair id
            // from the ObjectRef when the body runs.
            20 -> {
                val outcome: Result<Unit>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = first as ContentRepository
                        val pairRef = second as Ref.ObjectRef<*>
                        outcome = try {
                            // A null or non-String element fails this cast inside the try and
                            // yields a failure Result.
                            val pairId = pairRef.element as String
                            extra = null
                            label = 1
                            val api = repository.api
                            val content = LinkedHashMap<String, JsonElement>()
                            JsonSupport.put(pairId, content, "pairId")
                            val sent = api.sendEvent("remote_input_close", JsonObject(content), this)
                            if (sent === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            // The send's response is not inspected. Finishing without a throw
                            // counts as success.
                            Result.success(Unit)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> {
                        outcome = try {
                            result.getOrThrow()
                            Result.success(Unit)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return outcome
            }

            // Matches a trimmed title against the known topics, loads that topic's page on the IO
            // dispatcher, and returns a copy of the page whose entries all carry the topic title
            // as a tag.
            21 -> {
                val topic: HomeTopic
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val title = (first as String).trim()
                        var match: HomeTopic? = null
                        // Matching ignores case, and the first match wins. For example, " News "
                        // trims to "News" and matches a topic titled "news".
                        for (candidate in YouTubeDeviceApi.topics) {
                            if (candidate.title.equals(title, ignoreCase = true)) {
                                match = candidate
                                break
                            }
                        }
                        // An unknown title is reported through Logger2.reject, and the body
                        // returns null without loading anything.
                        if (match == null) {
                            Logger2.reject("Unknown YouTube home topic")
                            return null
                        }
                        topic = match
                        val api = second as YouTubeDeviceApi
                        val topicId = topic.id
                        // The topic is kept in extra so the tagging step after resumption still
                        // has it.
                        extra = topic
                        label = 1
                        loaded = Coroutines.withContext(IoDispatcher.instance, TopicLoader(topicId, null, api, null, 3), this)
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        topic = extra as HomeTopic
                        loaded = result.getOrThrow()
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                val page = loaded as VideoPage
                // Appending the topic title and then calling distinct adds the title exactly once.
                // Tags [a, t] plus topic t stay [a, t], while [a] becomes [a, t].
                val entries = page.items.map { entry ->
                    val tags = (entry.tags + topic.title).distinct()
                    // live becomes true when the entry was already live or the topic title is
                    // exactly "ao vivo". The other arguments to copyWith are null or the constants
                    // shown.
                    VideoEntry.copyWith(
                        entry, null, null, null, null, entry.live || topic.title == "ao vivo", null, tags,
                        null, null, null, 0.0f, 257535,
                    )
                }
                // Returned as a new page holding the rewritten entries.
                return VideoPage.copyWith(page, entries, null, 6)
            }

            // Runs the task, then calls onEmpty for a null value and onResult otherwise.
            // Cancellation always propagates. Any other Exception propagates only when
            // FailurePolicy.rethrowFilter returns true; otherwise value stays null and onEmpty
            // runs.
            22 -> {
                var value: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val task = extra as ForwardingSuspendLambda
                            label = 1
                            value = task.invoke(this)
                            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (c: CancellationException) {
                            // CancellationException is caught before Exception, so it is never
                            // passed to the filter.
                            throw c
                        } catch (e: Exception) {
                            if (FailurePolicy.rethrowFilter.invoke(e) as Boolean) throw e
                        }
                    }
                    1 -> {
                        try {
                            value = result.getOrThrow()
                        } catch (c: CancellationException) {
                            throw c
                        } catch (e: Exception) {
                            if (FailurePolicy.rethrowFilter.invoke(e) as Boolean) throw e
                        }
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                if (value == null) {
                    (first as EmptyResultHandler).invoke()
                } else {
                    (second as ResultHandler).invoke(value)
                }
                return Unit
            }

            // Adds a listener to the pending future, then suspends in the produceState scope until
            // disposal, when DisposeAction runs for the future.
            23 -> {
                val future = first as PendingFuture
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = extra as ProduceStateScope<*>
                        val listener = FutureListener(scope, future, 3)
                        val context = second as Context
                        // On API 28 and later the listener runs on the context's main executor.
                        // Older versions post to a Handler on the main looper.
                        val executor: Executor = if (Build.VERSION.SDK_INT >= 28) {
                            ContextExecutors.mainExecutor(context)
                        } else {
                            val handler = Handler(context.mainLooper)
                            HandlerExecutor(handler, 0)
                        }
                        future.addListener(listener, executor)
                        val disposeAction = DisposeAction(future, 13)
                        extra = null
                        label = 1
                        // awaitDispose has return type Nothing: it suspends until the produce
                        // scope is cancelled and runs the dispose action then, so control is not
                        // expected to reach the line after it.
                        if (scope.awaitDispose(disposeAction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                Unreachable.raise()
                return null
            }

            else -> {
                // Serves kind 24 and any unlisted kind. It fetches a video by id through the view
                // model and returns a Result holding the response's video or the caught Throwable.
                val outcome: Result<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val vm = first as HomeViewModel
                        val videoId = second as String
                        outcome = try {
                            extra = null
                            label = 1
                            val response = vm.fetchVideo(videoId, this)
                            if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            Result.success((response as YoutubeVideoResponse).video)
                        } catch (t: Throwable) {
                            Result.failure(t)
                        }
                    }
                    1 -> {
                        outcome = try {
                            // At resumption the same Result wrapping covers a failed fetch or a
                            // response of another type.
                            Result.success((result.getOrThrow() as YoutubeVideoResponse).video)
                        } catch (t: Throwable) {
                            Result.failure(t)
                        }
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return outcome
            }
        }
    }
}
