/*
 * Runs one of several suspend bodies through a single suspend (Any?) -> Any? value. Each public
 * constructor fixes a caseId and packs its arguments into shared slots: homeViewModel, playlist,
 * video, state0 to state3, and arg4 onward. invoke switches on caseId, casts those slots back and
 * runs the matching body. The bodies load a title's details and episodes, a comment's replies or a
 * channel tab's first page, or remove, delete or add playlist videos, reporting through the
 * Compose states and callbacks they were given.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableState
import com.fenravel.tv.data.model.Episode
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.YoutubeChannelPlaylist
import com.fenravel.tv.data.model.YoutubeChannelShort
import com.fenravel.tv.data.model.YoutubeChannelTab
import com.fenravel.tv.data.model.YoutubeComment
import com.fenravel.tv.data.model.YoutubePlaylist
import com.fenravel.tv.data.model.YoutubePlaylistEntry
import com.fenravel.tv.data.model.YoutubeVideo
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.TreeMap

// Several coroutine bodies share this class; caseId selects which one runs. Here are case 0 (the
// details screen's load of a title's details and episodes), 3 (a comment's replies), and the
// YouTube library's 5 to 8 (a channel tab's first page, a video removed from a playlist, a playlist
// deleted, a video added to one); 1, 2 (Coil's decoding) and 4 (the animation scale) stay in
// src/pending/java/unnamed/PlaylistActionLambda.kt.
class PlaylistActionLambda private constructor(
    private val caseId: Int,
    private val homeViewModel: HomeViewModel?,
    private val playlist: Any?,
    private val video: Any?,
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
     * Case 8 puts the error message state in state0, the saving flag in state1 and onSaved in
     * arg4, with the playlist and video in their own slots.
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
     * For case 7 the four states fill state0 to state3 in argument order. invoke clears the first
     * two, counts up the third and writes a failure message to the fourth.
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
     * For case 3, replies, expanded, error and loading fill state0 to state3, the loader goes to
     * arg4 and the comment to arg5.
     */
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
     * Case 5 is the one constructor that reaches arg7. Only the failed flag takes a state slot,
     * while the page state, tab, channel id and onUpdate fill arg4 to arg7.
     */
    constructor(
        pageState: ChannelUiState,
        tab: YoutubeChannelTab,
        failed: MutableState<*>,
        homeViewModel: HomeViewModel,
        channelId: String,
        onUpdate: (ChannelUiState) -> Unit,
    ) : this(
        5, homeViewModel, null, null,
        failed as MutableState<Any?>, null, null, null,
        pageState, tab, channelId, onUpdate,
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
     * No branch here reads receiver, and each one returns Unit. Since no constructor yields caseId
     * 1, 2 or 4, the else branch is reached only with caseId 8.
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
                // Loading turns true for every kind except LIVE. The finally block sets it back to
                // false whether the fetch succeeds, throws or is skipped.
                loading.value = item.kind != MediaKind.LIVE
                error.value = null
                try {
                    // Ordinal 0 loads movie details, 1 loads series details, live items load nothing.
                    when (item.kind.ordinal) {
                        0 -> info.value = viewModel.repository.api.fetchVodInfo(item.streamId).info
                        1 -> {
                            val series = viewModel.repository.api.fetchSeriesInfo(item.seriesId)
                            info.value = series.info
                            // The TreeMap orders season keys by the given comparator, whatever
                            // order series.episodes iterates in. For a movie the episodes state
                            // keeps its earlier value.
                            val sorted = TreeMap<String, List<Episode>>(SortComparator(10) as Comparator<String>)
                            sorted.putAll(series.episodes)
                            episodes.value = sorted
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from either fetch leads to this fixed message. When the fetch
                    // call itself throws, info also keeps its earlier value.
                    error.value = "N\u00e3o foi poss\u00edvel carregar os epis\u00f3dios."
                } finally {
                    loading.value = false
                }
                Unit
            }
            3 -> {
                val loadReplies = arg4 as suspend (String?) -> List<YoutubeComment>
                val comment = arg5 as YoutubeComment
                // runCatching routes any throwable from the loader to onFailure instead of out of
                // invoke, so the loading flag in state3 is cleared after either outcome.
                runCatching { loadReplies(comment.repliesContinuation) }
                    .onSuccess { replies ->
                        state0!!.value = replies.distinctBy { it.id }
                        state1!!.value = true
                    }
                    .onFailure { state2!!.value = true }
                state3!!.value = false
                Unit
            }
            5 -> {
                val failed = state0!!
                val pageState = arg4 as ChannelUiState
                // Only the first page is loaded here, and not again after a failure.
                if (!pageState.loaded || pageState.videos.isNotEmpty() || pageState.playlists.isNotEmpty() ||
                    pageState.shorts.isNotEmpty() || pageState.cursor != null || isChannelLoadFailed(failed)
                ) {
                    // Reached when the loaded flag is false or anything is already present. For
                    // example, empty lists with a non-null cursor return here without a request.
                    return Unit
                }
                val viewModel = homeViewModel!!
                val channelId = arg6 as String
                runCatching {
                    // ifBlank maps blank params to null, so a tab with blank params requests the
                    // channel itself rather than a tab page. Both calls pass null as their last
                    // argument.
                    val params = (arg5 as YoutubeChannelTab).params.ifBlank { null }
                    if (!params.isNullOrBlank()) {
                        viewModel.youtubeChannelPage(channelId, params, null)
                    } else {
                        viewModel.youtubeChannel(channelId, null)
                    }
                }
                    .onSuccess { response ->
                        val tabs = pageState.tabs
                        // Existing items come first. For playlists and shorts, distinctBy keeps
                        // the copy already in the state over a response item with the same id.
                        // Response tabs are used only when the state has none, and a failure never
                        // calls onUpdate.
                        val videos = mergeVideos(pageState.videos as List<YoutubeVideo>, response.items)
                        val playlists = (pageState.playlists as List<YoutubeChannelPlaylist> + response.playlists).distinctBy { it.id }
                        val shorts = (pageState.shorts as List<YoutubeChannelShort> + response.shorts).distinctBy { it.id }
                        (arg7 as (ChannelUiState) -> Unit).invoke(
                            ChannelUiState.copy(
                                pageState,
                                videos,
                                playlists,
                                shorts,
                                if (tabs.isEmpty()) response.tabs else tabs,
                                nextContinuation(null, response),
                                0,
                            )
                        )
                    }
                    .onFailure { failed.value = true }
                Unit
            }
            6 -> {
                val removed = video as YoutubeVideo
                val removing = state0!!
                // The removing flag is raised before the call and lowered after it on both
                // outcomes, because runCatching keeps a failure from leaving this branch early.
                setRemovingVideo(removing, true)
                runCatching { homeViewModel!!.removeFromYoutubePlaylist((playlist as YoutubePlaylist).id, removed.id) }
                    .onSuccess {
                        val entries = state1!!
                        // The list is trimmed only after removeFromYoutubePlaylist returns. Every
                        // entry with the removed video's id goes, so repeated copies disappear
                        // together.
                        entries.value = (entries.value as List<YoutubePlaylistEntry>)
                            .filter { it.video.id != removed.id }
                    }
                    .onFailure { state2!!.value = "N\u00e3o foi poss\u00edvel remover o v\u00eddeo." }
                setRemovingVideo(removing, false)
                Unit
            }
            7 -> {
                runCatching {
                    val id = (playlist as YoutubePlaylist).id
                    // The delete is posted as a JSON object holding only playlistId. Its response
                    // is discarded and the block yields Unit.
                    homeViewModel!!.repository.api.postJson(
                        "youtube_playlist_delete",
                        buildJsonObject { put("playlistId", id) },
                    )
                    Unit
                }
                    .onSuccess {
                        state0!!.value = null
                        state1!!.value = null
                        val refresh = state2!!
                        // The third state must hold a Number. Each successful delete raises it by
                        // one, e.g. 3 becomes 4, so its readers see a new value.
                        refresh.value = (refresh.value as Number).toInt() + 1
                    }
                    .onFailure { state3!!.value = "N\u00e3o foi poss\u00edvel excluir a playlist." }
                Unit
            }
            else -> {
                // onSaved runs only after addToYoutubePlaylist returns, and the failure message is
                // written only when it throws. The saving flag is cleared after either outcome.
                runCatching { homeViewModel!!.addToYoutubePlaylist((playlist as YoutubePlaylist).id, video as YoutubeVideo) }
                    .onSuccess { (arg4 as () -> Unit).invoke() }
                    .onFailure { state0!!.value = "N\u00e3o foi poss\u00edvel salvar nessa lista." }
                setSavingToPlaylist(state1!!, false)
                Unit
            }
        }
    }
}
