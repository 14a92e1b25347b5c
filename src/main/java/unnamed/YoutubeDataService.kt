/*
 * Forwards requests to one shared YouTube client and runs each call on Dispatchers.IO. The client
 * is built on first use and read into a local before each switch. Most methods return the client's
 * result as is, but searchVideos keeps only the items list and fetchVideo wraps the video in a
 * YoutubeVideoResponse. fetchRankedRelated posts to the app's backend and decodes the JSON reply,
 * while fetchRelated just calls fetchNextPage.
 */
package unnamed

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import com.fenravel.tv.data.model.YoutubeCaptionCue
import com.fenravel.tv.data.model.YoutubeChannelResponse
import com.fenravel.tv.data.model.YoutubeComment
import com.fenravel.tv.data.model.YoutubePageResponse
import com.fenravel.tv.data.model.YoutubeVideo
import com.fenravel.tv.data.model.YoutubeVideoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wrapper around the device YouTube client: each request runs on the IO dispatcher and returns
 * the app's `Youtube*` models.
 */
object YoutubeDataService {

  /**
   * SYNCHRONIZED means callers that arrive together on first use still build the client only once;
   * the provider's result is cast, so a wrong type throws ClassCastException on first access.
   */
  private val clientLazy =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DefaultValueProvider(12)() as YoutubeClient }
  private val client: YoutubeClient by clientLazy

  suspend fun fetchChannel(
    lang: String?,
    query: String,
  ): YoutubeChannelResponse {
    // Reading the delegate here runs first-use construction on the caller's thread, before the
    // switch to IO.
    val api = client
    // The wrapper takes lang first, but the client takes it last; keep this mapping when adding
    // parameters.
    return withContext(Dispatchers.IO) { api.fetchChannel(query, lang) }
  }

  suspend fun fetchChannelTab(
    lang: String?,
    browseId: String,
    tabNavigation: String,
  ): YoutubeChannelResponse {
    val api = client
    return withContext(Dispatchers.IO) { api.fetchChannelTab(browseId, tabNavigation, lang) }
  }

  suspend fun getVideoComments(id: String): List<YoutubeComment> {
    val api = client
    return withContext(Dispatchers.IO) { api.getVideoComments(id) }
  }

  suspend fun getCaptionCues(
    url: String,
    lang: String,
  ): List<YoutubeCaptionCue> {
    val api = client
    return withContext(Dispatchers.IO) { api.getCaptionCues(url, lang) }
  }

  suspend fun fetchHomeVideos(): List<YoutubeVideo> {
    val api = client
    return withContext(Dispatchers.IO) { api.fetchHomeVideos() }
  }

  suspend fun fetchSuggestions(query: String): List<String> {
    val api = client
    return withContext(Dispatchers.IO) { api.fetchSuggestions(query) }
  }

  suspend fun searchVideos(query: String): List<YoutubeVideo> {
    val api = client
    // Only the items list is returned; any other fields of the search result are dropped.
    return withContext(Dispatchers.IO) { api.searchVideos(query) }.items
  }

  suspend fun fetchVideo(id: String): YoutubeVideoResponse {
    val api = client
    val video = withContext(Dispatchers.IO) { api.fetchVideo(id) }
    // Only the video field is passed, so any other fields of the response keep their defaults.
    return YoutubeVideoResponse(video = video)
  }

  suspend fun fetchPage(
    lang: String?,
    query: String,
  ): YoutubePageResponse {
    val api = client
    return withContext(Dispatchers.IO) { api.fetchPage(query, lang) }
  }

  /**
   * No language argument: the client's fetchNextPage takes a video id and gives the videos its
   * watch page lists next (related), cached for two minutes.
   */
  suspend fun fetchNextPage(videoId: String): YoutubePageResponse {
    val api = client
    return withContext(Dispatchers.IO) { api.fetchNextPage(videoId) }
  }

  /**
   * Unlike fetchPage and fetchChannel, this takes query before lang.
   */
  suspend fun fetchChannelPage(
    query: String,
    lang: String?,
  ): YoutubePageResponse {
    val api = client
    return withContext(Dispatchers.IO) { api.fetchChannelPage(query, lang) }
  }

  /** The backend's related videos for the profile (youtube_related). */
  suspend fun fetchRankedRelated(api: ApiClient, videoId: String): YoutubePageResponse =
    AppContainer.json.decodeFromString(
      YoutubePageResponse.serializer(),
      api.postJson("youtube_related", buildJsonObject { put("videoId", videoId) }),
    )

  /** The device's related videos: the watch page's own list, the client's fetchNextPage. */
  suspend fun fetchRelated(videoId: String): YoutubePageResponse = fetchNextPage(videoId)
}
