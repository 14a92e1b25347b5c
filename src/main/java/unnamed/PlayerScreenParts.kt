package unnamed

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil3.compose.AsyncImage
import com.fenravel.player.chrome.FormatTimeKt.formatTime
import com.fenravel.player.chrome.tv.TvPlayerCardButton
import com.fenravel.player.panels.EpgProgramme
import com.fenravel.player.panels.PlayerQueueItem
import com.fenravel.player.panels.SuggestionVideo
import com.fenravel.tv.data.model.AudioVariant
import com.fenravel.tv.data.model.Episode
import com.fenravel.tv.data.model.Programme
import com.fenravel.tv.data.model.YoutubeVideo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

// The parts PlayerScreen (PlayerScreen.kt) calls that no file of the tree holds: PlayRequest's
// fields under the names the screen reads, the catalog controls built from their decompiled
// lambdas, and the small panels and holders the screen names.

@Suppress("UNCHECKED_CAST")
internal val PlayRequest.suggestions: List<YoutubeVideo> get() = videoSuggestions as List<YoutubeVideo>
internal val PlayRequest.containerExtension: String get() = mediaExtension
internal val PlayRequest.userAgent: String get() = mediaUserAgent
internal val PlayRequest.streamId: Long get() = id
internal val PlayRequest.streamKey: Long get() = id
internal val PlayRequest.hasNextEpisode: Boolean get() = hasNextInQueue()

@Suppress("UNCHECKED_CAST")
internal val PlayRequest.episodes: List<Episode> get() = queue as List<Episode>
internal val PlayRequest.episodeIndex: Int get() = queueIndex

@Suppress("UNCHECKED_CAST")
internal val PlayRequest.qualities: List<Int> get() = videoQualityHeights as List<Int>
internal val PlayRequest.autoplayNext: Boolean get() = youtubeAutoplayEnabled
internal val PlayRequest.audioLanguage: String get() = selectedAudio

// PlayRequest carries no resume key, logo or cast: the screen's own fallbacks apply.
internal val PlayRequest.resumeKey: String get() = ""
internal val PlayRequest.logo: String get() = ""
internal val PlayRequest.cast: List<String> get() = emptyList()
// What the YouTube chrome reads for its "Buscando sugestões…": the related videos still loading.
internal val PlayRequest.isSaved: Boolean get() = videoSuggestionsLoading

/** An episode as the episodes panel lists it. */
internal fun Episode.toPanelEpisode(): PlayerQueueItem = object : PlayerQueueItem {
    override fun getId() = this@toPanelEpisode.id
    override fun getTitle() = this@toPanelEpisode.title
    override fun getSeason() = this@toPanelEpisode.season
    override fun getEpisodeNum() = this@toPanelEpisode.episodeNum
    override fun getMinutes() = this@toPanelEpisode.getMinutes()
}

/** A guide programme as the programme guide panel lists it. */
internal fun Programme.toEpgProgramme(): EpgProgramme = object : EpgProgramme {
    override fun getStartTs() = this@toEpgProgramme.startTs
    override fun getStopTs() = this@toEpgProgramme.stopTs
    override fun getTitle() = this@toEpgProgramme.title
    override fun getDesc() = this@toEpgProgramme.desc
}

/** A YouTube video as the suggestions panel shows it. */
class SuggestionItem(val video: YoutubeVideo) : SuggestionVideo {
    override fun getId() = video.id
    override fun getTitle() = video.title
    override fun getChannelTitle() = video.channelTitle
    override fun isLive() = video.isLive
    override fun getDurationSeconds() = video.durationSeconds
    override fun getThumbnail() = video.thumbnail
}

/** Lends a shared player (live channels) to the screen's PlayerView and takes it back. */
interface PlayerViewBinder {
    fun attach(view: PlayerView, player: Player)

    fun release(view: PlayerView)
}

/** The PlayerView the screen shows its player in. */
class PlayerViewHolder {
    var view: PlayerView? = null

    fun attach(view: PlayerView) {
        this.view = view
    }
}

/** A YouTube video moves on to the next one by itself only off live, with a next video, when on. */
fun shouldAutoplayNext(isLive: Boolean, hasNext: Boolean, autoplay: Boolean): Boolean = !isLive && hasNext && autoplay

/** The dark band behind the YouTube chrome's top and bottom bars. */
fun Modifier.chromeBar(): Modifier = background(Color(0x8C07090C))

/** Does nothing: the key handlers' action for a key that has none. */
@JvmField
val NoOpAction: () -> Unit = {}

/** The title's logo over the paused player, when it has one. */
@Composable
fun ContentLogo(url: String) {
    if (url.isNotBlank()) AsyncImage(url, null, AppContainer.current(), Modifier.height(72.dp))
}

/** The audio version panel: dubbed or subtitled, the current one marked. */
@Composable
fun AudioTrackPanel(current: String, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    BackHandler(onBack = onDismiss)
    val first = remember { FocusRequester() }
    SidePanel("Versão") {
        listOf("dubbed" to "Dublado", "subtitled" to "Legendado").forEachIndexed { index, (audio, label) ->
            TvPlayerCardButton(label, audio == current, if (index == 0) Modifier.fillMaxWidth().focusRequester(first) else Modifier.fillMaxWidth()) { onSelect(audio) }
        }
    }
    LaunchedEffect(Unit) { runCatching { first.requestFocus() } }
}

/** The title's description and cast. */
@Composable
fun InfoPanel(description: String, cast: List<String>, loadCastPhoto: suspend (String) -> String?, onToast: (String) -> Unit, onDismiss: () -> Unit) {
    BackHandler(onBack = onDismiss)
    val focus = remember { FocusRequester() }
    SidePanel("Descrição") {
        Text(description.ifBlank { "Sem descrição." }, Modifier.focusRequester(focus).focusable(), color = PlayerColors.textSecondary, fontSize = 15.sp, lineHeight = 21.sp)
        if (cast.isNotEmpty()) Text("Elenco: " + cast.joinToString(", "), color = PlayerColors.textSecondary, fontSize = 14.sp)
    }
    LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
}

@Composable
internal fun SidePanel(title: String, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(PlayerColors.scrim70), contentAlignment = Alignment.CenterEnd) {
        Column(
            Modifier.width(420.dp).fillMaxSize().background(PlayerColors.surfaceRaised).padding(horizontal = 22.dp, vertical = 27.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(title, color = PlayerColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            content()
        }
    }
}

/**
 * The catalog player's controls: the focusable timeline with the time, and a row of buttons —
 * play/pause, 10 s back and forward, quality, next episode, episodes, programme guide (live),
 * the audio version, suggestions, description and My List. The buttons are the decompiled
 * lambdas of PlayerScreen.kt's CatalogSmartTvControls; each moves focus along the row with
 * left/right (PlayerKeyHandler) and up to the timeline.
 */
@Composable
fun BoxScope.CatalogSmartTvControls(
    request: PlayRequest,
    isPlaying: Boolean,
    positionMs: Long,
    bufferedMs: Long,
    durationMs: Long,
    primaryFocus: FocusRequester,
    secondaryFocus: FocusRequester,
    selectedQuality: Int?,
    playingHeight: Int,
    isFavorite: Boolean,
    onPlayPause: () -> Unit,
    onSeek: (Long) -> Unit,
    onNext: () -> Unit,
    onEpisodes: () -> Unit,
    onEpg: () -> Unit,
    onQuality: () -> Unit,
    onAudio: () -> Unit,
    onSuggestions: () -> Unit,
    onInfo: () -> Unit,
    onOpenSubtitles: (() -> Unit)?,
    onToggleFavorite: (() -> Unit)?,
    onInteraction: () -> Unit,
    onLock: () -> Unit,
    onChannels: () -> Unit = onEpg,
) {
    val rewindFocus = remember { FocusRequester() }
    val forwardFocus = remember { FocusRequester() }
    val qualityFocus = remember { FocusRequester() }
    val pillFocus = remember { List(7) { FocusRequester() } }
    val saveFocus = remember { FocusRequester() }
    val lockFocus = remember { FocusRequester() }
    @Suppress("UNCHECKED_CAST")
    val versions = (request.audioVariants as List<AudioVariant>).map { it.audio }.distinct().size > 1
    // Which pills show (CatalogControlsContent kinds 0-6): channel and guide on live, next episode
    // and episodes for a series queue, the version with two audio versions, suggestions when there
    // are some, the description always.
    val pills = listOf(
        request.isLive && request.epgChannelId != null,
        request.hasNextEpisode,
        request.episodes.isNotEmpty(),
        request.isLive && request.epgChannelId != null,
        versions,
        request.suggestions.isNotEmpty(),
        true,
    )
    val onPill = listOf(onChannels, onNext, onEpisodes, onEpg, onAudio, onSuggestions, onInfo)
    val order = buildList {
        add(primaryFocus)
        if (!request.isLive) addAll(listOf(rewindFocus, forwardFocus))
        if (request.qualities.isNotEmpty()) add(qualityFocus)
        pills.forEachIndexed { kind, shown -> if (shown) add(pillFocus[kind]) }
        if (onToggleFavorite != null) add(saveFocus)
        add(lockFocus)
    }
    val seek = { offset: Long -> onInteraction(); onSeek(offset) }
    val interact = BackAction { onInteraction() }
    Column(
        Modifier.align(Alignment.BottomStart).fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xCC07090C))))
            .padding(start = 48.dp, end = 48.dp, top = 24.dp, bottom = 27.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SmartTvFocusableTimeline(
                positionMs, bufferedMs, durationMs, request.isLive, secondaryFocus,
                { forward: Boolean -> seek(if (forward) 10_000L else -10_000L) },
                // Up and down on a channel's timeline open the channel list.
                onInteraction, { if (request.isLive) onChannels() else runCatching { primaryFocus.requestFocus() } }, onQuality, Modifier.weight(1f),
            )
            Text(
                if (request.isLive) "AO VIVO" else formatTime(positionMs) + " / " + formatTime(durationMs),
                Modifier.padding(start = 20.dp), color = PlayerColors.textPrimary, fontSize = 15.sp,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Control(1111334845, PlayerControlsContent(isPlaying, primaryFocus, BackAction { onPlayPause() }, order, interact, request, secondaryFocus, 0))
            if (!request.isLive) {
                Control(1821321474, PlayerControlsContent2(rewindFocus, seek, order, interact, request, secondaryFocus, 0))
                Control(1192827307, PlayerControlsContent2(forwardFocus, seek, order, interact, request, secondaryFocus, 1))
            }
            if (request.qualities.isNotEmpty()) {
                Control(-449243832, QualityMenuContent(qualityFocus, BackAction { onQuality() }, selectedQuality, playingHeight, order, interact, request, secondaryFocus))
            }
            pills.forEachIndexed { kind, shown ->
                if (shown) Control(1168460996 + kind, CatalogControlsContent(pillFocus[kind], BackAction { onPill[kind]() }, order, interact, request, secondaryFocus, kind))
            }
            if (onToggleFavorite != null) {
                Control(-574596445, PlayerControlsContent(isFavorite, saveFocus, BackAction { onToggleFavorite() }, order, interact, request, secondaryFocus, 1))
            }
            // Locks the screen (PlayerLockOverlay), which nothing else in the tree starts.
            TvButtonsKt.TvPlayerPill(
                PlayerIcons.lock, "Bloquear tela",
                ComposeModifier.of(Modifier.focusRequester(lockFocus).onPreviewKeyEvent(newRecoveryState(order, onInteraction, onInteraction, NoOpAction, secondaryFocus, lockFocus))),
                BackAction { onLock() }, currentComposer, 0,
            )
        }
    }
}

/** One of the controls' decompiled lambdas, composed in its own group as the compiler would. */
@Composable
private fun RowScope.Control(key: Int, body: Any) {
    rememberComposableLambda(key, true, body).invoke(this, currentComposer, 1)
}

/**
 * The player over the playback the view model holds: progress goes to the view model
 * (YoutubeLambda kind 0), the next or a chosen episode plays through playEpisode, and back leaves.
 */
@Composable
fun PlaybackScreen(viewModel: HomeViewModel, request: PlayRequest) {
    val jobs = remember(viewModel) { ViewModelJobs(viewModel) }
    val playEpisode = { index: Int ->
        val series = viewModel.repository.findItem(MediaKind.SERIES, request.id)
        if (series != null && index in request.episodes.indices) viewModel.playEpisode(series, request.episodes, index, 0L) else viewModel.playback = null
    }
    // A channel plays on the view model's player (ForwardingLambda 7: createPlayer), which recovers
    // it (recoverLive); the channel keys and the channel panel move within the chosen category.
    val live = request.isLive
    val categories = remember(viewModel.myListVersion.value) { if (live) liveCategories(viewModel.repository) else emptyList() }
    val category = remember { mutableStateOf(viewModel.repository.findItem(MediaKind.LIVE, request.id)?.categoryId ?: "") }
    if (live) LaunchedEffect(categories, block = TvSuspendLambda(categories, category, null, 0) as suspend CoroutineScope.() -> Unit)
    val channels = { categories.firstOrNull { it.categoryId == category.value }?.items.orEmpty() }
    var liveQuality by remember(request.id) { mutableStateOf<Int?>(null) }
    @Suppress("UNCHECKED_CAST")
    PlayerScreen(
        request = request,
        playerFactory = if (live) ForwardingLambda(1, viewModel, HomeViewModel::class.java, "createPlayer", "createPlayer(Ljava/lang/String;)Landroidx/media3/exoplayer/ExoPlayer;", 0, 0, 7) as (String) -> ExoPlayer else null,
        playerViewHost = if (live) SharedPlayerView else null,
        // The live quality is the variant of that height (ForwardingLambda 6), a new stream.
        selectedQuality = liveQuality,
        applyQuality = if (live) { _, _, _ -> } else null,
        onQualityChange = if (live) { height -> liveQuality = height; (ForwardingLambda(1, viewModel, HomeViewModel::class.java, "switchLiveQuality", "switchLiveQuality(Ljava/lang/Integer;)Z", 0, 0, 6) as (Int?) -> Boolean)(height) } else null,
        loadNowAndNext = if (live) { id: String -> viewModel.nowAndNext(id) } else null,
        onChannelKey = if (live) channelKeys(false, channels, { request.id }, { viewModel.play(it) }) { } else null,
        channelPanel = if (live) { dismiss -> ChannelPanel(categories, category, request.id, { viewModel.play(it); dismiss() }, dismiss) } else null,
        canRecoverLive = if (live) { { viewModel.recoverLive(viewModel.playbackUrl ?: "", "startup_timeout") } } else null,
        onProgress = YoutubeLambda(viewModel, request, 0) as (Long, Long) -> Unit,
        onNextEpisode = { finished ->
            if (finished) request.currentEpisode?.let { viewModel.repository.markEpisodeWatched(request.id, it) }
            playEpisode(request.episodeIndex + 1)
        },
        onEpisodeSelected = { index -> playEpisode(index) },
        loadIntroSegments = { runCatching { jobs.introSegments(it) }.getOrNull() },
        loadEpg = { viewModel.epg(it) },
        onPlaybackFailed = null,
        onBack = { viewModel.playback = null },
    )
}

/** A title watched to its end leaves continue watching; without the network it stays there. */
suspend fun clearFinishedProgress(repository: ContentRepository, kind: MediaKind, id: Long) {
    try {
        repository.clearProgress(kind, id)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("FenravelTvPlayback", "progress_clear failed", e)
    }
}

/**
 * The browse screens, with the player over them while the view model holds a playback: they stay
 * as they were under it, hidden, and leaving the player gives focus back to the title or button
 * that started it ([ReturnFocus]).
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BrowseWithPlayer(viewModel: HomeViewModel) {
    val playback = viewModel.playback
    val opener = remember { mutableStateOf<FocusRequester?>(null) }
    // Under the player the browse screens are hidden and focus does not enter them.
    Box(
        (if (playback == null) Modifier else Modifier.clearAndSetSemantics { })
            .focusProperties { enter = { if (viewModel.playback != null) FocusRequester.Cancel else FocusRequester.Default } }
            .focusGroup(),
    ) { BrowseScreen(viewModel) }
    if (playback != null) PlaybackScreen(viewModel, playback)
    LaunchedEffect(playback != null) {
        if (playback != null) {
            opener.value = ReturnFocus.last
        } else {
            runCatching { opener.value?.requestFocus() }
            opener.value = null
        }
    }
}
