/*
 * Holds the TV app's Compose state from sign-in to playback and drives its screen flow:
 * performLogin and handleLogin lead to loadProfiles, selectProfile then runs bootstrap, which
 * loads the catalog and shows BROWSE, while logout and logoutLocal send the user back out.
 * Catalog, progress and My List data live in ContentRepository; this class changes them and bumps
 * counters such as count, myListVersion, youtubeVersion and revision so screens recompose. YouTube
 * calls go through the repository API and fill two in-memory caches, which fill in channel details
 * that videos lack. One ExoPlayer at a time is owned here: createPlayer replaces it, recoverLive
 * swaps its source after errors, and releasePlayer frees it.
 */
package unnamed

import android.app.Application
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.fenravel.player.core.PlayerBufferConfig
import com.fenravel.player.core.PlayerConfig
import com.fenravel.player.core.PlayerFactory
import com.fenravel.player.core.media.PlaybackMedia
import com.fenravel.player.core.media.PlaybackSource
import com.fenravel.tv.data.model.Episode
import com.fenravel.tv.data.model.LiveVariant
import com.fenravel.tv.data.model.LoginResponse
import com.fenravel.tv.data.model.ManagedServiceInfo
import com.fenravel.tv.data.model.MediaItem
import com.fenravel.tv.data.model.MyListEntry
import com.fenravel.tv.data.model.Profile
import com.fenravel.tv.data.model.Programme
import com.fenravel.tv.data.model.ReleaseInfo
import com.fenravel.tv.data.model.YoutubeChannel
import com.fenravel.tv.data.model.YoutubeChannelResponse
import com.fenravel.tv.data.model.YoutubeHomeResponse
import com.fenravel.tv.data.model.YoutubePageResponse
import com.fenravel.tv.data.model.YoutubeSyncResponse
import com.fenravel.tv.data.model.YoutubeVideo
import com.fenravel.tv.data.model.YoutubeVideoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.cancellation.CancellationException

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The lambda handed to the repository sets loading to true whenever the repository invokes it.
     */
    val repository = ContentRepository(application) { loading = true }
    var screen by mutableStateOf(ConnectionState.BOOT)
    var loadingMessage by mutableStateOf("Carregando…")
    var error by mutableStateOf<String?>(null)
    var loading by mutableStateOf(false)
    val service = mutableStateOf<ManagedServiceInfo?>(null)
    val notice = mutableStateOf<String?>(null)
    // The login form: login() signs in with these.
    var username by mutableStateOf("")
    var password by mutableStateOf("")
    var profiles by mutableStateOf<List<Profile>>(emptyList())
    /**
     * Zero means not fetched yet; bootstrap fills it once from fetchMe and passes it to
     * refreshSession and BootstrapSyncAction.
     */
    var catalogGen = 0L
    var currentRoute by mutableStateOf("home")
    val currentItem = mutableStateOf<MediaItem?>(null)
    /**
     * Change counter raised after catalog, hero, progress and My List updates, so screens that
     * read it recompose.
     */
    var count by mutableStateOf(0)
    val myListVersion = mutableStateOf(0)
    var refreshing by mutableStateOf(false)
    var playback by mutableStateOf<PlayRequest?>(null)
    val query = mutableStateOf("")
    val searchText = mutableStateOf("")
    val results = mutableStateOf<List<YoutubeVideo>>(emptyList())
    val filter = mutableStateOf("")
    val selection = mutableStateOf<String?>(null)
    val pendingItem = mutableStateOf<MediaItem?>(null)
    val pendingEpisode = mutableStateOf<Episode?>(null)
    private val lastSeen = LinkedHashMap<String, Long>()
    val updateChecker = StartupTasks(2)
    /**
     * Its lastRun timestamp, read and written under synchronized in maybeRefresh, limits how often
     * update checks run.
     */
    private val refreshGate = Checks('\u0000', 14)
    /**
     * Serializes checkForUpdate; maybeRefresh also skips its check while this is held.
     */
    private val updateMutex = Mutex()
    var updateState by mutableStateOf(DownloadState.NONE)
    val updateInfo = mutableStateOf<ReleaseInfo?>(null)
    val progress = mutableStateOf(0f)

    init {
        // The session flow starts as soon as the view model exists, in viewModelScope, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch { ViewModelJobs(this@HomeViewModel).performSession(this) }
    }

    /**
     * Kinds that syncKind is loading right now, so a second request for the same kind returns at
     * once.
     */
    private val pendingKinds = mutableSetOf<MediaKind>()
    private val pendingIds = mutableSetOf<String>()
    private val epgCache = LinkedHashMap<String, List<Programme>>()
    private val videoCache = RecentCache<String, YoutubeVideo>(256, 0.75f, true, 1)
    private val channelCache = RecentCache<String, YoutubeChannel>(64, 0.75f, true, 0)
    /**
     * Replaced whole by syncYoutube; cachedYoutubeVideo looks here before videoCache.
     */
    private var youtubeHistory = emptyMap<String, YoutubeVideo>()
    val youtubeVersion = mutableStateOf(0)
    var revision by mutableStateOf(0)
        private set
    internal val playbackMutex = Mutex()
    var player: ExoPlayer? = null
        private set
    /**
     * The URL the current player was built for; createPlayer reuses the player for the same URL
     * and recoverLive acts only on errors for it.
     */
    internal var playbackUrl: String? = null
    var playbackSource: PlaybackSource? = null
        private set
    /**
     * Recovery state for the current live stream; createPlayer and releasePlayer reset both, so
     * each new stream starts from its first variant.
     */
    internal var alternateTried = false
    private var liveVariantIndex = 0
    /**
     * connectionJob polls a pending connection; loginJob is the session refresh that loadProfiles
     * starts and bootstrap awaits.
     */
    var connectionJob: Job? = null
    var loginJob: Deferred<Boolean>? = null
    /**
     * Set by logoutLocal so that repeated sign-outs do nothing until the session is closed.
     */
    var closed = false
    internal val sessionManager = SessionManager()

    /**
     * Loads the catalog for the selected profile and moves the screen from BOOT to BROWSE once the
     * sync and hero pick are done.
     */
    suspend fun bootstrap() {
        loadingMessage = "Carregando catálogo…"
        screen = ConnectionState.BOOT
        // The catalog generation is fetched only on the first bootstrap; a failure leaves it at 0
        // and the next bootstrap tries again.
        if (catalogGen == 0L) {
            try {
                catalogGen = repository.api.fetchMe().catalogGen
            } catch (e: Throwable) {
                // Without a catalog generation the session refresh still goes on.
            }
        }
        // Waits for the session refresh that loadProfiles started, so it has finished before
        // refreshSession runs; clearing it lets the next loadProfiles start a new one.
        loginJob?.await()
        loginJob = null
        repository.refreshSession(catalogGen)
        // refreshing records whether YouTube is configured; without it, a remembered youtube route
        // falls back to home.
        refreshing = repository.api.youtubeConfigured
        if (!refreshing && currentRoute == "youtube") {
            currentRoute = "home"
        }
        BootstrapSyncAction(repository, catalogGen).sync()
        currentItem.value = repository.pickHero()
        count++
        screen = ConnectionState.BROWSE
        // The update check runs on its own coroutine, so BROWSE is shown without waiting for it.
        viewModelScope.launch { maybeRefresh() }
    }

    /**
     * Turns an exception into a user message, with side effects: 401 signs out locally, and
     * client_expired calls logout, which shows the RENEWAL screen. Unknown HTTP codes show the
     * numeric code; anything that is not HTTP becomes a connection failure.
     */
    fun errorMessage(error: Exception): String = when (error) {
        is UnauthorizedException -> {
            logoutLocal()
            "Acesso revogado ou sessão expirada. Entre novamente."
        }

        is HttpException -> when (error.errorCode) {
            "client_expired" -> {
                logout(null)
                "Renove seus serviços para continuar."
            }

            "service_not_active" -> "O acesso desta empresa está bloqueado. Fale com a empresa."
            "missing_credentials", "invalid_credentials" -> "Usuário ou senha inválidos."
            "rate_limited" -> "Muitas tentativas. Aguarde alguns minutos antes de tentar novamente."
            "upstream_unavailable" -> "O provedor de conteúdo está indisponível. Tente novamente em alguns minutos."
            "managed_access_unavailable", "managed_upstream_unavailable" -> "O serviço está temporariamente indisponível. Tente novamente em alguns minutos."
            "connection_limit_reached" -> "O limite de reproduções simultâneas foi atingido. " + "Encerre uma reprodução em andamento e tente novamente."

            else -> "Não foi possível concluir a solicitação (erro ${error.code})."
        }

        else -> "Falha de conexão. Tente de novo."
    }

    /**
     * Interactive mode posts the form credentials and shows busy state and errors; the other mode
     * only asks for the connection status, and silently drops most errors. Both modes sign out on
     * 401, and on 403 they stop connection polling and show a refusal message.
     */
    suspend fun performLogin(interactive: Boolean) {
        if (interactive) {
            error = null
            loading = true
        }
        try {
            val result = if (interactive) repository.api.login(username, password) else repository.api.fetchCentralConnectionStatus()
            handleLogin(result)
        } catch (e: UnauthorizedException) {
            logoutLocal()
            error = "A solicitação expirou. Entre novamente."
        } catch (e: HttpException) {
            if (e.code == 403) {
                connectionJob?.cancel()
                error = "A conexão foi recusada, revogada ou expirou."
            } else if (interactive) {
                error = errorMessage(e)
            }
        } catch (e: Exception) {
            if (interactive) {
                error = errorMessage(e)
            }
        } finally {
            if (interactive) {
                loading = false
            }
        }
    }

    /**
     * Reloads one media kind into repository.itemsByKind. A second call for the same kind returns
     * while the first is still loading.
     */
    suspend fun syncKind(kind: MediaKind) {
        if (!pendingKinds.add(kind)) return
        try {
            // A failed load counts as "not changed", so count is left untouched.
            // The catalog comes unfiltered, so the kids and parental filter applies before it is
            // kept.
            val changed = runCatching {
                @Suppress("UNCHECKED_CAST")
                val items = repository.categoryFilter.filterItems(repository.loadCatalog(kind, false), kind, repository.profile, repository.parentalEnabled) as List<com.fenravel.tv.data.model.MediaItem>
                // Map.put returns the previous list, so an identical reload compares equal and
                // counts as unchanged; a first load compares against null and counts as a change.
                items != repository.itemsByKind.put(kind, items)
            }.getOrDefault(false)
            if (changed) {
                count++
            }
        } finally {
            // Runs on failure and cancellation too, so the kind can be loaded again later.
            pendingKinds.remove(kind)
        }
    }

    /**
     * Checks for an update only when no update is being prompted or downloaded, no check is
     * running, and the last check is old enough.
     */
    suspend fun maybeRefresh() {
        if (updateState != DownloadState.NONE) return
        if (updateMutex.isLocked) return
        val now = SystemClock.elapsedRealtime()
        // Update checks run at most once a minute.
        synchronized(refreshGate) {
            val last = refreshGate.lastRun
            // With lastRun 100000 and now 130000 the gap is 30000 ms, so it returns; at 170000 the
            // gap is 70000, so lastRun moves to 170000 and the check runs.
            if (last != null && now >= last && now - last < 60000L) return
            refreshGate.lastRun = now
        }
        checkForUpdate()
    }

    /**
     * Only the three catalog routes map to a kind; home, youtube and any other route give null.
     */
    fun kindForRoute(route: String): MediaKind? = when (route) {
        "live" -> MediaKind.LIVE
        "series" -> MediaKind.SERIES
        "movies" -> MediaKind.MOVIE
        else -> null
    }

    fun login() {
        viewModelScope.launch { performLogin(true) }
    }

    /**
     * Sets PROMPT only when a release is found. Cancellation is rethrown so the coroutine still
     * stops, while any other failure becomes ERROR rather than an exception.
     */
    suspend fun checkForUpdate(): UpdateCheckResult = updateMutex.withLock {
        try {
            val info = updateChecker.latestRelease()
            if (info != null) {
                updateInfo.value = info
                updateState = DownloadState.PROMPT
                UpdateCheckResult.UPDATE_AVAILABLE
            } else {
                UpdateCheckResult.UP_TO_DATE
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UpdateCheckResult.ERROR
        }
    }

    /**
     * Returns without playing if the index is out of range or the episode id is not numeric; the
     * container defaults to mp4. Progress is recorded at the start position, with duration 0,
     * before the request is set.
     */
    fun playEpisode(item: MediaItem, episodes: List<Episode>, index: Int, startPositionMs: Long) {
        val episode = episodes.getOrNull(index) ?: return
        val id = episode.id.toLongOrNull() ?: return
        val ext = episode.containerExtension ?: "mp4"
        recordProgress(MediaKind.SERIES, item.seriesId, startPositionMs, 0L, episode)
        // The subtitle is built from season, number and title: season 1, episode 3, "Pilot" gives
        // "T1:E3 Pilot", and trim drops the trailing space when the title is empty. A blank
        // episode plot falls back to the series plot.
        playback = PlayRequest(repository.api.buildStreamUrl("series", id, ext), item.displayTitle, "T${episode.season}:E${episode.episodeNum} ${episode.title}".trim(), episode.info.plot.ifBlank { item.plot }, false, MediaKind.SERIES, item.seriesId, startPositionMs, PlaybackMedia.INSTANCE.normalizeExtension(ext, false), false, null, null, null, episode.audioVariants, null, null, false, null, episodes, index, repository.watchedEpisodesOf(item.seriesId), null, 0x11e7600)
    }

    /**
     * Plays item through PlaybackLauncher: a series from the episode its progress points at, where
     * it stopped, unless restart plays it from the start.
     */
    fun play(item: MediaItem, restart: Boolean = false) {
        viewModelScope.launch { PlaybackLauncher(1, item, this@HomeViewModel, restart).run() }
    }

    /**
     * Bumps both the Compose state and the plain counter that YouTube library screens read.
     */
    fun incrementRevision() {
        youtubeVersion.value = youtubeVersion.value + 1
        revision++
    }

    /**
     * The session manager stops before the player is released, and the recovery state resets so
     * the next stream starts fresh.
     */
    fun releasePlayer() {
        sessionManager.stop()
        player?.release()
        player = null
        playbackUrl = null
        playbackSource = null
        alternateTried = false
        liveVariantIndex = 0
    }

    // Fills in channel details that a video lacks from the cached channel.
    fun cacheVideos(videos: List<YoutubeVideo>) {
        // Blank thumbnail and subscriber fields come from the cached channel, or stay "" if that
        // channel is not cached; a later video with the same id replaces the earlier one.
        for (video in videos) {
            val channel = channelCache[video.channelId]
            var channelThumbnail = video.channelThumbnail
            if (channelThumbnail.isBlank()) {
                channelThumbnail = channel?.thumbnail ?: ""
            }
            val subscriberCountText = if (video.subscriberCountText.isBlank()) {
                channel?.subscriberCountText ?: ""
            } else {
                video.subscriberCountText
            }
            videoCache[video.id] = video.copy(channelThumbnail = channelThumbnail, subscriberCountText = subscriberCountText)
        }
    }

    /** A video the lists loaded (cacheVideos), for the screens that open it by id; a watched one as the history left it. */
    fun cachedYoutubeVideo(id: String): YoutubeVideo? = youtubeHistory[id] ?: videoCache[id]

    /**
     * Stores a progress entry under "kind:id", locally first and on the server afterwards.
     * Milliseconds are truncated to whole seconds (90500 ms is 90 s), negatives become 0, and
     * episode fields that are missing or not numeric become 0 or "".
     */
    fun recordProgress(kind: MediaKind, id: Long, positionMs: Long, durationMs: Long, episode: Episode?) {
        val positionSeconds = positionMs / 1000L
        val durationSeconds = durationMs / 1000L
        val episodeId = episode?.id?.toLongOrNull() ?: 0L
        val season = episode?.season?.toIntOrNull() ?: 0
        val episodeNumber = episode?.episodeNum?.toIntOrNull() ?: 0
        val title = episode?.title ?: ""
        val extension = episode?.containerExtension ?: ""
        val artwork = episode?.info?.getArtwork() ?: ""
        val key = "${kind.key}:$id"
        val now = System.currentTimeMillis()
        val previous = repository.progressByKey[key]
        // updatedAt always rises for a key: if the previous entry has 5000 and the clock reads
        // 4000, the new value is 5001.
        val updatedAt = maxOf(now, (previous?.updatedAt ?: 0L) + 1L)
        val entry = PlaybackPosition(
            key,
            positionSeconds.coerceAtLeast(0L),
            durationSeconds.coerceAtLeast(0L),
            updatedAt,
            episodeId,
            season,
            episodeNumber,
            title,
            extension,
            artwork,
            if (kind == MediaKind.SERIES) repository.watchedEpisodesOf(id) else emptySet()
        )
        // The map is replaced, not mutated, so readers holding the old map keep a consistent
        // snapshot.
        repository.progressByKey = repository.progressByKey + (key to entry)
        val request = playback
        // If this series is playing, its request gets the new watched-episode set so the player's
        // marks stay current.
        if (request != null && request.kind == MediaKind.SERIES && request.id == id) {
            val watched = repository.watchedEpisodesOf(id)
            if (request.watchedEpisodeKeys != watched) {
                playback = PlayRequest.copy(request, null, 0L, null, null, watched, 0x10181)
            }
        }
        // The local state is updated before the save is launched, so the UI does not wait for the
        // server.
        count++
        viewModelScope.launch { repository.saveProgress(entry) }
    }

    // Switches a failing live stream to the next variant, then once to the alternate source.
    fun recoverLive(url: String, reason: String): Boolean {
        // Errors from a player that has since moved to another URL are ignored, and the method
        // returns false.
        val activePlayer: Player = player ?: return false
        if (playbackUrl != url) return false
        val request = playback
        // Lists each variant id and its fallbacks, drops non-positive ids, duplicates and the id
        // already playing. For variants 10 (fallbacks 11, 10) and 12 (fallback 0) with request id
        // 10, it gives [11, 12].
        val variants = (request?.liveVariants as List<LiveVariant>? ?: emptyList()).flatMap { variant ->
            listOf(variant.id) + variant.fallbackIds
        }.filter { it > 0L }.distinct().filter { !(request != null && it == request.id) }
        // liveVariantIndex walks that list, so each error tries the next id; it returns true after
        // loading one.
        val nextVariant = variants.getOrNull(liveVariantIndex)
        if (nextVariant != null) {
            liveVariantIndex++
            val nextUrl = repository.api.buildStreamUrl("live", nextVariant, "m3u8", relay = true, source = true)
            val alternateSource = PlaybackMedia.INSTANCE.sourceFromUrl(nextUrl, true)
            playbackSource = alternateSource
            Log.w("FenravelTvPlayback", "live_recovery action=variant reason=$reason")
            activePlayer.setMediaItem(androidx.media3.common.MediaItem.Builder().setUri(alternateSource.url).apply {
                alternateSource.mimeType?.let { setMimeType(it) }
            }.build())
            activePlayer.prepare()
            activePlayer.play()
            return true
        }
        // Once the variants run out, one switch to the alternate source is allowed; a second one,
        // or no alternate, returns false.
        if (alternateTried) return false
        val currentSource = playbackSource ?: return false
        val alternate = PlaybackMedia.INSTANCE.alternateLive(currentSource) ?: return false
        alternateTried = true
        playbackSource = alternate
        Log.w("FenravelTvPlayback", "live_recovery action=alternate reason=$reason")
        activePlayer.setMediaItem(androidx.media3.common.MediaItem.Builder().setUri(alternate.url).apply {
            alternate.mimeType?.let { setMimeType(it) }
        }.build())
        activePlayer.prepare()
        activePlayer.play()
        return true
    }

    /**
     * Flips the item in the local key set and saves the whole list for the current profile at
     * once, then tells the server on a coroutine.
     */
    fun toggleMyList(item: MediaItem) {
        val key = "${item.kind.key}:${item.id}"
        val myList = repository.myListKeys
        if (myList.contains(key)) {
            myList.remove(key)
        } else {
            myList.add(key)
        }
        val entries = myList.map { entry ->
            val parts = entry.split(":", limit = 2)
            MyListEntry(parts[0], parts.getOrElse(1) { "" })
        }
        val encoded = repository.json.encodeToString(ListSerializer(MyListEntry.serializer()), entries)
        repository.appStorage.putString("mylist:${repository.profile?.id}", encoded)
        count++
        myListVersion.value = myListVersion.value + 1
        viewModelScope.launch { repository.toggleMyList(item.kind, item.id) }
    }

    suspend fun refreshYoutubeLibrary() {
        syncYoutube()
        incrementRevision()
    }

    suspend fun youtubeSuggestions(query: String) = repository.api.youtubeSuggestions(query)

    /**
     * The channel is cached before its videos, so cacheVideos can fill their channel details from
     * it; a blank channel id is not cached.
     */
    suspend fun youtubeChannel(channelId: String, handle: String?): YoutubeChannelResponse {
        val response = repository.api.youtubeChannel(channelId, handle)
        if (response.channel.id.isNotBlank()) {
            channelCache[response.channel.id] = response.channel
        }
        cacheVideos(response.items)
        return response
    }

    suspend fun youtubeChannelPage(channelId: String, tab: String, pageToken: String?): YoutubeChannelResponse {
        val response = repository.api.youtubeChannelPage(channelId, tab, pageToken)
        if (response.channel.id.isNotBlank()) {
            channelCache[response.channel.id] = response.channel
        }
        cacheVideos(response.items)
        return response
    }

    suspend fun youtubeResults(query: String): YoutubePageResponse {
        val response = repository.api.searchYoutube(query, null)
        cacheVideos(response.items)
        return response
    }

    suspend fun clearYoutubeHistory() {
        // The request body is an empty JSON object; the revision bump makes the history screens
        // reload.
        repository.api.postJson("youtube_history_clear", buildJsonObject { })
        incrementRevision()
    }

    suspend fun youtubeHome(token: String): YoutubeHomeResponse {
        val response = repository.api.fetchYoutubeHome(token)
        cacheVideos(response.recommendations)
        return response
    }

    suspend fun youtubeHomeDefault(): YoutubeHomeResponse {
        val response = repository.api.fetchYoutubeHome("")
        cacheVideos(response.recommendations)
        return response
    }

    suspend fun youtubeStreams(videoId: String, client: String?, maxHeight: Int?) =
        repository.api.youtubeStreams(videoId, client, maxHeight)

    /** A page of comments or of a comment's replies, from its continuation token. */
    suspend fun youtubeComments(token: String) = YoutubeDataService.getVideoComments(token)

    /** The videos related to a video (ranked for the profile, else the device's), kept in the cache. */
    suspend fun youtubePage(id: String): YoutubePageResponse {
        val response = repository.api.fetchRelatedYoutube(id)
        cacheVideos(response.items)
        return response
    }

    /** [youtubePage] under the name the player's related-videos load calls. */
    suspend fun youtubeRelated(videoId: String): YoutubePageResponse = youtubePage(videoId)

    suspend fun addToYoutubePlaylist(playlistId: String, video: YoutubeVideo) {
        repository.api.postJson("youtube_playlist_add", buildJsonObject {
            put("playlistId", playlistId)
            put("video", AppContainer.json.encodeToJsonElement(YoutubeVideo.serializer(), video))
        })
    }

    suspend fun removeFromYoutubePlaylist(playlistId: String, videoId: String) {
        repository.api.postJson("youtube_playlist_remove", buildJsonObject {
            put("playlistId", playlistId)
            put("videoId", videoId)
        })
    }

    /**
     * Frees the player when the view model is destroyed.
     */
    override fun onCleared() {
        releasePlayer()
    }

    suspend fun youtubePlaylistItems(playlistId: String, pageToken: String?): YoutubePageResponse {
        val response = repository.api.youtubePlaylistItems(playlistId, pageToken)
        cacheVideos(response.items)
        return response
    }

    // youtubePage waits in src/pending (HomeViewModel.kt) for api.youtubePage, the related page the
    // YouTube player shows.

    suspend fun saveYoutubeVideo(video: YoutubeVideo) {
        repository.api.postJson("youtube_saved_add", buildJsonObject {
            put("videoId", video.id)
            put("video", AppContainer.json.encodeToJsonElement(YoutubeVideo.serializer(), video))
        })
        incrementRevision()
    }

    suspend fun unsaveYoutubeVideo(videoId: String) {
        repository.api.postJson("youtube_saved_remove", buildJsonObject {
            put("videoId", videoId)
        })
        incrementRevision()
    }

    /**
     * Only a first page (no pageToken) goes into search history. With history ["Cats", "dogs"] and
     * query " cats ", the new list is ["cats", "dogs"]; the query is cut to 120 characters and the
     * list to 12.
     */
    suspend fun searchYoutube(query: String, pageToken: String?): YoutubePageResponse {
        if (pageToken == null) {
            // A new search goes to the front of the search history.
            val trimmed = query.trim().take(120)
            if (trimmed.isNotBlank()) {
                val key = repository.youtubeSearchKey()
                val history = repository.recentYoutubeSearches()
                val normalized = trimmed.trim().take(120)
                val updated = if (normalized.isNotBlank()) {
                    buildList {
                        add(normalized)
                        addAll(history.asSequence().map { it.trim() }.filter { !it.equals(normalized, ignoreCase = true) })
                    }.take(12)
                } else {
                    history.take(12)
                }
                repository.appStorage.putString(key, repository.json.encodeToString(ListSerializer(String.serializer()), updated))
            }
        }
        val response = repository.api.searchYoutube(query, pageToken)
        // Channels are cached before the videos so cacheVideos can fill their channel details from
        // them.
        for (channel in response.channels) {
            channelCache[channel.id] = channel
        }
        cacheVideos(response.items)
        return response
    }

    /**
     * Clears every field of the search form and its results.
     */
    fun resetForm() {
        query.value = ""
        searchText.value = ""
        results.value = emptyList()
        filter.value = ""
        selection.value = null
    }

    suspend fun syncYoutube(): YoutubeSyncResponse {
        val response = repository.api.syncYoutube()
        // Both history and saved videos go into videoCache, so screens can open them by id.
        cacheVideos(response.history.map { it.video } + response.saved.map { it.video })
        // Each watched video where the history left it (YoutubeFieldMapper 16), for the player to resume there.
        youtubeHistory = response.history.associate { it.video.id to YoutubeFieldMapper(16).invoke(it) as YoutubeVideo }
        return response
    }

    /**
     * Unlike logoutLocal, this keeps profiles and the form, shows message as a notice, goes to
     * RENEWAL and does not check closed.
     */
    fun logout(message: String?) {
        connectionJob?.cancel()
        loginJob?.cancel()
        loginJob = null
        releasePlayer()
        playback = null
        error = null
        notice.value = message
        screen = ConnectionState.RENEWAL
    }

    suspend fun youtubeVideo(videoId: String): YoutubeVideoResponse {
        val response = YoutubeDataService.fetchVideo(videoId)
        cacheVideos(listOf(response.video))
        return response
    }

    /**
     * Times are in epoch seconds. The current programme is the first with start <= now < stop, and
     * next is the earliest start after now: at 1000 with 900–1100 and 1100–1200, those are the two
     * in order.
     */
    suspend fun nowAndNext(channelId: String): Pair<Programme?, Programme?> {
        val programmes = epg(channelId)
        val now = System.currentTimeMillis() / 1000L
        val current = programmes.firstOrNull { it.startTs <= now && now < it.stopTs }
        val next = programmes.filter { it.startTs > now }.minByOrNull { it.startTs }
        return Pair(current, next)
    }

    /**
     * Reports on a coroutine, without a return value, so the player never waits for the server.
     */
    fun reportYoutubeProgress(video: YoutubeVideo, position: Int, duration: Int, event: String) {
        viewModelScope.launch {
            repository.reportYoutubeWatch(video, position, duration, event)
            // The library changed: the screens that show the history read it again.
            incrementRevision()
        }
    }

    /**
     * Each channel's guide is cached for the view model's life; a failed fetch is cached as an
     * empty list.
     */
    suspend fun epg(channelId: String): List<Programme> {
        epgCache[channelId]?.let { return it }
        val programmes = runCatching { repository.api.fetchEpg(channelId).programmes }.getOrDefault(emptyList())
        epgCache[channelId] = programmes
        return programmes
    }

    /**
     * Keeps the previous service when the response has none. A pending connection replaces any
     * running poll; success needs ok, a user and no super-admin flag, then loads profiles and
     * stops polling.
     */
    suspend fun handleLogin(response: LoginResponse) {
        service.value = response.service ?: service.value
        if (response.connectionPending) {
            screen = ConnectionState.CONNECTION_PENDING
            connectionJob?.cancel()
            connectionJob = viewModelScope.launch { pollConnection() }
            return
        }
        if (response.ok && response.user != null && !response.superAdmin) {
            loadProfiles()
            connectionJob?.cancel()
            return
        }
        error = "Não foi possível entrar."
    }

    /** Opens a title's details screen over the current one (BrowseScreen takes it from pendingItem). */
    fun selectItem(item: MediaItem) {
        pendingItem.value = item
    }

    fun hasProgress(item: MediaItem): Boolean =
        repository.progressByKey["${item.kind.key}:${item.id}"] != null

    fun isInMyList(item: MediaItem): Boolean =
        repository.myListKeys.contains("${item.kind.key}:${item.id}")

    /**
     * Clears session, player, form, profiles and hero, and shows LOGIN at once; the server-side
     * close runs afterwards on a coroutine.
     */
    fun logoutLocal() {
        // Sign-out runs once at a time: repeated 401 mappings do nothing until logoutAndClose has
        // ended the session and set closed back to false.
        if (closed) return
        closed = true
        connectionJob?.cancel()
        loginJob?.cancel()
        loginJob = null
        releasePlayer()
        playback = null
        resetForm()
        profiles = emptyList()
        currentItem.value = null
        service.value = null
        refreshing = false
        screen = ConnectionState.LOGIN
        viewModelScope.launch { logoutAndClose() }
    }

    /**
     * Returns the existing player for the same URL, so calling again does not restart playback.
     * Otherwise the old player is stopped and released before a new one is built with the live
     * buffer settings.
     */
    fun createPlayer(url: String): ExoPlayer {
        player?.let {
            if (playbackUrl == url) {
                return it
            }
        }
        sessionManager.stop()
        player?.release()
        val source = PlaybackMedia.INSTANCE.sourceFromUrl(url, true)
        val player = PlayerFactory.INSTANCE.build(PlayerConfig(getApplication<Application>(), AppContainer.mediaClient, "IPTVSmartersPlayer", bufferConfig = PlayerBufferConfig.TV_LIVE))
        player.setMediaItem(androidx.media3.common.MediaItem.Builder().setUri(source.url).apply {
            source.mimeType?.let { setMimeType(it) }
        }.build())
        player.playWhenReady = true
        this.player = player
        playbackUrl = url
        playbackSource = source
        alternateTried = false
        liveVariantIndex = 0
        // Every playback error goes to recoverLive with the URL this player was built for.
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                recoverLive(url, error.errorCodeName)
            }
        })
        return player
    }

    /**
     * Starts the one-time session refresh only if none is pending; bootstrap awaits it after a
     * profile is chosen.
     */
    suspend fun loadProfiles() {
        profiles = repository.api.fetchProfiles().profiles
        screen = ConnectionState.PROFILES
        if (loginJob == null) {
            loginJob = viewModelScope.async { ViewModelJobs(this@HomeViewModel).refreshSessionOnce() }
        }
    }

    /** Enters the app with the chosen profile: profile_select, then the catalog for it. */
    fun selectProfile(profile: Profile) {
        // Failures are mapped by errorMessage, which can itself sign out; loading is cleared in
        // every case.
        viewModelScope.launch {
            error = null
            loading = true
            try {
                repository.selectProfile(profile)
                bootstrap()
            } catch (e: Exception) {
                error = errorMessage(e)
            } finally {
                loading = false
            }
        }
    }

    /** Renames the profile and gives it the avatar ("" for the tile); the list comes back. */
    fun renameProfile(profile: Profile, name: String, avatar: String) {
        viewModelScope.launch {
            error = null
            loading = true
            try {
                // The list shown is replaced with the one the server returns after the rename.
                profiles = repository.api.renameProfile(profile.id, name, avatar).profiles
            } catch (e: Exception) {
                error = errorMessage(e)
            } finally {
                loading = false
            }
        }
    }

    /** Deletes the profile (DownloadAction kind 2); the main profile is refused. */
    @Suppress("UNCHECKED_CAST")
    fun deleteProfile(profile: Profile) {
        viewModelScope.launch(block = DownloadAction(this, profile, null, 2) as suspend CoroutineScope.() -> Unit)
    }
}
