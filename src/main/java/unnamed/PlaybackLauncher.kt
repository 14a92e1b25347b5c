/*
 * Starts playback of a media item for HomeViewModel. Mode 0 resolves the item's stream and
 * publishes a PlayRequest. Any other mode loads a series' episodes and passes the chosen one to
 * playEpisode. Both paths hold host.loading for their duration, turn exceptions into host.error
 * and clear loading in finally, including on early return.
 */
package unnamed

import com.fenravel.player.core.media.PlaybackMedia
import com.fenravel.tv.data.model.MediaItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class PlaybackLauncher(
    private val mode: Int,
    private val item: MediaItem,
    private val host: HomeViewModel,
    private val resume: Boolean,
) {

    suspend fun run() {
        if (mode == 0) playItem() else playSeries()
    }

    private suspend fun playItem() {
        val repository = host.repository
        host.loading = true
        try {
            val url = repository.streamUrl(item)
            // Live items get no progress, so their start position is always 0.
            val progress = if (item.kind == MediaKind.LIVE) null else repository.progressFor(item.kind, item.id)
            if (item.kind == MediaKind.LIVE) {
                repository.pushRecentLive(item.id)
                host.myListVersion.value = host.myListVersion.value + 1
                // Reporting and saving run in the view model scope, so they do not delay building
                // the request.
                host.viewModelScope.launch {
                    host.repository.reportRecentLiveTouched(item.id)
                }
                host.viewModelScope.launch { host.repository.saveRecentLive() }
            }
            val live = item.kind == MediaKind.LIVE
            // When resume is true playback starts at 0. Otherwise the saved position in seconds is
            // scaled to milliseconds, so 95 becomes 95000.
            val startMs = if (resume) 0L else progress?.position?.times(1000L) ?: 0L
            // Live items with variants are requested as m3u8, whatever their own container
            // extension.
            val requestContainerExtension = PlaybackMedia.INSTANCE.normalizeExtension(
                if (live && item.variants.isNotEmpty()) "m3u8" else item.containerExtension,
                live,
            )
            // Heights are kept if positive, deduplicated and sorted highest first, so [720, 1080,
            // 720, 0] becomes [1080, 720].
            val qualityHeights = item.variants.map { it.height }.filter { it > 0 }.distinct()
                .sortedDescending()
            // Bits 0x200-0x800000 leave the user agent, YouTube fields, suggestions, comments and the
            // episode queue at their defaults (PlayRequest's defaults constructor).
            host.playback =
                PlayRequest(url, item.displayTitle, item.year, item.plot, live, item.kind, item.id, startMs,
                    requestContainerExtension, false, null, null, qualityHeights, item.audioVariants,
                    item.variants, null, false, null, null, 0, null, item.epgChannelId, 0xFC3600,
                )
            // A movie started with resume stores position 0 together with its saved duration.
            if (resume && item.kind == MediaKind.MOVIE) {
                val durationMs = progress?.duration?.times(1000L) ?: 0L
                host.recordProgress(item.kind, item.id, 0L, durationMs, null)
            }
        } catch (e: Exception) {
            host.error = host.errorMessage(e)
        } finally {
            host.loading = false
        }
    }

    private suspend fun playSeries() {
        val repository = host.repository
        if (item.kind != MediaKind.SERIES) {
            // A non-series item is replayed as a single item in a new coroutine, so this call
            // returns before that playback begins.
            host.viewModelScope.launch { PlaybackLauncher(0, item, host, resume).run() }
            return
        }
        host.loading = true
        try {
            // Season keys sort numerically, with non-numeric keys last in string order, so "10",
            // "2", "x" gives "2", "10", "x". Episodes are then concatenated in that order.
            val episodes = repository.api.fetchSeriesInfo(item.seriesId).episodes
                .toSortedMap(compareBy<String> { it.toIntOrNull() ?: Int.MAX_VALUE }.thenBy { it })
                .values
                .flatten()
            if (episodes.isEmpty()) {
                host.error = "Sem episódios disponíveis."
                return
            }
            val progress = repository.progressFor(item.kind, item.id)
            // Without saved progress or a matching episode id, index is 0 and the start is 0.
            val progressIndex = episodes.indexOfFirst { progress != null && it.id.toLongOrNull() == progress.episodeId }
            val index = if (progressIndex < 0) 0 else progressIndex
            val startMs = if (resume || progressIndex < 0) 0L else 1000L * (progress?.position ?: 0L)
            host.playEpisode(item, episodes, index, startMs)
        } catch (e: Exception) {
            host.error = host.errorMessage(e)
        } finally {
            host.loading = false
        }
    }
}
