package unnamed

import coil3.ImageLoader
import com.fenravel.player.core.security.PersistentCookieJar
import kotlinx.serialization.json.Json

/**
 * The app's shared HTTP state: the cookie jar, the three OkHttp clients and the image loader, all
 * set once by FenravelTvApp.onCreate, and the JSON codec every response is read with.
 */
object AppContainer {
    @JvmStatic
    lateinit var cookieJar: PersistentCookieJar

    // API calls. FenravelTvApp.onCreate reads its field as the done flag.
    @JvmStatic
    lateinit var client: HttpClientHolder

    // ExoPlayer's data sources (PlayerFactory, YoutubePlaybackService).
    @JvmStatic
    lateinit var mediaClient: HttpClientHolder

    // Coil's OkHttp fetcher.
    @JvmStatic
    lateinit var imageClient: HttpClientHolder

    // The image loader.
    @JvmStatic
    lateinit var services: ImageLoader

    // Unknown keys, lenient syntax and coerced invalid values are accepted instead of failing the
    // decode.
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    @JvmField
    val jsonDecoder: Json = json

    @JvmStatic
    fun httpClient(): HttpClientHolder = client

    @JvmStatic
    fun get(): HttpClientHolder = client

    @JvmStatic
    fun current(): ImageLoader = services
}
