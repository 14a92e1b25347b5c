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
        // Any failure of the readiness check counts as a cache miss. The featured pick is then
        // skipped, but the initial catalog load below still runs.
        val cacheHit = runCatching { withContext(Dispatchers.Default) { repository.isReady() } }.getOrDefault(false)
        if (cacheHit) {
            viewModel.featured.value = repository.pickFeatured()
            // The version moves only when a cached pick is shown.
            viewModel.setFeaturedVersion(viewModel.featuredVersion() + 1)
        }
        runCatching { withContext(Dispatchers.Default) { repository.loadInitialCatalog() } }
    }

    suspend fun prepareStorage() {
        runCatching { Cache.initialize(viewModel.application) }
        viewModel.continueBoot()
    }

    suspend fun performSession(scope: CoroutineScope) {
        val repository = viewModel.repository
        viewModel.setScreen(ConnectionState.BOOT)
        // Storage preparation runs alongside the session request instead of delaying it.
        scope.launch { prepareStorage() }
        try {
            val me = repository.api.me()
            viewModel.syncedGen = me.catalogGen
            viewModel.setRefreshing(me.capabilities.youtubeConfigured)
            // Renewal is checked before the pending and authenticated flags, so a session that
            // needs renewal always logs out.
            if (me.renewalRequired) {
                viewModel.logout(null)
                return
            }
            if (me.connectionPending) {
                viewModel.service.value = me.service
                viewModel.setScreen(ConnectionState.CONNECTION_PENDING)
                // The previous poller is cancelled first so that only one pollConnection runs at a
                // time.
                viewModel.connectionJob?.cancel()
                // This is launched in viewModelScope, not the caller's scope, so polling outlives
                // the boot call.
                viewModel.connectionJob = viewModel.viewModelScope.launch { viewModel.pollConnection() }
                return
            }
            if (!me.authenticated) {
                viewModel.setScreen(ConnectionState.LOGIN)
                return
            }
            val profile = me.profile
            if (profile != null) {
                repository.profile = profile
                repository.cleanupDone()
                viewModel.enterWithProfile()
            } else {
                viewModel.loadProfilesAndGo()
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            when {
                error is HttpException && error.code == "client_expired" -> viewModel.logout(null)
                error is NetworkException                                -> viewModel.setScreen(ConnectionState.LOGIN)
                else                                                     -> viewModel.setScreen(ConnectionState.OFFLINE)
            }
        }
    }

    suspend fun refreshSessionOnce(): Boolean =
        runCatching { viewModel.repository.refreshSession(viewModel.syncedGen) }.isSuccess

    suspend fun loadTopTen() {
        runCatching { viewModel.repository.youtubeTop10() }
    }

    suspend fun introSegments(request: PlayRequest): IntroSegmentsResponse? {
        // YouTube requests, and series without a usable episode, get an empty response without any
        // network call.
        if (request.isYoutube) return IntroSegmentsResponse()
        val episode = request.currentEpisode
        if (request.kind == MediaKind.SERIES && episode == null) {
            Log.w("PlayerIntroSegments", "source=gateway event=request_skipped reason=episode_missing")
            return IntroSegmentsResponse()
        }
        val season = episode?.season?.toIntOrNull()
        val episodeNumber = episode?.episodeNum?.toIntOrNull()
        // For series, season and episode must both parse as integers. For other kinds, both may be
        // null.
        if (request.kind == MediaKind.SERIES && (season == null || episodeNumber == null)) {
            Log.w("PlayerIntroSegments", "source=gateway event=request_skipped reason=episode_invalid")
            return IntroSegmentsResponse()
        }
        // For example, "1420.7" becomes 1420. Zero, negative or unparsable durations are sent as
        // null.
        val durationSeconds = episode?.info?.durationSecs?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 }
        return viewModel.repository.api.introSegments(
            kind = request.kind.apiValue,
            positionMs = request.startPositionMs,
            season = season,
            episode = episodeNumber,
            durationSeconds = durationSeconds
        )
    }

    suspend fun currentProgramme(id: String) = viewModel.currentProgramme(id)

    suspend fun loadEpg(id: String) = viewModel.loadEpg(id)

    // Runs the periodic update every 30 seconds while the scope is active.
    suspend fun watchActive(scope: CoroutineScope) {
        while (scope.isActive) {
            // The delay comes before the update, so nothing increments at start. Cancellation
            // during the delay ends the loop.
            delay(30_000L)
            viewModel.incrementRevision()
        }
    }
}
