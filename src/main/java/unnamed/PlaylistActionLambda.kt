@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableState
import com.fenravel.tv.data.model.Episode
import com.fenravel.tv.data.model.MediaItem
import java.util.TreeMap

// Several coroutine bodies share this class; caseId selects which one runs. Only case 0 (the
// details screen's load of a title's details and episodes) is here yet; the others (YouTube
// playlists, comments and channel pages, Coil's decoding, the animation scale) wait in
// src/pending/java/unnamed/PlaylistActionLambda.kt for the classes they use.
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

    override suspend fun invoke(receiver: Any?): Any? {
        // Constructors fix caseId: 0 media details, 3 replies, 4 animation scale, 5 channel page,
        // 6 remove video, 7 delete playlist, 8 (else) save video. Cases 1 and 2 come only through
        // the interceptor constructor.
        return when (caseId) {
            0 -> {
                val item = arg4 as MediaItem
                val viewModel = homeViewModel!!
                val loading = state0!!
                val error = state1!!
                val info = state2!!
                val episodes = state3!!
                // Live items fetch nothing, so their loading flag starts false. The finally block
                // resets it for every kind.
                loading.value = item.kind != MediaKind.LIVE
                error.value = null
                try {
                    // Ordinal 0 loads movie details, 1 loads series details, live items load nothing.
                    when (item.kind.ordinal) {
                        0 -> info.value = viewModel.repository.api.fetchVodInfo(item.streamId).info
                        1 -> {
                            val series = viewModel.repository.api.fetchSeriesInfo(item.seriesId)
                            info.value = series.info
                            // Episodes are re-keyed into a TreeMap so seasons come out in
                            // comparator order rather than response order.
                            val sorted = TreeMap<String, List<Episode>>(SortComparator(10) as Comparator<String>)
                            sorted.putAll(series.episodes)
                            episodes.value = sorted
                        }
                    }
                } catch (e: Exception) {
                    error.value = "N\u00e3o foi poss\u00edvel carregar os epis\u00f3dios."
                } finally {
                    loading.value = false
                }
                Unit
            }
            else -> throw IllegalArgumentException("PlaylistActionLambda case $caseId is not here yet")
        }
    }
}
