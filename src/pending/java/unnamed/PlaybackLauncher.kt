package unnamed

import com.fenravel.player.core.media.PlaybackMedia
import com.fenravel.tv.data.model.MediaItem
import kotlinx.coroutines.launch

/**
 * Mode 0 plays this item directly. Any other mode takes the series path, which falls back to mode
 * 0 for items that are not series.
 */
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
        host.setLoading(true)
        try {
            val url = repository.resolveStreamUrl(item)
            // Live items never have saved progress, so the lookup is skipped for them.
            val progress = if (item.kind == MediaKind.LIVE) null else repository.findProgress(item.kind, item.id)
            if (item.kind == MediaKind.LIVE) {
                repository.pushRecentLive(item.id)
                // Raising the version makes observers re-read the list after the recent-live push
                // above.
                host.myListVersion.value = host.myListVersion.value + 1
                ScopeProvider.scopeOf(host).launch {
                    host.refreshRecentLive(item)
                }
                ScopeProvider.scopeOf(host).launch { host.syncMyList() }
            }
            val live = item.kind == MediaKind.LIVE
            // When resume is true playback always starts at 0. Otherwise saved seconds become
            // milliseconds, for example 95 s gives 95000 ms; no progress gives 0.
            val startMs = if (resume) 0L else progress?.seconds?.times(1000L) ?: 0L
            val requestContainerExtension = PlaybackMedia.normalizeExtension(
                if (live && item.variants.isNotEmpty()) "m3u8" else item.containerExtension,
                live,
            )
            // Heights of zero or below are dropped and duplicates removed before ordering, so
            // [720, 0, 1080, 720] keeps only 720 and 1080.
            val qualityHeights = item.variants.map { it.height }.filter { it > 0 }.distinct()
                .sortedWith(QualityOrder.comparator)
            host.setPlayback(
                PlayRequest(
                    url = url,
                    title = item.displayTitle,
                    subtitle = item.year,
                    overview = item.plot,
                    isLiveSource = live,
                    mediaType = item.kind,
                    mediaId = item.id,
                    startPositionMs = startMs,
                    containerExtension = requestContainerExtension,
                    qualityHeights = qualityHeights,
                    audioVariants = item.audioVariants,
                    qualityVariants = item.variants,
                    epgChannelId = item.epgChannelId,
                )
            )
            // With resume on a movie, saved progress is reset to 0 but keeps the known duration,
            // for example 5400 s is stored as 5400000 ms.
            if (resume && item.kind == MediaKind.MOVIE) {
                val durationMs = progress?.durationSeconds?.times(1000L) ?: 0L
                host.recordProgress(item.kind, item.id, 0L, durationMs, null)
            }
        } catch (e: Exception) {
            host.setError(host.errorMessage(e))
        } finally {
            // Runs on success, error and early exit, so loading is always cleared.
            host.setLoading(false)
        }
    }

    private suspend fun playSeries() {
        val repository = host.repository
        if (item.kind != MediaKind.SERIES) {
            // This relaunch runs on its own coroutine and returns at once, so this call never sets
            // loading.
            ScopeProvider.scopeOf(host).launch { PlaybackLauncher(0, item, host, resume).run() }
            return
        }
        host.setLoading(true)
        try {
            // Season keys sort as numbers, so "10" comes after "2". Non-numeric keys sort after
            // every number.
            val episodes = repository.api.fetchSeriesInfo(item.seriesId).episodes
                .toSortedMap(compareBy { it.toIntOrNull() ?: Int.MAX_VALUE })
                .values
                .flatten()
            if (episodes.isEmpty()) {
                host.setError("Sem episódios disponíveis.")
                // Returning inside try still runs finally, so loading is cleared.
                return
            }
            val progress = repository.findProgress(item.kind, item.id)
            val progressIndex = ComparatorUtils.episodeIndex(progress, episodes)
            // If no episode matches the saved progress, playback starts at the first episode from
            // 0 ms.
            val index = if (progressIndex < 0) 0 else progressIndex
            val startMs = if (resume || progressIndex < 0) 0L else 1000L * (progress?.seconds ?: 0L)
            host.playEpisode(item, episodes, index, startMs)
        } catch (e: Exception) {
            host.setError(host.errorMessage(e))
        } finally {
            host.setLoading(false)
        }
    }
}
