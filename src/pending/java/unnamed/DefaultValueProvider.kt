/*
 * Maps an integer id to a newly built value: five vector icons painted with bt.c, true, a Source,
 * a disk cache sized from its volume, serializers taken from the YouTube response classes, a
 * YouTube client on a narrowed OkHttp client, and Compose string states. invoke is one when
 * expression returning Any, so callers must know each id's type. Unknown ids get a "HOME" state.
 */
package unnamed

import android.os.StatFs
import androidx.compose.material.icons.materialIcon
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathParser
import com.fenravel.tv.data.model.YoutubeChannelResponse
import com.fenravel.tv.data.model.YoutubeHistoryResponse
import com.fenravel.tv.data.model.YoutubeHomeResponse
import com.fenravel.tv.data.model.YoutubePageResponse
import com.fenravel.tv.data.model.YoutubePlaybackResponse
import com.fenravel.tv.data.model.YoutubePlaylistItemsResponse
import com.fenravel.tv.data.model.YoutubePlaylistsResponse
import com.fenravel.tv.data.model.YoutubeSavedResponse
import com.fenravel.tv.data.model.YoutubeSyncResponse
import kotlinx.coroutines.Dispatchers
import okhttp3.Dispatcher

class DefaultValueProvider(private val id: Int) : () -> Any {
    /**
     * No result is cached, so two calls with one id yield two separate objects.
     */
    override fun invoke(): Any = when (id) {
        // Fill and stroke both use bt.c, so ids 0 and 1 are solid shapes with a 1.8 round-jointed
        // edge.
        0 -> materialIcon(name = "Person", autoMirror = false) {
            addPath(
                pathData = PathParser().parsePathString("M16 7A4 4 0 1 1 8 7A4 4 0 1 1 16 7ZM5 21V18C5 12 19 12 19 18V21Z").toNodes(),
                fill = SolidColor(bt.c),
                stroke = SolidColor(bt.c),
                strokeLineWidth = 1.8f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }

        1 -> materialIcon(name = "PlayArrow", autoMirror = false) {
            addPath(
                pathData = PathParser().parsePathString("M7 5Q7 3 9 4L20 10.5Q22 12 20 13.5L9 20Q7 21 7 19Z").toNodes(),
                fill = SolidColor(bt.c),
                stroke = SolidColor(bt.c),
                strokeLineWidth = 1.8f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }

        // With fill null, ids 2 to 4 draw only their 1.8-wide stroke.
        2 -> materialIcon(name = "Refresh", autoMirror = false) {
            addPath(
                pathData = PathParser().parsePathString("M20 4V10H14M4 20V14H10M20 10A8 8 0 0 0 5 6M4 14A8 8 0 0 0 19 18").toNodes(),
                fill = null,
                stroke = SolidColor(bt.c),
                strokeLineWidth = 1.8f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }

        3 -> materialIcon(name = "Schedule", autoMirror = false) {
            addPath(
                pathData = PathParser().parsePathString("M21 12A9 9 0 1 1 3 12A9 9 0 1 1 21 12M12 7V12L16 14").toNodes(),
                fill = null,
                stroke = SolidColor(bt.c),
                strokeLineWidth = 1.8f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }

        4 -> materialIcon(name = "Search", autoMirror = false) {
            addPath(
                pathData = PathParser().parsePathString("M17 10A7 7 0 1 1 3 10A7 7 0 1 1 17 10M15 15L21 21").toNodes(),
                fill = null,
                stroke = SolidColor(bt.c),
                strokeLineWidth = 1.8f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }

        5 -> Source()

        6 -> true

        7 -> {
            val directory = fg0.b.e("coil3_disk_cache")
            // The size stays at 10,485,760 bytes if making or measuring the directory throws.
            var byteSize = 10L shl 20 // 10 MB
            try {
                val file = directory.toFile()
                file.mkdir()
                val stats = StatFs(file.absolutePath)
                // The size is 2% of the volume's total bytes, held within 10 to 250 MiB. An 8 GiB
                // volume gives 171,798,691 and stays. A 32 GiB volume gives 687,194,767 and is cut
                // to 262,144,000.
                byteSize = (0.02 * (stats.blockCountLong * stats.blockSizeLong)).toLong()
                    .coerceIn(10L shl 20, 250L shl 20)
            } catch (_: Exception) {
            }
            // The computed size and the same directory that was measured are handed to ku1
            // together with Dispatchers.IO and fg0.a.
            ku1(byteSize, Dispatchers.IO, fg0.a, directory)
        }

        // Ids 8 to 11 and 13 to 23 each ask a YouTube response class for a serializer, so the id
        // decides both the class and the accessor.
        8 -> YoutubeChannelResponse.videosSerializer()
        9 -> YoutubeChannelResponse.playlistsSerializer()
        10 -> YoutubeChannelResponse.shortsSerializer()
        11 -> YoutubeChannelResponse.tabsSerializer()

        12 -> {
            // This Dispatcher allows at most 8 asynchronous calls at once and 4 per host, apart
            // from the shared client's limits.
            val dispatcher = Dispatcher()
            dispatcher.maxRequests = 8
            dispatcher.maxRequestsPerHost = 4
            // Cookies go through yz.c. Redirects, plain or TLS, are not followed, so 3xx responses
            // reach YoutubeClient as they are.
            val client = AppContainer.httpClient().newBuilder()
                .cookieJar(yz.c)
                .dispatcher(dispatcher)
                .followRedirects(false)
                .followSslRedirects(false)
                .build()
            YoutubeClient(client, AppContainer.baseUrl, YoutubeFieldMapper(11))
        }

        13 -> YoutubeHistoryResponse.itemsSerializer()
        14 -> YoutubeHomeResponse.recommendationsSerializer()
        15 -> YoutubeHomeResponse.recentSerializer()
        16 -> YoutubePageResponse.channelListSerializer()
        17 -> YoutubePageResponse.videoListSerializer()
        18 -> YoutubePlaybackResponse.qualitiesSerializer()
        19 -> YoutubePlaylistItemsResponse.itemsSerializer()
        20 -> YoutubePlaylistsResponse.itemsSerializer()
        21 -> YoutubeSavedResponse.itemsSerializer()
        22 -> YoutubeSyncResponse.historyEntriesSerializer()
        23 -> YoutubeSyncResponse.savedEntriesSerializer()

        // Each of ids 24 to 28 returns a new MutableState<String>. Id 27 and unknown ids both
        // start at "HOME".
        24 -> mutableStateOf("Tudo")
        25 -> mutableStateOf("Tudo")
        26 -> mutableStateOf("video")
        27 -> mutableStateOf("HOME")
        28 -> mutableStateOf("")
        else -> mutableStateOf("HOME")
    }
}
