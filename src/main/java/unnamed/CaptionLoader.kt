/*
 * Loads home recommendations for the selected category into a per-category cache and fetches
 * caption cues for a chosen track, all through Compose state holders supplied by the caller.
 * loadRecommendations skips categories already cached and "Tudo". Otherwise it raises the loading
 * flag and asks the view model for the category. It then publishes a new map holding the old
 * entries plus a deduplicated list. loadCaptions reads the track state and writes the cues.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fenravel.tv.data.model.YoutubeCaptionTrack
import com.fenravel.tv.data.model.YoutubeVideo
import java.util.concurrent.CancellationException

class CaptionLoader(
    private val viewModel: HomeViewModel,
    private val categoryState: State<String>,
    private val recommendationsState: MutableState<Map<String, List<YoutubeVideo>>>,
    private val loadingState: MutableState<Boolean>,
    private val captionState: MutableState<Boolean>,
) {
    suspend fun loadRecommendations() {
        // Cached categories return early with both flags cleared, so a category is not fetched
        // again while its entry stays in the map.
        if (categoryState.value == "Tudo" || recommendationsState.value.containsKey(categoryState.value)) {
            loadingState.value = false
            captionState.value = false
            return
        }

        loadingState.value = true
        captionState.value = false
        try {
            val response = viewModel.youtubeHome(categoryState.value)
            // A fresh map is assigned instead of mutating the old one, so the state holder sees a
            // new value.
            val cachedRecommendations = buildMap {
                recommendationsState.value.forEach { (category, videos) -> put(category, videos) }
                put(
                    categoryState.value,
                    buildList {
                        // seen.add returns false for a repeated id, so only the first video per id
                        // survives, in order; ids a, b, a give a, b.
                        val seen = HashSet<String>()
                        response.recommendations
                            .filterTo(this) { video -> seen.add(video.id) }
                    },
                )
            }
            recommendationsState.value = cachedRecommendations
        } catch (exception: CancellationException) {
            // Cancellation is rethrown rather than treated as a failure, and finally still clears
            // the loading flag.
            throw exception
        } catch (_: Exception) {
            // Other failures leave the cache unchanged and set the flag in captionState.
            captionState.value = true
        } finally {
            loadingState.value = false
        }
    }

    suspend fun loadCaptions(
        trackState: MutableState<YoutubeCaptionTrack?>,
        cuesState: MutableState<List<*>>,
        captionTextState: MutableState<String>,
    ) {
        val track = trackState.value
        if (track == null || track.baseUrl.isBlank()) {
            cuesState.value = emptyList<Nothing>()
            captionTextState.value = ""
            return
        }

        val translationLanguage = track.translationLanguageCode
            .takeIf { it.isNotBlank() }
        // Only the cues are replaced here, and captionTextState keeps its value.
        cuesState.value = YoutubeDataService.getCaptionCues(
            url = track.baseUrl,
            lang = translationLanguage ?: "",
        )
    }
}
