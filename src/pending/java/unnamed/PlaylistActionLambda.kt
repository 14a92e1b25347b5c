/*
 * Runs one of several suspend bodies through a single suspend (Any?) -> Any? value. Each public
 * constructor fixes or forwards a caseId and fills shared slots, and invoke switches on caseId and
 * casts the slots back. Some bodies load details, replies or a channel tab's first page, or edit
 * playlists, reporting through the states and callbacks they were given. Others run an image
 * request's decode or execute step, storing an executed result in the memory cache, or emit the
 * animator duration scale each time a channel signals a settings change.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import com.fenravel.tv.data.model.Episode
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.YoutubeComment
import com.fenravel.tv.data.model.YoutubePlaylist
import com.fenravel.tv.data.model.YoutubePlaylistEntry
import com.fenravel.tv.data.model.YoutubeVideo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.LinkedHashMap
import java.util.TreeMap

// Several coroutine bodies share this class; caseId selects which one runs.
class PlaylistActionLambda private constructor(
    private val caseId: Int,
    private val homeViewModel: HomeViewModel?,
    private val playlist: YoutubePlaylist?,
    private val video: YoutubeVideo?,
    private val state0: MutableState<Any?>?,
    private val state1: MutableState<Any?>?,
    private val state2: MutableState<Any?>?,
    private val state3: MutableState<Any?>?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val arg7: Any? = null,
    private val arg8: Any? = null,
    private val arg9: Any? = null,
    private val arg10: Any? = null,
) : suspend (Any?) -> Any? {

    /**
     * Case 8 keeps the error state in state0, the saving flag in state1 and onSaved in arg4.
     */
    constructor(
        homeViewModel: HomeViewModel,
        playlist: YoutubePlaylist,
        video: YoutubeVideo,
        onSaved: () -> Unit,
        error: MutableState<*>,
        saving: MutableState<*>,
    ) : this(
        8, homeViewModel, playlist, video,
        error as MutableState<Any?>, saving as MutableState<Any?>, null, null,
        onSaved, null, null,
    )

    /**
     * In case 7, state0 and state1 are cleared on success, state2 is the counter and state3 gets
     * the failure message.
     */
    constructor(
        homeViewModel: HomeViewModel,
        playlist: YoutubePlaylist,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
    ) : this(
        7, homeViewModel, playlist, null,
        state as MutableState<Any?>, state1 as MutableState<Any?>,
        state2 as MutableState<Any?>, state3 as MutableState<Any?>,
        null, null, null,
    )

    /**
     * Cases 1 and 2 share this constructor. The caller passes caseId and no state or model slot is
     * filled. The interceptor goes to arg4 and the six captures to arg5 to arg10, typed by the
     * branch that reads them.
     */
    constructor(
        interceptor: EngineInterceptor,
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        captured5: Any?,
        captured6: Any?,
        caseId: Int,
    ) : this(
        caseId, null, null, null, null, null, null, null,
        interceptor, captured1, captured2, captured3, captured4, captured5, captured6,
    )

    constructor(
        loadReplies: suspend (String?) -> List<YoutubeComment>,
        comment: YoutubeComment,
        replies: MutableState<*>,
        expanded: MutableState<*>,
        error: MutableState<*>,
        loading: MutableState<*>,
    ) : this(
        3, null, null, null,
        replies as MutableState<Any?>, expanded as MutableState<Any?>,
        error as MutableState<Any?>, loading as MutableState<Any?>,
        loadReplies, comment, null,
    )

    /**
     * Case 5 is the one public constructor to reach arg7, which holds onUpdate after the page
     * state, tab and channel id.
     */
    constructor(
        pageState: ChannelPageState,
        tab: ChannelTab,
        failed: MutableState<*>,
        homeViewModel: HomeViewModel,
        channelId: String,
        onUpdate: (ChannelPageState) -> Unit,
    ) : this(
        5, homeViewModel, null, null,
        failed as MutableState<Any?>, null, null, null,
        pageState, tab, channelId, onUpdate,
    )

    /**
     * For case 4, resolver, uri, observer, channel and context fill arg4 to arg8. The flow
     * collector arrives later as invoke's receiver.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: AnimationScaleObserver,
        channel: Channel<Unit>,
        context: Context,
    ) : this(
        4, null, null, null, null, null, null, null,
        resolver, uri, observer, channel, context,
    )

    constructor(
        removing: MutableState<*>,
        homeViewModel: HomeViewModel,
        playlist: YoutubePlaylist,
        video: YoutubeVideo,
        entries: MutableState<*>,
        error: MutableState<*>,
    ) : this(
        6, homeViewModel, playlist, video,
        removing as MutableState<Any?>, entries as MutableState<Any?>,
        error as MutableState<Any?>, null,
        null, null, null,
    )

    constructor(
        item: MediaItem,
        homeViewModel: HomeViewModel,
        loading: MutableState<*>,
        error: MutableState<*>,
        info: MutableState<*>,
        episodes: MutableState<*>,
    ) : this(
        0, homeViewModel, null, null,
        loading as MutableState<Any?>, error as MutableState<Any?>,
        info as MutableState<Any?>, episodes as MutableState<Any?>,
        item, null, null,
    )

    /**
     * Only case 4 reads receiver. Case 1 returns the decode result, case 2 a SuccessResult, and
     * the rest Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseId) {
            0 -> {
                val item = arg4 as MediaItem
                val viewModel = homeViewModel!!
                val loading = state0!!
                val error = state1!!
                val info = state2!!
                val episodes = state3!!
                // Every kind except LIVE raises the loading flag. The finally block lowers it
                // again on success, on exception or when the fetch is skipped.
                loading.value = item.kind != MediaKind.LIVE
                error.value = null
                try {
                    // Ordinal 0 loads movie details, 1 loads series details, live items load nothing.
                    when (item.kind.ordinal) {
                        0 -> info.value = viewModel.repository.api.getVodInfo(item.streamId).info
                        1 -> {
                            val series = viewModel.repository.api.getSeriesInfo(item.seriesId)
                            info.value = series.info
                            // Season keys are ordered by the given comparator rather than by how
                            // series.episodes iterates. A movie leaves episodes as it was.
                            val sorted = TreeMap<String, List<Episode>>(KeyComparator(10))
                            sorted.putAll(series.episodes)
                            episodes.value = sorted
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from either fetch ends here. When the fetch itself throws,
                    // info keeps its earlier value.
                    error.value = "N\u00e3o foi poss\u00edvel carregar os epis\u00f3dios."
                } finally {
                    loading.value = false
                }
                Unit
            }
            1 -> {
                val interceptor = arg4 as EngineInterceptor
                // Each Ref.ObjectRef is unwrapped at invoke time, so decode gets whatever element
                // the caller stored last, not the value held when this object was built. arg8 is
                // passed on uncast and the decode result is returned.
                interceptor.decode(
                    (arg5 as Ref.ObjectRef<SourceFetchResult>).element,
                    (arg6 as Ref.ObjectRef<ComponentRegistry>).element,
                    arg7 as ImageRequest,
                    arg8,
                    (arg9 as Ref.ObjectRef<Options>).element,
                    arg10 as EventListener,
                )
            }
            2 -> {
                val interceptor = arg4 as EngineInterceptor
                val request = arg5 as ImageRequest
                // arg9 and arg10 may be null. A null key skips the memory-cache write, and a null
                // chain makes the placeholder flag false.
                val cacheKey = arg9 as MemoryCache.Key?
                val chain = arg10 as RealInterceptorChain?
                val result = interceptor.execute(request, arg6, arg7 as Options, arg8 as EventListener)

                // This runs under the callbacks' lock. If a loader is still reachable through the
                // reference, its application's component callbacks are registered, but only once,
                // guarded by the null application check. If the loader is gone, the callbacks are
                // shut down.
                val callbacks = interceptor.systemCallbacks
                synchronized(callbacks) {
                    val imageLoader = callbacks.imageLoader.get() as RealImageLoader?
                    if (imageLoader != null) {
                        if (callbacks.application == null) {
                            val application = imageLoader.options.application
                            callbacks.application = application
                            application.registerComponentCallbacks(callbacks)
                        }
                    } else {
                        callbacks.shutdown()
                    }
                }

                val memoryCacheService = interceptor.memoryCacheService
                var isCached = false
                // Writing needs all four conditions: a key, memory-cache writes enabled on the
                // request, a shareable image and a configured memory cache. For example, with a
                // key but writes disabled, the result's memory-cache key is null.
                if (cacheKey != null && request.memoryCachePolicy.writeEnabled && result.image.shareable) {
                    val memoryCache = (memoryCacheService.imageLoader as RealImageLoader)
                        .options.memoryCacheLazy.value as RealMemoryCache?
                    if (memoryCache != null) {
                        // The extras hold the sampled flag and, only if present, the disk cache
                        // key, copied by toMap before the write.
                        val extras = LinkedHashMap<String, Any>()
                        extras["coil#is_sampled"] = result.isSampled
                        val diskCacheKey = result.diskCacheKey
                        if (diskCacheKey != null) {
                            extras["coil#disk_cache_key"] = diskCacheKey
                        }
                        val image = result.image
                        val cachedExtras = extras.toMap()
                        synchronized(memoryCache.lock) {
                            val size = image.size
                            // A negative size makes check throw IllegalStateException, ending the
                            // branch before anything is stored.
                            check(size >= 0L) { "Image size must be non-negative: $size" }
                            memoryCache.strongMemoryCache.set(cacheKey, image, cachedExtras, size)
                            isCached = true
                        }
                    }
                }
                // The placeholder flag is true only when a chain was passed and reports its
                // placeholder as cached.
                SuccessResult(
                    result.image,
                    request,
                    result.dataSource,
                    if (isCached) cacheKey else null,
                    result.diskCacheKey,
                    result.isSampled,
                    chain != null && chain.isPlaceholderCached,
                )
            }
            3 -> {
                val loadReplies = arg4 as suspend (String?) -> List<YoutubeComment>
                val comment = arg5 as YoutubeComment
                // runCatching absorbs any failure of the loader, so state3 is cleared after both
                // outcomes. distinctBy keeps the first reply per id, e.g. ids [a, b, a] give [a,
                // b].
                runCatching { loadReplies(comment.repliesContinuation) }
                    .onSuccess { replies ->
                        state0!!.value = replies.distinctBy { it.id }
                        state1!!.value = true
                    }
                    .onFailure { state2!!.value = true }
                state3!!.value = false
                Unit
            }
            4 -> {
                val collector = receiver as FlowCollector<Float>
                val resolver = arg4 as ContentResolver
                val observer = arg6 as AnimationScaleObserver
                // With notifyForDescendants false, only changes to this exact uri reach the
                // observer. Registering before the try lets finally pair it with an unregister.
                resolver.registerContentObserver(arg5 as Uri, false, observer)
                try {
                    // Every change notification re-reads the animator duration scale.
                    for (change in arg7 as Channel<Unit>) {
                        // 1.0f is returned when the setting is absent, and one value is emitted
                        // per Unit received.
                        val scale = Settings.Global.getFloat(
                            (arg8 as Context).contentResolver,
                            "animator_duration_scale",
                            1.0f,
                        )
                        collector.emit(scale)
                    }
                } finally {
                    // This runs when the channel is closed, when emit throws or when the
                    // collecting coroutine is cancelled.
                    resolver.unregisterContentObserver(observer)
                }
                Unit
            }
            5 -> {
                val failed = state0!!
                val pageState = arg4 as ChannelPageState
                // Only the first page is loaded here, and not again after a failure.
                if (!pageState.shouldLoad || pageState.videos.isNotEmpty() || pageState.playlists.isNotEmpty() ||
                    pageState.shorts.isNotEmpty() || pageState.continuation != null || isChannelLoadFailed(failed)
                ) {
                    // Returns without a request when shouldLoad is false or any videos, playlists,
                    // shorts or continuation already exist, e.g. empty lists plus a continuation.
                    return Unit
                }
                val viewModel = homeViewModel!!
                val channelId = arg6 as String
                runCatching {
                    // Blank params become null, so such a tab loads the channel itself. Both
                    // loaders get null as their last argument.
                    val params = (arg5 as ChannelTab).params.ifBlank { null }
                    if (!params.isNullOrBlank()) {
                        viewModel.loadYoutubeChannelTab(channelId, params, null)
                    } else {
                        viewModel.loadYoutubeChannel(channelId, null)
                    }
                }
                    .onSuccess { response ->
                        val tabs = pageState.tabs
                        // Existing items precede response items, and distinctBy keeps the state's
                        // copy of a repeated id. copy with named arguments leaves every other
                        // field of pageState as it was. Tabs come from the response only if the
                        // state has none.
                        val videos = mergeVideos(pageState.videos, response.items)
                        val playlists = (pageState.playlists + response.playlists).distinctBy { it.id }
                        val shorts = (pageState.shorts + response.shorts).distinctBy { it.id }
                        (arg7 as (ChannelPageState) -> Unit).invoke(
                            pageState.copy(
                                videos = videos,
                                playlists = playlists,
                                shorts = shorts,
                                tabs = if (tabs.isEmpty()) response.tabs else tabs,
                                continuation = nextContinuation(null, response),
                            )
                        )
                    }
                    .onFailure { failed.value = true }
                Unit
            }
            6 -> {
                val removed = video!!
                val removing = state0!!
                // The removing flag brackets the call on both outcomes, since runCatching keeps a
                // failure inside this branch.
                setRemovingVideo(removing, true)
                runCatching { homeViewModel!!.removeVideoFromPlaylist(playlist!!.id, removed.id) }
                    .onSuccess {
                        val entries = state1!!
                        // The list is trimmed only after removeVideoFromPlaylist returns, dropping
                        // every entry with the removed video's id.
                        entries.value = (entries.value as List<YoutubePlaylistEntry>)
                            .filter { it.video.id != removed.id }
                    }
                    .onFailure { state2!!.value = "N\u00e3o foi poss\u00edvel remover o v\u00eddeo." }
                setRemovingVideo(removing, false)
                Unit
            }
            7 -> {
                runCatching {
                    val id = playlist!!.id
                    // The delete goes out as a JSON object holding only playlistId, and its
                    // response is discarded.
                    homeViewModel!!.repository.api.call(
                        "youtube_playlist_delete",
                        buildJsonObject { put("playlistId", id) },
                    )
                    Unit
                }
                    .onSuccess {
                        state0!!.value = null
                        state1!!.value = null
                        val refresh = state2!!
                        // state2 must hold a Number. A successful delete raises it by one, e.g. 3
                        // to 4, giving readers a new value.
                        refresh.value = (refresh.value as Number).toInt() + 1
                    }
                    .onFailure { state3!!.value = "N\u00e3o foi poss\u00edvel excluir a playlist." }
                Unit
            }
            else -> {
                // Reached by the caseId 8 constructor. onSaved runs only on success, and the
                // saving flag is cleared after either outcome.
                runCatching { homeViewModel!!.addVideoToPlaylist(playlist!!.id, video!!) }
                    .onSuccess { (arg4 as () -> Unit).invoke() }
                    .onFailure { state0!!.value = "N\u00e3o foi poss\u00edvel salvar nessa lista." }
                setSavingToPlaylist(state1!!, false)
                Unit
            }
        }
    }
}
