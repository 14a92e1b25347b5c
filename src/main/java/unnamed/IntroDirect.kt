package unnamed

import com.fenravel.player.model.IntroDirectLookup
import com.fenravel.player.model.IntroSegmentsResponse
import okhttp3.HttpUrl.Companion.toHttpUrl

/** One title's request to the intro segments database: a complete direct lookup. */
data class IntroSegmentsSource(val imdbId: String, val season: Int?, val episode: Int?, val duration: Int?)

object UiHelpers {
    /**
     * The lookup as a request, or null when it names no title or, where a complete one is
     * required (an episode), misses the season or episode.
     */
    @JvmStatic
    fun toDirectRequest(lookup: IntroDirectLookup, requireComplete: Boolean): IntroSegmentsSource? {
        if (lookup.imdbId.isBlank()) return null
        if (requireComplete && (lookup.season == null || lookup.episode == null)) return null
        return IntroSegmentsSource(lookup.imdbId, lookup.season, lookup.episode, lookup.duration)
    }
}

/**
 * The intro segments database's address for a source. The JVM system property
 * fenravel.introDbBaseUrl points it elsewhere (e.g. at a local stand-in).
 */
object SegmentsEndpoint {
    fun urlFor(source: IntroSegmentsSource): String {
        val builder = (System.getProperty("fenravel.introDbBaseUrl", "https://introdb.example/") + "segments").toHttpUrl().newBuilder()
        builder.addQueryParameter("imdb_id", source.imdbId)
        source.season?.let { builder.addQueryParameter("season", it.toString()) }
        source.episode?.let { builder.addQueryParameter("episode", it.toString()) }
        source.duration?.let { builder.addQueryParameter("duration", it.toString()) }
        return builder.build().toString()
    }
}

object ParseResult {
    /** The segments in a JSON body, or null when it is not such a body. */
    fun parseIntroSegments(body: String): IntroSegmentsResponse? =
        runCatching { AppContainer.json.decodeFromString<IntroSegmentsResponse>(body) }.getOrNull()
}

/** The direct client ApiClient hands a direct lookup to. */
object IntroDbDirectClient {
    suspend fun fetch(source: IntroSegmentsSource): IntroSegmentsResponse? = IntroSegmentsFetcher(source).fetch()
}
