@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.Programme
import com.fenravel.tv.data.model.YoutubeChannelPlaylist
import com.fenravel.tv.data.model.YoutubePageResponse
import com.fenravel.tv.data.model.YoutubeSavedEntry
import com.fenravel.tv.data.model.YoutubeVideo
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

// Several coroutine bodies share this class; caseIndex selects which one runs. Here are the live
// guide's 1 (a channel's now and next on the TV ao Vivo route), the YouTube library's: 5 (the saved
// videos and the playlists), 6 (a public playlist) and 8 (whether a video is saved), and the
// player's 7 (related videos); the others (a channel drain, a mutex, Coil's disk cache, the
// animation scale) stay in src/pending/java/unnamed/YoutubeSuspendLambda.kt (README says why).
class YoutubeSuspendLambda private constructor(
    private val caseIndex: Int,
    private val playlist: Any?,
    private val scope: Any?,
    private val source: Any?,
    private val state: Any?,
    private val state1: Any?,
    private val state2: Any?,
) : suspend (Any?) -> Any? {

    constructor(
        playlist: YoutubeChannelPlaylist,
        repository: HomeViewModel,
        onVideoSelected: (String) -> Any?,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
    ) : this(6, playlist, repository, onVideoSelected, state, state1, state2)

    constructor(
        repository: HomeViewModel,
        videoId: String,
        savedState: MutableState<*>,
    ) : this(8, null, null, null, repository, videoId, savedState)

    /** Used for body 5: the view model, the saved list, the error message and the playlists. */
    constructor(
        source: Any?,
        state: Any?,
        state1: Any?,
        state2: Any?,
        caseIndex: Int,
    ) : this(caseIndex, null, null, source, state, state1, state2)

    /**
     * Used for bodies 1 and 7, whose scope slot carries an input (the route; the view model) rather
     * than the value passed to invoke. Body 7 takes the video id, its pending details, the related
     * list and its loading flag.
     */
    constructor(
        scope: Any?,
        source: Any?,
        state: Any?,
        state1: MutableState<*>,
        state2: MutableState<*>,
        caseIndex: Int,
    ) : this(caseIndex, null, scope, source, state, state1, state2)

    override suspend fun invoke(receiver: Any?): Any? {
        val emptyList = emptyList<Any?>()
        // Body 5 stores this value whenever a load fails, so a failed load shows up as emptyList
        // rather than leftover data.
        var fallback: Any? = emptyList
        return when (caseIndex) {
            1 -> {
                // Loads the current and the next programme of a live channel's guide
                val nextState = state1 as MutableState<Programme?>
                val currentState = state as MutableState<Programme?>
                // Both are cleared before any check, so a channel that is not live or has no
                // usable guide id never keeps the previous channel's programmes.
                currentState.value = null
                nextState.value = null
                val epgChannelId = (state2 as MutableState<MediaItem?>).value?.epgChannelId
                // The body ends here when scope is not "live", when the id is null, or when it is
                // blank.
                if (scope as String != "live" || epgChannelId == null || epgChannelId.isBlank()) {
                    return Unit
                }
                delay(300L)
                val pair = (source as HomeViewModel).nowAndNext(epgChannelId)
                // first of the pair becomes the current programme and second the next one.
                currentState.value = pair.first
                nextState.value = pair.second
                Unit
            }
            5 -> {
                // Loads the saved videos and the playlists, each falling back to an empty list
                val repository = source as HomeViewModel
                val savedState = state as MutableState<List<YoutubeSavedEntry>>
                // A failed sync stores fallback, which is still emptyList here, and the
                // playlists request still runs.
                val saved = runCatching { repository.syncYoutube().saved }.getOrElse {
                    if (it is CancellationException) throw it
                    fallback as List<YoutubeSavedEntry>
                }
                // Written before the playlists request, so saved entries show even when that
                // request fails.
                savedState.value = saved
                val playlistsState = state2 as MutableState<List<*>>
                val items = runCatching { repository.repository.api.fetchYoutubePlaylists().items }
                val errorState = state1 as MutableState<String?>
                // On failure, playlistsState still receives emptyList alongside the error message.
                if (items.exceptionOrNull() == null) {
                    fallback = items.getOrNull()
                } else {
                    if (items.exceptionOrNull() is CancellationException) throw items.exceptionOrNull()!!
                    errorState.value = "N\u00e3o foi poss\u00edvel carregar suas playlists."
                }
                playlistsState.value = fallback as List<*>
                Unit
            }
            6 -> {
                // Loads a public playlist and selects its first video
                val errorState = state as MutableState<String?>
                val loadingState = state2 as MutableState<String>
                try {
                    try {
                        val id = (playlist as YoutubeChannelPlaylist).id
                        val repository = scope as HomeViewModel
                        val videos = YoutubePlaylistLoader.loadPlaylist(id, repository::youtubePlaylistItems)
                        // An empty playlist sets only the error. videosState and the callback are
                        // left untouched.
                        if (videos.isEmpty()) {
                            errorState.value = "Esta playlist p\u00fablica n\u00e3o possui v\u00eddeos dispon\u00edveis."
                        } else {
                            val videosState = state1 as MutableState<List<YoutubeVideo>>
                            videosState.value = videos
                            (source as (String) -> Any?).invoke(videos.first().id)
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that it is not reported as a failed playlist
                        // load.
                        throw e
                    } catch (e: Exception) {
                        errorState.value = "N\u00e3o foi poss\u00edvel carregar esta playlist p\u00fablica."
                    }
                } finally {
                    // loadingState goes back to "" on every exit, cancellation included.
                    loadingState.value = ""
                }
                Unit
            }
            7 -> {
                // Loads related videos, adding search results for the current video when there are few
                val videoId = source as String
                val loadingState = state2 as MutableState<Boolean>
                val recommendationsState = state1 as MutableState<List<*>>
                val repository = scope as HomeViewModel
                // Stays empty when the search is skipped or fails.
                var contextual = emptyList<YoutubeVideo>()
                try {
                    // A failed related request gives an empty list. That is below 12, so it always
                    // leads to the contextual search.
                    val related = try {
                        repository.youtubeRelated(videoId).items
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        emptyList()
                    }
                    // For example, 5 related videos search for the video's title and channel, while
                    // 12 or more skip both the details and the search.
                    if (related.size < 12) {
                        val video = (state as Deferred<Result<YoutubeVideo>>).await().getOrNull()
                        // Only the title and channel title that are not blank go into the query.
                        val query = listOfNotNull(video?.title?.takeIf { it.isNotBlank() }, video?.channelTitle?.takeIf { it.isNotBlank() })
                            .joinToString(" ").take(120)
                        if (query.isNotBlank()) {
                            try {
                                contextual = repository.youtubeResults(query).items
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // Search results are optional
                            }
                        }
                    }
                    recommendationsState.value = YoutubeRecommendations.merge(videoId, related, contextual)
                    // The visible count is read back from the state after the merge, so it can differ
                    // from related plus contextual.
                    Log.i("FenravelYoutubeRecommendations", "surface=tv_player related=" + related.size + " contextual=" + contextual.size + " visible=" + recommendationsState.value.size)
                } finally {
                    // loadingState is reset on every exit, cancellation included.
                    loadingState.value = false
                }
                Unit
            }
            else -> {
                // Checks whether the video is among the saved entries
                val savedState = state2 as MutableState<Boolean>
                val videoId = state1 as String
                // Any throwable from the sync request leaves savedState false.
                val saved = runCatching { (state as HomeViewModel).syncYoutube().saved.any { it.video.id == videoId } }
                    .onFailure { if (it is CancellationException) throw it }
                    .getOrDefault(false)
                savedState.value = saved
                Unit
            }
        }
    }
}

/** A public playlist's videos, page after page (at most 10 pages), a video listed twice once. */
object YoutubePlaylistLoader {
    suspend fun loadPlaylist(id: String, loader: suspend (String, String?) -> YoutubePageResponse): List<YoutubeVideo> {
        val videos = LinkedHashMap<String, YoutubeVideo>()
        var cursor: String? = null
        for (page in 0 until 10) {
            val response = loader(id, cursor)
            response.items.forEach { videos.putIfAbsent(it.id, it) }
            cursor = response.cursor ?: break
        }
        return videos.values.toList()
    }
}
