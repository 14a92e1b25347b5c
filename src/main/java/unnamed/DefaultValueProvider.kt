package unnamed

import androidx.compose.material.icons.materialIcon
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathParser
import okhttp3.CookieJar
import okhttp3.Dispatcher

/**
 * Each call builds a fresh value for the id. Unknown ids fall back to a "HOME" state. Here are the
 * refresh icon (2), the YouTube client (12) and the YouTube hub's saved states (24 to 28); the
 * other ids wait in src/pending with their callers.
 */
class DefaultValueProvider(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        2 -> materialIcon(name = "Refresh", autoMirror = false) {
            addPath(
                pathData = PathParser().parsePathString("M20 4V10H14M4 20V14H10M20 10A8 8 0 0 0 5 6M4 14A8 8 0 0 0 19 18").toNodes(),
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.8f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }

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

        // Ids 27 and the else branch both start at "HOME".
        24 -> mutableStateOf("Tudo")
        25 -> mutableStateOf("Tudo")
        27 -> mutableStateOf("HOME")
        28 -> mutableStateOf("")
        else -> mutableStateOf("HOME")
    }
}
