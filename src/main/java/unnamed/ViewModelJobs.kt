/*
 * Runs coroutine work on behalf of a HomeViewModel: session start-up, featured-item loading,
 * intro-segment lookup and a periodic revision tick. performSession drives the boot screen state.
 * It sets BOOT, starts storage preparation alongside, then maps the fetchMe result or its failure
 * onto logout, connection polling, LOGIN, OFFLINE or profile loading. Several helpers wrap
 * repository or service calls in runCatching, so their failures are dropped.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.fenravel.player.model.IntroSegmentsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewModelJobs(private val viewModel: HomeViewModel) {

    suspend fun loadFeatured() {
        val repository = viewModel.repository
        // Any failure while reading loaded counts as a cache miss.
        val cacheHit = runCatching { withContext(Dispatchers.Default) { repository.loaded } }.getOrDefault(false)
        if (cacheHit) {
            viewModel.currentItem.value = repository.pickHero()
            viewModel.count++
        }
        // The session refresh runs whether or not the cache was hit, and its failure is ignored.
        runCatching { withContext(Dispatchers.Default) { repository.refreshSession(viewModel.catalogGen) } }
    }

    suspend fun prepareStorage() {
        // An initialization failure is ignored so that maybeRefresh still runs.
        runCatching { StartupTasks.initialize(viewModel.getApplication()) }
        viewModel.maybeRefresh()
    }

    suspend fun performSession(scope: CoroutineScope) {
        val repository = viewModel.repository
        viewModel.screen = ConnectionState.BOOT
        // This job is not awaited, so storage preparation overlaps the fetchMe call below.
        scope.launch { prepareStorage() }
        try {
            val me = repository.api.fetchMe()
            // catalogGen is stored before any branch, so later refreshSession calls use the
            // server's value even on early return.
            viewModel.catalogGen = me.catalogGen
            viewModel.refreshing = me.capabilities.youtubeConfigured
            // renewalRequired is checked before connectionPending and authenticated, so it wins
            // when several flags are set.
            if (me.renewalRequired) {
                viewModel.logout(null)
                return
            }
            if (me.connectionPending) {
                viewModel.service.value = me.service
                viewModel.screen = ConnectionState.CONNECTION_PENDING
                // The earlier poll job is cancelled first, so at most one pollConnection loop is
                // held in connectionJob.
                viewModel.connectionJob?.cancel()
                viewModel.connectionJob = viewModel.viewModelScope.launch { viewModel.pollConnection() }
                return
            }
            if (!me.authenticated) {
                viewModel.screen = ConnectionState.LOGIN
                return
            }
            val profile = me.profile
            if (profile != null) {
                repository.profile = profile
                repository.clearCache()
                viewModel.bootstrap()
            } else {
                viewModel.loadProfiles()
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            when {
                // An HttpException coded "client_expired" logs out, an UnauthorizedException shows
                // LOGIN, and every other error shows OFFLINE.
                error is HttpException && error.errorCode == "client_expired" -> viewModel.logout(null)
                error is UnauthorizedException                           -> viewModel.screen = ConnectionState.LOGIN
                else                                                     -> viewModel.screen = ConnectionState.OFFLINE
            }
        }
    }

    /**
     * Returns true only when refreshSession completes without throwing.
     */
    suspend fun refreshSessionOnce(): Boolean =
        runCatching { viewModel.repository.refreshSession(viewModel.catalogGen) }.isSuccess

    suspend fun loadTopTen() {
        runCatching { YoutubeDataService.fetchHomeVideos() }
    }

    /**
     * YouTube requests, and series requests without a usable episode, get an empty response and
     * make no API call. Other kinds pass a null season and episode number.
     */
    suspend fun introSegments(request: PlayRequest): IntroSegmentsResponse? {
        if (request.isYoutube) return IntroSegmentsResponse()
        val episode = request.currentEpisode
        if (request.kind == MediaKind.SERIES && episode == null) {
            Log.w("PlayerIntroSegments", "source=gateway event=request_skipped reason=episode_missing")
            return IntroSegmentsResponse()
        }
        val season = episode?.season?.toIntOrNull()
        val episodeNumber = episode?.episodeNum?.toIntOrNull()
        if (request.kind == MediaKind.SERIES && (season == null || episodeNumber == null)) {
            Log.w("PlayerIntroSegments", "source=gateway event=request_skipped reason=episode_invalid")
            return IntroSegmentsResponse()
        }
        // A duration of "1325.6" becomes 1325, while "0" or an unparsable value becomes null.
        val durationSeconds = episode?.info?.durationSecs?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 }
        return viewModel.repository.api.fetchIntroSegments(
            request.kind.key,
            request.id,
            season,
            episodeNumber,
            durationSeconds
        )
    }

    suspend fun currentProgramme(id: String) = viewModel.nowAndNext(id).first

    suspend fun loadEpg(id: String) = viewModel.epg(id)

    // Runs the periodic update every 30 seconds while the scope is active.
    suspend fun watchActive(scope: CoroutineScope) {
        while (scope.isActive) {
            // The delay comes before the increment, so no tick fires at start, and cancellation
            // during the delay ends the loop.
            delay(30_000L)
            viewModel.incrementRevision()
        }
    }
}
