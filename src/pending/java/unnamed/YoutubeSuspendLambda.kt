/*
 * Packs several suspend lambda bodies into one type: caseIndex picks the body, and label records
 * where that body resumes. Before each suspend call a body stores the locals it still needs in the
 * mutable fields playlist, scope, source and state, sets label and returns the suspended marker if
 * the call suspends. The next invokeSuspend enters the branch for that label, reloads those fields
 * and continues with result. create copies the captured values into a fresh instance and stores
 * the value passed to invoke, and invoke(p1, p2) runs create and then invokeSuspend once.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.Programme
import com.fenravel.tv.data.model.YoutubeChannelPlaylist
import com.fenravel.tv.data.model.YoutubePageResponse
import com.fenravel.tv.data.model.YoutubePlaylistsResponse
import com.fenravel.tv.data.model.YoutubeSavedEntry
import com.fenravel.tv.data.model.YoutubeSyncResponse
import com.fenravel.tv.data.model.YoutubeVideo
import java.util.concurrent.CancellationException

// This class represents compiler-generated lambdas produced by Kotlin coroutines.
// caseIndex selects the lambda, label the point at which it resumes.
class YoutubeSuspendLambda : nb2, pk0<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on first entry, and each body sets it just before
     * a suspend call so the next invokeSuspend skips the steps already done. A label the body does
     * not expect reaches the fe0.o branch, which returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and read by both invokeSuspend and create, so the two when blocks must
     * agree on which fields each body uses. Values 0 to 7 have their own branch; any other value,
     * such as the 8 set by the saved-check constructor, runs the else body.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Body 6's playlist and body 4's scale reference. Other bodies use it to carry a local across
     * a suspension: the iterator (0), the channel id (1), the lock (2), the snapshot ref (3), the
     * saved or playlists state (5), the related list (7) and the video id (else body).
     */
    @JvmField
    var playlist: Any? = null

    /**
     * Set by create from the invoke value for bodies 0, 3, 4, 5 and the else body. Bodies 1, 6 and
     * 7 hold the route or the repository here, and bodies 2, 3 and 4 reuse it for the block or
     * mutex, the response and the scale job.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Holds the channel (0), the repository (1, 5), the snapshot ref (3), the recomposer (4), the
     * selection callback (6) and the video id (7). Body 2 keeps the mutex here while it waits on
     * the lock, and the else body keeps the saved state here.
     */
    @JvmField
    var source: Any? = null

    /**
     * Body 2 finds the coroutine scope from create here and later keeps its mutator here. Body 7
     * reads its pending details from it, and the else body reads its repository from it.
     */
    @JvmField
    var state: Any? = null

    /**
     * state1 and state2 are never reassigned after construction, so every resume branch can read
     * them directly without saving them first.
     */
    @JvmField
    val state1: Any?

    @JvmField
    val state2: Any?

    constructor(
        playlist: YoutubeChannelPlaylist,
        repository: AppRepository,
        onVideoSelected: lk0<*, *>,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        completion: uz<Any?>?
    ) : super(2, completion) {
        // Body 6 keeps each input in the field that its invokeSuspend branch and its create branch
        // cast it back from; the callback sits in source.
        caseIndex = 6
        this.playlist = playlist
        scope = repository
        source = onVideoSelected
        this.state = state
        this.state1 = state1
        this.state2 = state2
    }

    /**
     * Body 2 keeps the mutex and the block in the vals. create later puts the invoke value into
     * state, which label 0 reads as the coroutine scope.
     */
    constructor(mutex: ob1, block: lk0<*, *>, completion: uz<Any?>?) : super(2, completion) {
        caseIndex = 2
        state1 = mutex
        state2 = block
    }

    constructor(
        durationScaleRef: cw1<*>,
        recomposer: Recomposer,
        lifecycleOwner: c41,
        observer: vp2,
        view: View,
        completion: uz<Any?>?
    ) : super(2, completion) {
        // Body 4 has no scope parameter; create assigns the invoke value to scope after
        // construction, and label 0 launches the scale job in it.
        caseIndex = 4
        playlist = durationScaleRef
        source = recomposer
        state = lifecycleOwner
        state1 = observer
        state2 = view
    }

    constructor(
        repository: AppRepository,
        videoId: String,
        savedState: MutableState<*>,
        completion: uz<Any?>?
    ) : super(2, completion) {
        // The repository goes into state and the video id into state1, which the else body reads
        // at label 0.
        caseIndex = 8
        state = repository
        state1 = videoId
        state2 = savedState
    }

    constructor(
        scope: Any?,
        source: Any?,
        state: Any?,
        state1: MutableState<*>,
        state2: MutableState<*>,
        completion: uz<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        // caseIndex is taken as given; create uses this constructor for bodies 1 and 7 and passes
        // the route or repository straight through into scope.
        this.caseIndex = caseIndex
        this.scope = scope
        this.source = source
        this.state = state
        this.state1 = state1
        this.state2 = state2
    }

    constructor(
        source: Any?,
        state: Any?,
        state1: Any?,
        state2: Any?,
        completion: uz<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        // Used by create for bodies 0, 3 and 5, which leave scope unset here and receive it from
        // the invoke value right after.
        this.caseIndex = caseIndex
        this.source = source
        this.state = state
        this.state1 = state1
        this.state2 = state2
    }

    @Suppress("UNCHECKED_CAST")
    final override fun invokeSuspend(result: Any?): Any? {
        // fallback starts as this value. Bodies 5 and 7 cast it to a list, so it has to be one.
        val emptyList = vc0.d
        var fallback: Any? = emptyList
        // Returned when a body that produces no value of its own finishes.
        val done = hk2.a
        // Each suspend call's return is compared with this by identity; on a match the marker is
        // passed up unchanged so the caller knows the body is paused.
        val suspended = i10.COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                // Drains the channel, launching a job for the most recent item available
                val channel = source as ap<Any?>
                val iterator: rl<Any?>
                val coroutineScope: h10
                var hasNext: Any? = null
                var resumed: Boolean
                // Label 1 means the body paused in iterator.b. The iterator and scope come back
                // from the fields, and result is that call's answer.
                if (label != 0) {
                    if (label != 1) {
                        fe0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = playlist as rl<Any?>
                    coroutineScope = scope as h10
                    p81.W(result)
                    hasNext = result
                    resumed = true
                } else {
                    p81.W(result)
                    coroutineScope = scope as h10
                    // First entry: the iterator comes straight from the channel, and resumed stays
                    // false so the loop first asks iterator.b.
                    iterator = channel.iterator()
                    resumed = false
                }
                while (true) {
                    if (resumed) {
                        // When hasNext is true an item is taken with iterator.c. A value from
                        // channel.a replaces it unless it is a kp. Example: c gives A and a gives
                        // B, so B is launched; if a gives a kp, A is launched.
                        if (hasNext as Boolean) {
                            val next = iterator.c()
                            var latest = channel.a()
                            if (latest is kp) {
                                latest = null
                            }
                            val item = latest ?: next
                            q71.X(
                                coroutineScope,
                                null,
                                y8(item, state as tb, state1 as State<*>, state2 as State<*>, null, 1),
                                3
                            )
                            // Resets the flag so the next pass asks iterator.b again; a false
                            // answer breaks out and the body returns done.
                            resumed = false
                            continue
                        }
                        break
                    }
                    // Saves the scope and iterator before iterator.b, because a suspension there
                    // resumes at label 1, which reads them back from these fields.
                    scope = coroutineScope
                    playlist = iterator
                    label = 1
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                    resumed = true
                }
                done
            }
            1 -> {
                // Loads the current and the next programme of a live channel's guide
                val nextState = state1 as MutableState<Programme?>
                val currentState = state as MutableState<Programme?>
                val nowAndNext: Any?
                if (label == 2) {
                    p81.W(result)
                    nowAndNext = result
                } else {
                    val channelId: String
                    // Label 1: resuming after lu0.S, with the channel id kept in playlist.
                    if (label == 1) {
                        channelId = playlist as String
                        p81.W(result)
                    } else if (label == 0) {
                        p81.W(result)
                        // Clears both programmes before any check, so a route other than live or a
                        // missing id still leaves both states null.
                        currentState.value = null
                        nextState.value = null
                        val value = (state2 as MutableState<MediaItem?>).value
                        val epgChannelId = value?.epgChannelId
                        if (scope as String != "live" || epgChannelId == null || v92.D0(epgChannelId)) {
                            return done
                        }
                        channelId = epgChannelId
                        // Saves the id so the label 1 branch can restore it if lu0.S suspends.
                        playlist = channelId
                        label = 1
                        if (lu0.S(300L, this) === suspended) {
                            return suspended
                        }
                    } else {
                        fe0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val repository = source as AppRepository
                    // The id is no longer needed once nowAndNext starts, so the field is cleared
                    // before label moves to 2.
                    playlist = null
                    label = 2
                    nowAndNext = repository.nowAndNext(channelId, this)
                    if (nowAndNext === suspended) {
                        return suspended
                    }
                }
                val pair = nowAndNext as fl1<*, *>
                // Field d of the pair becomes the current programme and field e the next one.
                currentState.value = pair.d as Programme?
                nextState.value = pair.e as Programme?
                done
            }
            2 -> {
                // Runs the block as the current mutator while holding the mutex
                var mutex = state1 as ob1
                val mutator: lb1
                val lock: qb1
                var block: lk0<uz<Any?>, Any?>? = null
                val resumed = label == 2
                if (label == 0) {
                    p81.W(result)
                    val coroutineScope = state as h10
                    // The job from the coroutine context is wrapped in a new mutator. The loop
                    // below installs it in mutex.a.
                    val job = coroutineScope.coroutineContext.get(x4.H)!!
                    mutator = lb1(job as mv0)
                    val ref = mutex.a
                    // Tries to swap the current holder for this mutator. The inner loop retries
                    // while the ref still holds that same holder, and the outer loop reads it
                    // again if another mutator took its place. On success the previous holder's
                    // job is cancelled with cr("Mutation interrupted", 3).
                    outer@ while (true) {
                        val current = ref.get() as lb1?
                        if (current != null && 1 - 1 < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                        do {
                            if (ref.compareAndSet(current, mutator)) {
                                if (current != null) {
                                    current.a.cancel(cr("Mutation interrupted", 3))
                                }
                                break@outer
                            }
                        } while (ref.get() === current)
                    }
                    // Every local used after lock.f is saved before label 1, so the label 1 branch
                    // can rebuild them all.
                    lock = mutex.b
                    block = state2 as lk0<uz<Any?>, Any?>
                    state = mutator
                    playlist = lock
                    scope = block
                    source = mutex
                    label = 1
                    if (lock.f(this) === suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    // Label 1: resuming after lock.f, with the block about to run.
                    mutex = source as ob1
                    block = scope as lk0<uz<Any?>, Any?>
                    lock = playlist as qb1
                    mutator = state as lb1
                    p81.W(result)
                } else if (label == 2) {
                    // Label 2: the block itself paused earlier, so result is its value and the
                    // block is not run again.
                    mutex = scope as ob1
                    lock = playlist as qb1
                    mutator = state as lb1
                } else {
                    fe0.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val blockResult = try {
                    if (resumed) {
                        p81.W(result)
                        result
                    } else {
                        // Label moves to 2 before the block runs, and source is cleared, because a
                        // suspended block resumes with its value rather than starting again.
                        state = mutator
                        playlist = lock
                        scope = mutex
                        source = null
                        label = 2
                        block!!.invoke(this)
                    }
                } catch (e: Throwable) {
                    // On failure the mutator slot is cleared only while it still holds this
                    // mutator, and lock.h(null) runs before the exception propagates. The inner
                    // rethrow lands in the nested catch, so lock.h(null) runs even when clearing
                    // the slot fails.
                    try {
                        val ref = mutex.a
                        while (!ref.compareAndSet(mutator, null) && ref.get() === mutator) {
                        }
                        throw e
                    } catch (e1: Throwable) {
                        lock.h(null)
                        throw e1
                    }
                }
                // A suspended block keeps the lock; the cleanup below runs only once the block's
                // real value arrives.
                if (blockResult === suspended) {
                    return suspended
                }
                // On success the slot is cleared the same way, and lock.h(null) runs on both the
                // normal and the failing path before blockResult is returned.
                try {
                    val ref = mutex.a
                    while (!ref.compareAndSet(mutator, null) && ref.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    lock.h(null)
                    throw e
                }
                lock.h(null)
                blockResult
            }
            3 -> {
                // Writes the network response to the disk cache and builds the fetch result
                val responseRef = state1 as cw1<Any?>
                val snapshotRef = source as cw1<Any?>
                val fetcher = state as rc1
                val dataSource = h20.NETWORK
                val response: vc1
                val bodyResult: Any?
                if (label == 2) {
                    response = scope as vc1
                    p81.W(result)
                    bodyResult = result
                } else {
                    val targetRef: cw1<Any?>
                    val written: Any?
                    if (label == 1) {
                        targetRef = playlist as cw1<Any?>
                        response = scope as vc1
                        p81.W(result)
                        written = result
                    } else if (label == 0) {
                        p81.W(result)
                        response = scope as vc1
                        // The current snapshot and cached response are handed to rc1.c together
                        // with the new response. Saving response and snapshotRef first lets label
                        // 1 resume.
                        val snapshot = snapshotRef.d as ju1?
                        val cachedResponse = responseRef.d as vc1?
                        scope = response
                        playlist = snapshotRef
                        label = 1
                        written = rc1.c(fetcher, snapshot, cachedResponse, response, this)
                        if (written === suspended) {
                            return suspended
                        }
                        targetRef = snapshotRef
                    } else {
                        fe0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The value from rc1.c replaces the snapshot. If it is not null, the response
                    // is rebuilt from it with fetcher.i and the result points at the snapshot's
                    // file from fetcher.h.
                    targetRef.d = written
                    val snapshot = snapshotRef.d
                    if (snapshot != null) {
                        responseRef.d = fetcher.i(snapshot as ju1)
                        val fileSource = fetcher.h(snapshotRef.d as ju1)
                        val url = fetcher.a
                        val contentType = (responseRef.d as vc1?)?.d?.a()
                        // The content type comes from the rebuilt response held in responseRef,
                        // which may be null.
                        return w72(fileSource, rc1.f(url, contentType), dataSource)
                    }
                    // With no snapshot the response body is read instead. The response is saved in
                    // scope so label 2 can use it.
                    val body = response.e
                    if (body == null) {
                        fe0.o("body == null")
                        return null
                    }
                    scope = response
                    playlist = null
                    label = 2
                    bodyResult = ue.c(body, this)
                    if (bodyResult === suspended) {
                        return suspended
                    }
                }
                val buffer = bodyResult as pl
                // Only a buffer with a positive e is wrapped with the fetcher's file system and
                // returned. Otherwise the body yields null.
                if (buffer.e > 0L) {
                    val fileSystem = fetcher.e()
                    return w72(x72(buffer, fileSystem, null), rc1.f(fetcher.a, response.d.a()), dataSource)
                }
                null
            }
            4 -> {
                // Runs the recomposer while following the system animation scale
                val observer = state1 as vp2
                val lifecycleOwner = state as c41
                var scaleJob: mv0? = null
                if (label == 0) {
                    p81.W(result)
                    val coroutineScope = scope as h10
                    val recomposeResult: Any?
                    try {
                        // If the duration scale ref holds a value, its floatValue is first set
                        // from xp2.a's current value, and then a job launched through q71.X keeps
                        // following it. Otherwise no job is started.
                        val durationScale = (playlist as cw1<Any?>).d as y91?
                        if (durationScale != null) {
                            val animationScale = xp2.a((state2 as View).context.applicationContext)
                            val floatValue = (animationScale.value as Number).toFloat()
                            durationScale.d.floatValue = floatValue
                            scaleJob = q71.X(coroutineScope, null, k(animationScale, durationScale, null, 29), 3)
                        } else {
                            scaleJob = null
                        }
                        val recomposer = source as Recomposer
                        scope = scaleJob
                        label = 1
                        // runRecomposeAndApplyChanges is a long-running suspend call. The scale
                        // job is kept in scope so the label 1 branch can cancel it when the call
                        // returns.
                        recomposeResult = recomposer.runRecomposeAndApplyChanges(this)
                    } catch (e: Throwable) {
                        // On failure the scale job is cancelled and
                        // lifecycleOwner.lifecycle.b(observer) runs before rethrowing. The same
                        // two steps run on the normal path below, so every exit does them.
                        scaleJob?.cancel(null)
                        lifecycleOwner.lifecycle.b(observer)
                        throw e
                    }
                    if (recomposeResult === suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    // Label 1: the recomposer call ended. Its result is checked inside the try so
                    // that a failure still gets the same cleanup.
                    scaleJob = scope as mv0?
                    try {
                        p81.W(result)
                    } catch (e: Throwable) {
                        scaleJob?.cancel(null)
                        lifecycleOwner.lifecycle.b(observer)
                        throw e
                    }
                } else {
                    fe0.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                scaleJob?.cancel(null)
                lifecycleOwner.lifecycle.b(observer)
                done
            }
            5 -> {
                // Loads the saved videos and the playlists, each falling back to an empty list
                val repository = source as AppRepository
                val coroutineScope = scope as h10?
                val playlistsState: MutableState<List<*>>
                val items: Any?
                if (label == 2) {
                    // Label 2: result is the playlists response. Any failure there is held as
                    // dy1(e) instead of being thrown.
                    playlistsState = playlist as MutableState<List<*>>
                    items = try {
                        p81.W(result)
                        (result as YoutubePlaylistsResponse).items
                    } catch (e: Throwable) {
                        dy1(e)
                    }
                } else {
                    val savedState: MutableState<List<YoutubeSavedEntry>>
                    if (label == 0) {
                        p81.W(result)
                        savedState = state as MutableState<List<YoutubeSavedEntry>>
                    } else if (label == 1) {
                        // Label 1: resuming after youtubeSync, with the saved state kept in
                        // playlist.
                        savedState = playlist as MutableState<List<YoutubeSavedEntry>>
                    } else {
                        fe0.o("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The sync call's failure, of any Throwable type, becomes dy1(e). The check
                    // just below swaps it for fallback. Example: sync fails, so the saved videos
                    // become the empty list.
                    var saved: Any? = try {
                        val response: Any?
                        if (label == 0) {
                            scope = coroutineScope
                            playlist = savedState
                            label = 1
                            response = repository.youtubeSync(this)
                            if (response === suspended) {
                                return suspended
                            }
                        } else {
                            p81.W(result)
                            response = result
                        }
                        (response as YoutubeSyncResponse).saved
                    } catch (e: Throwable) {
                        dy1(e)
                    }
                    if (saved is dy1) {
                        saved = fallback
                    }
                    YoutubePlaylistLoader.defaultList
                    savedState.value = saved as List<YoutubeSavedEntry>
                    // The playlists state is saved in playlist before the call, so the label 2
                    // branch has it. scope is cleared because it is not read again.
                    playlistsState = state2 as MutableState<List<*>>
                    items = try {
                        scope = null
                        playlist = playlistsState
                        label = 2
                        val response = repository.client.api.playlists(this)
                        if (response === suspended) {
                            return suspended
                        }
                        (response as YoutubePlaylistsResponse).items
                    } catch (e: Throwable) {
                        dy1(e)
                    }
                }
                val errorState = state1 as MutableState<String?>
                // When ey1.a(items) is null the items replace fallback. Otherwise the error
                // message is set and the playlists state still receives fallback, which is the
                // empty list. Example: sync succeeds and playlists fail, so saved has its entries,
                // playlists is empty, and the error is shown.
                if (ey1.a(items) == null) {
                    fallback = items
                } else {
                    YoutubePlaylistLoader.defaultList
                    errorState.value = "N\u00e3o foi poss\u00edvel carregar suas playlists."
                }
                YoutubePlaylistLoader.defaultList
                playlistsState.value = fallback as List<*>
                done
            }
            6 -> {
                // Loads a public playlist and selects its first video
                val errorState = state as MutableState<String?>
                val loadingState = state2 as MutableState<String>
                // Only labels 0 and 1 are valid. Label 1 means loadPlaylist paused, and result is
                // the video list.
                if (label == 0) {
                    p81.W(result)
                } else if (label != 1) {
                    fe0.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    try {
                        val response: Any?
                        if (label == 0) {
                            val id = (playlist as YoutubeChannelPlaylist).id
                            // Refers to the repository's youtubePublicPlaylist as a three-argument
                            // suspend function (two strings plus the continuation), which
                            // loadPlaylist calls once for each page.
                            val loader = SuspendFunctionReference(
                                3,
                                scope as AppRepository,
                                AppRepository::class.java,
                                "youtubePublicPlaylist",
                                "youtubePublicPlaylist(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                0,
                                0,
                                1
                            )
                            label = 1
                            response = YoutubePlaylistLoader.loadPlaylist(id, loader, this)
                            if (response === suspended) {
                                return suspended
                            }
                        } else {
                            p81.W(result)
                            response = result
                        }
                        val videos = response as List<YoutubeVideo>
                        // An empty list sets the error message and leaves the videos state and the
                        // callback untouched.
                        if (videos.isEmpty()) {
                            YoutubePlaylistLoader.defaultList
                            errorState.value = "Esta playlist p\u00fablica n\u00e3o possui v\u00eddeos dispon\u00edveis."
                        } else {
                            val videosState = state1 as MutableState<List<YoutubeVideo>>
                            YoutubePlaylistLoader.defaultList
                            // The callback in source receives the id of the video that us.C0 takes
                            // from the list.
                            videosState.value = videos
                            (source as lk0<String, Any?>).invoke((us.C0(videos) as YoutubeVideo).id)
                        }
                    } catch (e: CancellationException) {
                        // Cancellation passes straight through. Any other Exception only sets the
                        // error message.
                        throw e
                    } catch (e: Exception) {
                        YoutubePlaylistLoader.defaultList
                        errorState.value = "N\u00e3o foi poss\u00edvel carregar esta playlist p\u00fablica."
                    }
                } catch (e: Throwable) {
                    YoutubePlaylistLoader.defaultList
                    loadingState.value = ""
                    throw e
                }
                loadingState.value = ""
                done
            }
            7 -> {
                // Loads related videos, adding search results for the current video when there are few
                val videoId = source as String
                val loadingState = state2 as MutableState<Boolean>
                val recommendationsState = state1 as MutableState<List<*>>
                val repository = scope as AppRepository
                // Starts as the empty list and stays so when the search is skipped or fails.
                var contextual = emptyList as List<YoutubeVideo>
                if (label == 0) {
                    p81.W(result)
                } else if (label != 1 && label != 2 && label != 3) {
                    fe0.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    val related: List<YoutubeVideo>
                    // Label 3: result is the search response. Related videos come back from
                    // playlist, and a failed search keeps contextual empty.
                    if (label == 3) {
                        related = playlist as List<YoutubeVideo>
                        try {
                            p81.W(result)
                            contextual = (result as YoutubePageResponse).items
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // Search results are optional
                        }
                    } else {
                        val needsContext: Boolean
                        var details: Any? = null
                        // Label 2: result is the awaited details. Reaching this label already
                        // means there were too few related videos.
                        if (label == 2) {
                            related = playlist as List<YoutubeVideo>
                            p81.W(result)
                            details = result
                            needsContext = true
                        } else {
                            related = try {
                                val response: Any?
                                if (label == 0) {
                                    label = 1
                                    response = repository.youtubeRelated(videoId, this)
                                    if (response === suspended) {
                                        return suspended
                                    }
                                } else {
                                    p81.W(result)
                                    response = result
                                }
                                (response as YoutubePageResponse).items
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                emptyList as List<YoutubeVideo>
                            }
                            // Example: 11 related videos need the details and a search, while 12
                            // skip both. The related list is saved so that labels 2 and 3 can
                            // restore it.
                            needsContext = related.size < 12
                            if (needsContext) {
                                playlist = related
                                label = 2
                                // The details come from the r50 held in state through its b
                                // method.
                                details = (state as r50).b(this)
                                if (details === suspended) {
                                    return suspended
                                }
                            }
                        }
                        if (needsContext) {
                            // A failed details result (dy1) counts as no video, so no query is
                            // built from it.
                            var value = (details as ey1<*>).d
                            if (value is dy1) {
                                value = null
                            }
                            val video = value as YoutubeVideo?
                            var title: String? = video?.title
                            // A title or channel title that is null, or for which v92.D0 is true,
                            // is left out of the query.
                            if (title == null || v92.D0(title)) {
                                title = null
                            }
                            var channelTitle: String? = null
                            if (video != null) {
                                val videoChannelTitle = video.channelTitle
                                if (videoChannelTitle != null && !v92.D0(videoChannelTitle)) {
                                    channelTitle = videoChannelTitle
                                }
                            }
                            // The remaining parts are joined with single spaces by us.H0, then
                            // passed with 120 to v92.U0.
                            val query = v92.U0(
                                120,
                                us.H0(vs.R(arrayOf(title, channelTitle)), " ", null, null, null, 62)
                            )
                            // When v92.D0 is true for the query, the search is skipped and
                            // contextual stays empty.
                            if (!v92.D0(query)) {
                                try {
                                    // Related videos go into playlist before the search, so the
                                    // label 3 branch can merge them with the search results.
                                    playlist = related
                                    label = 3
                                    val response = repository.youtubeSearch(query, this)
                                    if (response === suspended) {
                                        return suspended
                                    }
                                    contextual = (response as YoutubePageResponse).items
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    // Search results are optional
                                }
                            }
                        }
                    }
                    // Related and contextual videos are merged for this video id, and the log
                    // records the three list sizes.
                    val recommendations = YoutubeRecommendations.merge(videoId, related, contextual)
                    YoutubePlaylistLoader.defaultList
                    recommendationsState.value = recommendations
                    Log.i(
                        "AcmeYoutubeRecommendations",
                        "surface=tv_player related=" + related.size + " contextual=" + contextual.size +
                            " visible=" + recommendationsState.value.size
                    )
                } catch (e: Throwable) {
                    YoutubePlaylistLoader.defaultList
                    loadingState.value = false
                    throw e
                }
                loadingState.value = false
                done
            }
            else -> {
                // Checks whether the video is among the saved entries
                val savedState: MutableState<Boolean>
                val videoId: String
                // Label 0 reads the vals. Label 1 reads the copies stored in source and playlist
                // before the sync call.
                if (label == 0) {
                    p81.W(result)
                    savedState = state2 as MutableState<Boolean>
                    videoId = state1 as String
                } else if (label == 1) {
                    savedState = source as MutableState<Boolean>
                    videoId = playlist as String
                } else {
                    fe0.o("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Any Throwable from the sync becomes dy1(e), which is then read as not saved.
                // Example: a network failure marks the video as not saved.
                val isSaved: Any? = try {
                    val response: Any?
                    if (label == 0) {
                        val repository = state as AppRepository
                        scope = null
                        playlist = videoId
                        source = savedState
                        label = 1
                        response = repository.youtubeSync(this)
                        if (response === suspended) {
                            return suspended
                        }
                    } else {
                        p81.W(result)
                        response = result
                    }
                    (response as YoutubeSyncResponse).saved.any { it.video.id == videoId }
                } catch (e: Throwable) {
                    dy1(e)
                }
                val saved = (if (isSaved is dy1) false else isSaved) as Boolean
                YoutubePlaylistLoader.defaultList
                savedState.value = saved
                done
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: uz<*>): uz<hk2> {
        val continuation = completion as uz<Any?>
        return when (caseIndex) {
            0 -> {
                val lambda = YoutubeSuspendLambda(source, state, state1, state2, continuation, 0)
                lambda.scope = value
                lambda
            }
            1 -> YoutubeSuspendLambda(
                scope, source, state, state1 as MutableState<*>, state2 as MutableState<*>, continuation, 1
            )
            2 -> {
                // Body 2 gets value in state, where label 0 reads it as the coroutine scope for
                // the mutator's job.
                val lambda = YoutubeSuspendLambda(state1 as ob1, state2 as lk0<*, *>, continuation)
                lambda.state = value
                lambda
            }
            3 -> {
                val lambda = YoutubeSuspendLambda(source, state, state1, state2, continuation, 3)
                lambda.scope = value
                lambda
            }
            4 -> {
                val lambda = YoutubeSuspendLambda(
                    playlist as cw1<*>, source as Recomposer, state as c41, state1 as vp2, state2 as View, continuation
                )
                lambda.scope = value
                lambda
            }
            5 -> {
                val lambda = YoutubeSuspendLambda(source, state, state1, state2, continuation, 5)
                lambda.scope = value
                lambda
            }
            6 -> YoutubeSuspendLambda(
                playlist as YoutubeChannelPlaylist,
                scope as AppRepository,
                source as lk0<*, *>,
                state as MutableState<*>,
                state1 as MutableState<*>,
                state2 as MutableState<*>,
                continuation
            )
            7 -> YoutubeSuspendLambda(
                scope, source, state, state1 as MutableState<*>, state2 as MutableState<*>, continuation, 7
            )
            else -> {
                val lambda = YoutubeSuspendLambda(
                    state as AppRepository, state1 as String, state2 as MutableState<*>, continuation
                )
                lambda.scope = value
                lambda
            }
        }
    }

    final override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call starts a new instance at label 0, with hk2.a as the first result.
        return (create(p1, p2 as uz<*>) as YoutubeSuspendLambda).invokeSuspend(hk2.a)
    }
}
