package unnamed

import android.content.ComponentName
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.focusGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.BackHandler
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.fenravel.player.chrome.tv.TvPlayerCardButton
import com.fenravel.tv.core.player.YoutubePlaybackService
import com.fenravel.tv.data.model.YoutubeAudioTrack
import com.fenravel.tv.data.model.YoutubeCaptionCue
import com.fenravel.tv.data.model.YoutubeCaptionTrack
import com.fenravel.tv.data.model.YoutubePlaybackResponse
import com.fenravel.tv.data.model.YoutubeVideo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// The YouTube player (YoutubeTvPlayer): a video plays in the app's YoutubePlaybackService through a
// MediaController, shown by PlayerScreen with the YouTube chrome; and the pieces it runs that no
// file of the tree holds.

/**
 * Plays videoId: its streams, details, related videos and comments load (loadYoutubeDetails), the
 * controller of YoutubePlaybackService takes the video at its resume position (PlayYoutubeVideo)
 * and leaving reports the progress and stops the service (PlaybackStopEffect). The videos of
 * queue come first among the suggestions; a suggestion chosen, or the next one at the end with
 * autoplay on, plays through onVideoClick. onSave opens the hub's playlist picker, which holds the
 * player's keys while pickerOpen; focus comes back through focus when it closes.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun YoutubeTvPlayer(
    viewModel: HomeViewModel,
    videoId: String,
    queue: List<YoutubeVideo>,
    onVideoClick: ChannelCallback,
    onChannelClick: ChannelCallback,
    onSave: ((YoutubeVideo) -> Unit)?,
    focus: FocusRequester? = null,
    pickerOpen: Boolean = false,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loadFailed = remember(videoId) { mutableStateOf(false) }
    val video = remember(videoId) { mutableStateOf<YoutubeVideo?>(null) }
    val playback = remember(videoId) { mutableStateOf<YoutubePlaybackResponse?>(null) }
    val related = remember(videoId) { mutableStateOf<List<YoutubeVideo>>(emptyList()) }
    val relatedLoading = remember(videoId) { mutableStateOf(true) }
    val retry = remember(videoId) { mutableIntStateOf(0) }
    LaunchedEffect(videoId, retry.intValue) { loadYoutubeDetails(viewModel, videoId, loadFailed, video, playback, related, relatedLoading) }

    // Connecting the controller binds the service; the host hands the session over.
    var controller by remember { mutableStateOf<MediaController?>(null) }
    DisposableEffect(Unit) {
        val token = SessionToken(context, ComponentName(context, YoutubePlaybackService::class.java))
        val future = MediaController.Builder(context, token).buildAsync()
        future.addListener({ controller = runCatching { future.get() }.getOrNull() }, ContextCompat.getMainExecutor(context))
        onDispose { MediaController.releaseFuture(future) }
    }
    // A position to start at that wins over the video's saved one (a reload keeps its place).
    val positionMs = remember(videoId) { mutableStateOf<Long?>(null) }
    val autoplay = remember { mutableStateOf(true) }
    val selectedQuality = remember { mutableStateOf<Int?>(null) }
    val qualityLoading = remember { mutableStateOf(false) }
    val audioTrack = remember(videoId) { mutableStateOf<YoutubeAudioTrack?>(null) }
    val audioLoading = remember(videoId) { mutableStateOf(false) }
    val message = remember(videoId) { mutableStateOf<String?>(null) }
    val captionTrack = remember(videoId) { mutableStateOf<YoutubeCaptionTrack?>(null) }
    val cues = remember(videoId) { mutableStateOf<List<*>>(emptyList<YoutubeCaptionCue>()) }
    val caption = remember(videoId) { mutableStateOf("") }
    var showTracks by remember { mutableStateOf(false) }
    var sharing by remember { mutableStateOf(false) }
    val saved = remember(videoId) { mutableStateOf(false) }

    val current = video.value
    val response = playback.value
    val player = controller
    if (loadFailed.value) {
        PlaybackIssueCard(false, true, { loadFailed.value = false; video.value = null; retry.intValue++ }, onBack, Modifier)
        BackHandler(onBack = onBack)
        return
    }
    if (current == null || response == null || player == null) {
        Box(Modifier.fillMaxSize().background(Color.Black)) { BufferingSpinner(Modifier.align(Alignment.Center)) }
        BackHandler(onBack = onBack)
        return
    }
    LaunchedEffect(player, current.id, response.manifestUrl) {
        @Suppress("UNCHECKED_CAST")
        (PlayYoutubeVideo(current, player, positionMs, playback, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    DisposableEffect(player, current.id) { PlaybackStopEffect(player, current, viewModel, "tv_player", context) }
    // The video's volume by its loudness (TvSuspendLambda 6).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(player, current.id, current.loudnessDb, block = TvSuspendLambda(current, player, null, 6) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(captionTrack.value) {
        CaptionLoader(viewModel, mutableStateOf(""), mutableStateOf(emptyMap()), mutableStateOf(false), mutableStateOf(false))
            .loadCaptions(captionTrack, cues, caption)
    }
    // The cue at the player's position, four times a second.
    LaunchedEffect(cues.value, player) {
        @Suppress("UNCHECKED_CAST")
        val list = cues.value as List<YoutubeCaptionCue>
        while (list.isNotEmpty()) {
            val at = player.currentPosition
            caption.value = list.lastOrNull { it.startMs <= at && at < it.startMs + it.durationMs }?.text.orEmpty()
            delay(250L)
        }
        caption.value = ""
    }
    LaunchedEffect(videoId, viewModel.youtubeVersion.value) { YoutubeSuspendLambda(viewModel, videoId, saved).invoke(this) }

    val suggestions = (queue.dropWhile { it.id != videoId }.drop(1) + related.value).distinctBy { it.id }.filter { it.id != videoId }
    val request = PlayRequest(
        response.manifestUrl, current.title, current.channelTitle, current.description, false, MediaKind.MOVIE, 0L, 0L,
        "mpd", autoplay.value, current.id, response.fallbackUrl, response.qualities.map { it.height }.filter { it > 0 }.distinct().sortedDescending(),
        null, null, suggestions, relatedLoading.value, current.comments, null, 0, null, null, 0x1E28000,
    )
    // The chosen quality goes to the player again once the player or the stream changes.
    LaunchedEffect(player, selectedQuality.value, response.manifestUrl) {
        @Suppress("UNCHECKED_CAST")
        (MediaSuspendTask(null, request, player, selectedQuality.value, null, 3) as suspend CoroutineScope.() -> Unit)(this)
    }
    val onQuality = YoutubePlaybackAction(
        selectedQuality.value, null, request, null, player, scope, qualityLoading, mutableStateOf(true), mutableStateOf(false), selectedQuality, message,
    )
    val onAudio = YoutubePlaybackAction(player, scope, audioLoading, audioTrack, mutableStateOf<Any?>(null), viewModel, current, selectedQuality, message, positionMs, playback)
    // The D-pad keeps focus in the player, its panels and dialogs while it shows; the playlist
    // picker over it takes focus.
    Box(Modifier.fillMaxSize().then(focus?.let { Modifier.focusRequester(it) } ?: Modifier).focusProperties { exit = { if (pickerOpen || it == FocusDirection.Enter) FocusRequester.Default else FocusRequester.Cancel } }.focusGroup()) {
        PlayerScreen(
            request = request,
            onProgress = { _, _ -> },
            player = player,
            onPlaybackFailed = null,
            onQualityChange = { height -> onQuality.invoke(height) },
            onPlaySuggestion = { onVideoClick.invoke(it.id) },
            selectedQuality = selectedQuality.value,
            applyQuality = { _, _, _ -> },
            caption = caption.value,
            unavailableLabel = captionTrack.value?.languageName ?: "Desativadas",
            onShowDetails = { showTracks = true },
            isExternalOverlayVisible = showTracks || sharing || pickerOpen,
            onOpenSubtitles = if (current.channelId.isNotBlank()) ({ onChannelClick.invoke(current.channelId) }) else null,
            onOpenDetails = { autoplay.value = !autoplay.value },
            isFavorite = saved.value,
            onToggleFavorite = onSave?.let { save -> { save(current) } },
            onShare = { sharing = true },
            loadReplies = { token -> viewModel.youtubeComments(token) },
            onBack = onBack,
        )
        if (showTracks) {
            YoutubeTracksPanel(
                current, captionTrack.value, audioTrack.value, audioLoading.value,
                { track -> captionTrack.value = track; showTracks = false },
                { track -> onAudio.invoke(track); showTracks = false },
                { showTracks = false },
            )
        }
        if (sharing) {
            BackHandler { sharing = false }
            val dialog = remember { mutableStateOf<Any?>(true) }
            // The dialog holds the keys: focus goes to its "Fechar" and stays in it.
            val dialogFocus = remember { FocusRequester() }
            LaunchedEffect(dialog.value) { if (dialog.value == null) sharing = false else runCatching { dialogFocus.requestFocus() } }
            Box(Modifier.fillMaxSize().background(PlayerColors.scrim70).focusRequester(dialogFocus).focusProperties { exit = { FocusRequester.Cancel } }.focusGroup(), contentAlignment = Alignment.Center) {
                @Suppress("UNCHECKED_CAST")
                (YoutubeLambda(current, dialog, 1) as @Composable () -> Unit)()
            }
        }
        message.value?.let { text ->
            LaunchedEffect(text) { delay(3000L); message.value = null }
            Text(text, Modifier.align(Alignment.TopCenter).width(480.dp), color = PlayerColors.textPrimary, fontSize = 14.sp)
        }
    }
    BackHandler(showTracks) { showTracks = false }
}

/** The caption tracks ("Desativadas" or one) and the audio tracks of a video, chosen with OK. */
@Composable
fun YoutubeTracksPanel(
    video: YoutubeVideo,
    caption: YoutubeCaptionTrack?,
    audio: YoutubeAudioTrack?,
    audioLoading: Boolean,
    onCaption: (YoutubeCaptionTrack?) -> Unit,
    onAudio: (YoutubeAudioTrack) -> Unit,
    onDismiss: () -> Unit,
) {
    val first = remember { FocusRequester() }
    SidePanel("Legendas e áudio") {
        TvPlayerCardButton("Legendas desativadas", caption == null, Modifier.fillMaxWidth().focusRequester(first)) { onCaption(null) }
        video.captionTracks.forEach { track ->
            TvPlayerCardButton("Legendas: " + track.languageName, caption == track, Modifier.fillMaxWidth()) { onCaption(track) }
        }
        // The playing track is the chosen one, else the video's default.
        val playing = audio ?: video.audioTracks.firstOrNull { it.isDefault }
        video.audioTracks.forEach { track ->
            TvPlayerCardButton("Áudio: " + track.displayName, track.id == playing?.id, Modifier.fillMaxWidth(), enabled = !audioLoading) { onAudio(track) }
        }
        TvPlayerCardButton("Fechar", false, Modifier.fillMaxWidth(), onClick = onDismiss)
    }
    LaunchedEffect(Unit) { runCatching { first.requestFocus() } }
}

/**
 * Another audio track (YoutubePlaybackAction 1): the streams are asked again with it and the
 * player takes them where it was; a failure keeps what plays and says so.
 */
class YoutubeAudioTrackLoader(
    private val viewModel: HomeViewModel,
    private val video: YoutubeVideo,
    private val track: YoutubeAudioTrack?,
    private val startPosition: Long,
    private val selectedQuality: MutableState<Int?>,
    private val errorMessage: MutableState<String?>,
    private val positionState: MutableState<Long?>,
    private val trackState: MutableState<YoutubeAudioTrack?>,
    private val playbackState: MutableState<YoutubePlaybackResponse?>,
    private val options: MutableState<Any?>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.youtubeStreams(video.id, track?.id, null)
            positionState.value = startPosition
            trackState.value = track
            playbackState.value = response
            // The new streams hold every height again; the chosen one stays, and goes to the player anew.
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorMessage.value = "Não foi possível trocar o áudio agora."
        } finally {
            loading.value = false
        }
    }
}

object YoutubeRecommendations {
    /** The related videos, then the contextual ones, each once, without the video itself or shorts and live streams. */
    fun merge(videoId: String, related: List<YoutubeVideo>, contextual: List<YoutubeVideo>): List<YoutubeVideo> =
        (related + contextual).filter { it.id != videoId && !it.isShort && !it.isLive }.distinctBy { it.id }.take(24)
}

