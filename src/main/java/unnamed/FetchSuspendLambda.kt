package unnamed

import com.fenravel.tv.data.model.YoutubeVideo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the search for [request] within the source's time limit and adds the
 * request's tag to every result's topics. Returns an empty list when the call
 * fails or yields nothing.
 */
internal suspend fun fetchVideos(
    source: YoutubeClient,
    request: TrendingQuery,
): List<YoutubeVideo> {
    return try {
        val result = withTimeoutOrNull(source.timeoutMs) {
            source.searchVideos(request.query)
        }
        (result?.items ?: emptyList()).map { v ->
            val tags = (v.topics + request.tag).distinct()
            // Topics are deduplicated after the tag is added; the "ao vivo" tag also forces
            // isLive.
            v.copy(
                isLive = v.isLive || request.tag == "ao vivo",
                topics = tags,
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates rather than becoming an empty list.
        throw e
    } catch (e: Exception) {
        emptyList()
    }
}
