package unnamed

import androidx.compose.runtime.mutableStateOf
import okhttp3.CookieJar
import okhttp3.Dispatcher

/**
 * Each call builds a fresh value for the id. Unknown ids fall back to a "HOME" state. Only the
 * YouTube client (id 12) builds here; the other ids wait in src/pending with their callers.
 */
class DefaultValueProvider(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        12 -> {
            // Its own Dispatcher, so the 8-total and 4-per-host limits apply to this client only.
            val dispatcher = Dispatcher()
            dispatcher.maxRequests = 8
            dispatcher.maxRequestsPerHost = 4
            val client = AppContainer.httpClient().newBuilder()
                .cookieJar(CookieJar.NO_COOKIES)
                .dispatcher(dispatcher)
                .followRedirects(false)
                .followSslRedirects(false)
                .build()
            @Suppress("UNCHECKED_CAST")
            YoutubeClient(client, AppContainer.json, YoutubeFieldMapper(11) as (String) -> Unit)
        }

        else -> mutableStateOf("HOME")
    }
}
