/*
 * Builds a default value for an integer id in one when expression that returns Any, so callers
 * must know which type each id yields. The icons parse path strings into nodes for a material
 * icon. The disk cache sizes itself from the volume holding the temporary directory. The YouTube
 * client gets its own narrowed OkHttp client. The file-wide suppression turns off Kotlin
 * visibility errors for everything below it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.StatFs
import androidx.compose.material.icons.materialIcon
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathParser
import coil3.disk.RealDiskCache
import com.fenravel.tv.data.model.YoutubeChannel
import com.fenravel.tv.data.model.YoutubeChannelPlaylist
import com.fenravel.tv.data.model.YoutubeChannelShort
import com.fenravel.tv.data.model.YoutubeChannelTab
import com.fenravel.tv.data.model.YoutubeHistoryEntry
import com.fenravel.tv.data.model.YoutubePlaybackQuality
import com.fenravel.tv.data.model.YoutubePlaylist
import com.fenravel.tv.data.model.YoutubePlaylistEntry
import com.fenravel.tv.data.model.YoutubeSavedEntry
import com.fenravel.tv.data.model.YoutubeVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.CookieJar
import okhttp3.Dispatcher
import okio.FileSystem

/**
 * Each call builds a fresh value for the id. Unknown ids fall back to a "HOME" state. Here are the
 * app's icons (0 to 4), true (6), the YouTube responses' list serializers (8 to 11, 13 to 23: the
 * serialization plugin makes its own for those classes), Coil's singleton disk cache (7, a copy of
 * the one Coil makes itself), the YouTube client (12) and the YouTube hub's saved states (24 to
 * 28); 5 stays in src/pending (README says why).
 */
class DefaultValueProvider(private val id: Int) : () -> Any {
    /**
     * Nothing is cached between calls. A caller that needs one shared disk cache or client has to
     * keep the first result.
     */
    override fun invoke(): Any = when (id) {
        // Both fill and stroke are set, so ids 0 and 1 are painted solid and their edges widened
        // by a 1.8 stroke with round caps and joins.
        0 -> materialIcon(name = "Person", autoMirror = false) {
            addPath(
                pathData = PathParser().parsePathString("M16 7A4 4 0 1 1 8 7A4 4 0 1 1 16 7ZM5 21V18C5 12 19 12 19 18V21Z").toNodes(),
                fill = SolidColor(Color.Black),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.8f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }

        1 -> materialIcon(name = "PlayArrow", autoMirror = false) {
            addPath(
                pathData = PathParser().parsePathString("M7 5Q7 3 9 4L20 10.5Q22 12 20 13.5L9 20Q7 21 7 19Z").toNodes(),
                fill = SolidColor(Color.Black),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.8f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }

        // Fill is null here and for ids 3 and 4, so only the 1.8-wide stroke is drawn.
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

        3 -> materialIcon(name = "Schedule", autoMirror = false) {
            addPath(
                pathData = PathParser().parsePathString("M21 12A9 9 0 1 1 3 12A9 9 0 1 1 21 12M12 7V12L16 14").toNodes(),
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.8f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }

        4 -> materialIcon(name = "Search", autoMirror = false) {
            addPath(
                pathData = PathParser().parsePathString("M17 10A7 7 0 1 1 3 10A7 7 0 1 1 17 10M15 15L21 21").toNodes(),
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.8f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }

        // This throws IllegalArgumentException instead of reaching the HOME fallback, so a request
        // for id 5 fails at call time.
        5 -> throw IllegalArgumentException("DefaultValueProvider id 5 stays in src/pending")

        6 -> true

        7 -> {
            val directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")
            // 10L shl 20 is 10,485,760 bytes. This value is kept whenever creating or measuring
            // the directory throws.
            var byteSize = 10L shl 20 // 10 MB
            try {
                val file = directory.toFile()
                file.mkdir()
                val stats = StatFs(file.absolutePath)
                // The size is 2% of the volume's total bytes, clamped to 10 to 250 MiB. A 4 GiB
                // volume gives 85,899,345 and stays. A 64 GiB volume gives 1,374,389,534 and drops
                // to 262,144,000. A 256 MiB volume gives 5,368,709 and rises to 10,485,760.
                byteSize = (0.02 * (stats.blockCountLong * stats.blockSizeLong)).toLong()
                    .coerceIn(10L shl 20, 250L shl 20)
            } catch (_: Exception) {
            }
            RealDiskCache(byteSize, directory, FileSystem.SYSTEM, Dispatchers.IO)
        }

        // Ids 8, 14, 15 and 17 all yield a YoutubeVideo list serializer. Ids 13 and 22 both yield
        // one for YoutubeHistoryEntry, and 21 and 23 one for YoutubeSavedEntry.
        8 -> ListSerializer(YoutubeVideo.serializer())
        9 -> ListSerializer(YoutubeChannelPlaylist.serializer())
        10 -> ListSerializer(YoutubeChannelShort.serializer())
        11 -> ListSerializer(YoutubeChannelTab.serializer())

        12 -> {
            // This Dispatcher caps the client at 8 concurrent asynchronous calls in total and 4
            // per host, apart from the shared client's limits.
            val dispatcher = Dispatcher()
            dispatcher.maxRequests = 8
            dispatcher.maxRequestsPerHost = 4
            // newBuilder keeps the shared client's other settings. With no cookies and redirects
            // not followed, 3xx responses reach YoutubeClient unchanged.
            val client = AppContainer.httpClient().newBuilder()
                .cookieJar(CookieJar.NO_COOKIES)
                .dispatcher(dispatcher)
                .followRedirects(false)
                .followSslRedirects(false)
                .build()
            // The cast checks only that the mapper is a one-argument function. The String
            // parameter and Unit result are erased, so a mismatch would surface only when the
            // mapper is called.
            @Suppress("UNCHECKED_CAST")
            YoutubeClient(client, AppContainer.json, YoutubeFieldMapper(11) as (String) -> Unit)
        }

        13 -> ListSerializer(YoutubeHistoryEntry.serializer())
        14 -> ListSerializer(YoutubeVideo.serializer())
        15 -> ListSerializer(YoutubeVideo.serializer())
        16 -> ListSerializer(YoutubeChannel.serializer())
        17 -> ListSerializer(YoutubeVideo.serializer())
        18 -> ListSerializer(YoutubePlaybackQuality.serializer())
        19 -> ListSerializer(YoutubePlaylistEntry.serializer())
        20 -> ListSerializer(YoutubePlaylist.serializer())
        21 -> ListSerializer(YoutubeSavedEntry.serializer())
        22 -> ListSerializer(YoutubeHistoryEntry.serializer())
        23 -> ListSerializer(YoutubeSavedEntry.serializer())

        // Ids 24 to 28 each return a new MutableState<String>. Id 27 and the fallback both start
        // at "HOME".
        24 -> mutableStateOf("Tudo")
        25 -> mutableStateOf("Tudo")
        26 -> mutableStateOf("video")
        27 -> mutableStateOf("HOME")
        28 -> mutableStateOf("")
        else -> mutableStateOf("HOME")
    }
}
