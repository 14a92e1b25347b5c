package unnamed

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.fenravel.player.core.media.PlaybackMedia
import com.fenravel.player.input.DpadInputHandler
import com.fenravel.player.model.IntroSegmentsResponse
import com.fenravel.player.model.PlaybackSegmentKind
import com.fenravel.player.panels.TvEpgPanel
import com.fenravel.player.panels.TvEpisodesPanel
import com.fenravel.player.panels.TvQualityPanel
import com.fenravel.player.panels.TvSuggestionsPanel
import com.fenravel.player.policies.PlaybackOverlayPolicy
import com.fenravel.player.policies.PlaybackUiPolicy
import com.fenravel.tv.data.model.Episode
import com.fenravel.tv.data.model.Programme
import com.fenravel.tv.data.model.YoutubeVideo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PlayerScreen(
    request: PlayRequest,
    onProgress: (Long, Long) -> Unit,
    onNextEpisode: (Boolean) -> Unit = {},
    onEpisodeSelected: (Int) -> Unit = {},
    loadIntroSegments: suspend (PlayRequest) -> IntroSegmentsResponse? = { null },
    loadCurrentProgramme: suspend (PlayRequest) -> Programme? = { null },
    loadEpg: suspend (String) -> List<Programme> = { emptyList() },
    loadCastPhoto: suspend (String) -> String? = { null },
    player: Player? = null,
    playerFactory: ((String) -> ExoPlayer)? = null,
    playerViewHost: PlayerViewHost? = null,
    onPlaybackFailed: (() -> Unit)?,
    onQualityChange: ((Int?) -> Unit)? = null,
    onAudioSelected: ((String, Long) -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onPlaybackEnded: (() -> Unit)? = null,
    onPlaySuggestion: (YoutubeVideo) -> Unit = {},
    onOpenDetails: ((PlayRequest) -> Unit)? = null,
    selectedQuality: Int? = null,
    applyQuality: ((PlayRequest, Player, Int?) -> Unit)? = null,
    caption: String = "",
    unavailableLabel: String = "Indispon\u00edveis",
    onShowDetails: (() -> Unit)? = null,
    isExternalOverlayVisible: Boolean = false,
    onOpenSubtitles: (() -> Unit)? = null,
    isFavorite: Boolean = false,
    onToggleFavorite: (() -> Unit)? = null,
    onShare: (() -> Unit)? = null,
    onBack: () -> Unit,
) {
    val suggestions = request.suggestions
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Live channels reuse a shared player when the host provides one
    val useSharedPlayer = player == null && request.isLive && playerFactory != null && playerViewHost != null
    // Keyed on the URL and the supplied player, so a new URL builds a new player. A
    // caller-supplied player always wins over the shared factory and a locally built one.
    val activePlayer: Player = remember(request.url, player) {
        if (player == null) {
            if (useSharedPlayer) {
                playerFactory!!(request.url)
            } else {
                val isLive = request.isLive
                val userAgent = request.userAgent
                // A blank user agent falls back to a fixed default.
                val exoPlayer = buildExoPlayer(context, if (userAgent.isBlank()) "IPTVSmartersPlayer" else userAgent, isLive)
                val source = PlaybackMedia.source(request.url, request.containerExtension, request.isLive)
                val builder = MediaItem.Builder().setUri(source.url)
                val mimeType = source.mimeType
                if (mimeType != null) {
                    builder.setMimeType(mimeType)
                }
                // The start position goes in with the media item, so resume starts there without a
                // separate seek after preparing.
                exoPlayer.setMediaItem(builder.build(), request.startPositionMs)
                exoPlayer.playWhenReady = true
                exoPlayer
            }
        } else {
            player
        }
    }
    val playerViewHolder = remember(activePlayer) { PlayerViewHolder() }
    // Resume key precedence: an explicit resumeKey, then "live:" plus the stream id for live, then
    // the URL.
    val progressKey = request.resumeKey.ifBlank {
        if (request.isLive) "live:" + request.streamId else request.url
    }

    // Keyed by progressKey rather than URL, so the choice survives a URL change that keeps the
    // same resume key.
    var localQuality by remember(progressKey) { mutableStateOf<Int?>(null) }
    // When the caller supplies applyQuality, it also owns the selection through selectedQuality.
    // Otherwise the choice lives in localQuality.
    val effectiveQuality = if (applyQuality != null) selectedQuality else localQuality
    var detectedHeight by remember(request.url) { mutableIntStateOf(0) }
    var isChangingQuality by remember(progressKey) { mutableStateOf(false) }
    var toastMessage by remember(progressKey) { mutableStateOf<String?>(null) }
    var showInfo by remember(request.url) { mutableStateOf(false) }
    var seekStepCount by remember(request.url) { mutableIntStateOf(0) }
    var seekDirection by remember(request.url) { mutableIntStateOf(0) }
    var seekAnchorMs by remember(request.url) { mutableStateOf(0L) }
    var osdHint by remember(request.url) { mutableStateOf<String?>(null) }

    DisposableEffect(activePlayer, effectiveQuality, request.url) {
        val listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                detectedHeight = videoSize.height
            }
        }
        activePlayer.addListener(listener)
        if (applyQuality == null) {
            // Without a caller-side applyQuality, the quality caps only video height, and null
            // lifts the cap. The listener and these parameters are reapplied whenever the quality
            // or URL changes.
            activePlayer.trackSelectionParameters = activePlayer.trackSelectionParameters
                .buildUpon()
                .setMaxVideoSize(Int.MAX_VALUE, effectiveQuality ?: Int.MAX_VALUE)
                .build()
        }
        onDispose { activePlayer.removeListener(listener) }
    }

    LaunchedEffect(activePlayer, effectiveQuality, request.url) {
        applyQuality?.invoke(request, activePlayer, effectiveQuality)
    }

    // A new message re-keys this effect and restarts the 3-second timer.
    LaunchedEffect(toastMessage) {
        if (toastMessage != null) {
            delay(3000L)
            toastMessage = null
        }
    }

    // These start from the player's current state because a shared or passed-in player may already
    // be playing. The listener only reports later changes.
    var isPlaying by remember(request.url) { mutableStateOf(activePlayer.isPlaying) }
    var pausedByUser by remember(request.url) { mutableStateOf(!activePlayer.playWhenReady) }
    var playbackState by remember(request.url) { mutableStateOf(activePlayer.playbackState) }
    var hasStartedPlayback by remember(request.url) {
        mutableStateOf(activePlayer.isPlaying || activePlayer.playbackState == Player.STATE_READY)
    }
    var hasPlayerError by remember(request.url) { mutableStateOf(activePlayer.playerError != null) }
    // Also keyed by streamKey, so switching streams at the same URL clears a pending recovery.
    var isRecovering by remember(request.url, request.streamKey) { mutableStateOf(false) }
    var retriedOnce by remember(request.url) { mutableStateOf(false) }
    var stallDetected by remember(request.url) { mutableStateOf(false) }
    var hasLoadError by remember(request.url) { mutableStateOf(false) }
    var retryCount by remember(request.url) { mutableStateOf(0) }
    var isEnded by remember(request.url) { mutableStateOf(activePlayer.playbackState == Player.STATE_ENDED) }
    // Unknown duration and position are negative in Media3, so they are clamped to 0 for display
    // and progress.
    var positionMs by remember(request.url) { mutableStateOf(activePlayer.currentPosition.coerceAtLeast(0L)) }
    var durationMs by remember(request.url) { mutableStateOf(activePlayer.duration.coerceAtLeast(0L)) }
    var bufferedMs by remember(request.url) { mutableStateOf(activePlayer.bufferedPosition.coerceAtLeast(0L)) }
    var overlayVisible by remember(request.url) { mutableStateOf(true) }
    // Panel flags are not keyed by URL, so an open panel stays open across a URL change.
    var showEpisodes by remember { mutableStateOf(false) }
    var showEpg by remember { mutableStateOf(false) }
    var showQuality by remember { mutableStateOf(false) }
    var showAudio by remember { mutableStateOf(false) }
    var showSuggestions by remember { mutableStateOf(false) }
    // An overlay shown by the caller counts as a panel, blocking D-pad handling, auto-hide and
    // focus moves.
    val anyPanelOpen = showEpisodes || showEpg || showQuality || showAudio || showSuggestions || showInfo ||
        isExternalOverlayVisible
    var lastInteractionAt by remember { mutableStateOf(System.currentTimeMillis()) }
    var nextCountdown by remember(request.url) { mutableStateOf<Int?>(null) }
    var introSegments by remember(request.url) { mutableStateOf(IntroSegmentsResponse()) }
    var currentProgramme by remember(request.url) { mutableStateOf<Programme?>(null) }

    val hasError = hasPlayerError || hasLoadError
    val isLoading = PlaybackUiPolicy.isLoading(playbackState, hasStartedPlayback, hasError)
    val rootFocus = remember { FocusRequester() }
    val primaryFocus = remember { FocusRequester() }
    val secondaryFocus = remember { FocusRequester() }
    val skipFocus = remember { FocusRequester() }
    val nextEpisodeFocus = remember { FocusRequester() }

    // Skip segments never apply to live streams.
    val skip = if (request.isLive) null else introSegments.skipAt(positionMs, durationMs)
    val overlay = PlaybackOverlayPolicy.overlay(skip?.kind, nextCountdown != null, anyPanelOpen)
    val showCreditsNext = request.hasNextEpisode && skip?.kind == PlaybackSegmentKind.CREDITS
    val nextVideo = suggestions.firstOrNull()
    // nearEnd needs a suggestion to exist; without one, the end of a video does not pin the
    // overlay.
    val nearEnd = nextVideo != null && isNearEnd(durationMs, positionMs, request.isLive)
    val canAutoplayVideo = request.isYoutube && !request.isLive && nextVideo != null
    // Episodes always auto-advance. YouTube does so only when shouldAutoplayNext agrees.
    val autoAdvance = request.hasNextEpisode ||
        (request.isYoutube && shouldAutoplayNext(request.isLive, nextVideo != null, request.autoplayNext))

    LaunchedEffect(request.url) {
        loadIntroSegments(request)?.let { introSegments = it }
    }

    // Mirrors the player's state into the screen and saves progress when leaving
    DisposableEffect(activePlayer, autoAdvance, canAutoplayVideo) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
                if (playing) {
                    hasStartedPlayback = true
                    hasLoadError = false
                }
            }

            // A pause from any source, including outside this screen, reveals the overlay and
            // restarts the idle timer.
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                pausedByUser = !playWhenReady
                if (!playWhenReady) {
                    overlayVisible = true
                    lastInteractionAt = System.currentTimeMillis()
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                playbackState = state
                if (state == Player.STATE_READY) {
                    hasStartedPlayback = true
                    isRecovering = false
                    stallDetected = false
                }
                isEnded = state == Player.STATE_ENDED
                // A YouTube video with a next suggestion is not passed to onPlaybackEnded here;
                // the end-of-video countdown effect handles it instead.
                if (state == Player.STATE_ENDED && autoAdvance && !canAutoplayVideo) {
                    onPlaybackEnded?.invoke()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                hasPlayerError = true
            }
        }
        activePlayer.addListener(listener)
        // Progress is read from the player before it is released, since the position is not
        // available afterwards. Live streams never report progress.
        onDispose {
            activePlayer.removeListener(listener)
            if (!request.isLive) {
                onProgress(activePlayer.currentPosition.coerceAtLeast(0L), activePlayer.duration.coerceAtLeast(0L))
            }
            // Only a player built on this screen is released. A player passed in by the caller or
            // one from the shared factory stays alive for its owner.
            if (player == null && !useSharedPlayer) {
                activePlayer.release()
            }
        }
    }

    // Retries once when loading stalls, then reports the failure
    LaunchedEffect(isLoading, request.url, isRecovering, retryCount) {
        // This effect is keyed on retryCount, so the prepare() below restarts the 15-second wait.
        // The second timeout then reports failure because retriedOnce is already set. retriedOnce
        // is shared with the error collector, so the two paths together allow one retry per URL.
        if (!isLoading || hasError || isRecovering) return@LaunchedEffect
        delay(15_000L)
        if (hasStartedPlayback) {
            stallDetected = true
        }
        if (retriedOnce) {
            hasLoadError = true
            overlayVisible = true
            lastInteractionAt = System.currentTimeMillis()
            onPlaybackFailed?.invoke()
        } else {
            retriedOnce = true
            retryCount += 1
            activePlayer.prepare()
        }
    }

    LaunchedEffect(activePlayer, request.url, request.isYoutube) {
        // On the first error the player is prepared again and the error flag is cleared.
        // isRecovering stays true until STATE_READY, which keeps the stall timer quiet meanwhile.
        // After that retry has been spent, a further error shows the error overlay.
        snapshotFlow { hasPlayerError }.collect { failed ->
            if (!failed || isRecovering) return@collect
            if (!retriedOnce) {
                retriedOnce = true
                isRecovering = true
                hasPlayerError = false
                activePlayer.prepare()
                activePlayer.play()
            } else {
                hasLoadError = true
                overlayVisible = true
                lastInteractionAt = System.currentTimeMillis()
            }
        }
    }

    // Counts down to the next episode or video
    LaunchedEffect(nextCountdown) {
        // Each tick writes the next value, which re-keys this effect, so it counts down once per
        // second. At 0 it advances with true, whereas manual "next" actions pass false.
        val seconds = nextCountdown ?: return@LaunchedEffect
        if (seconds <= 0) {
            nextCountdown = null
            if (request.isYoutube && nextVideo != null) onPlaySuggestion(nextVideo) else onNextEpisode(true)
        } else {
            delay(1000L)
            nextCountdown = seconds - 1
        }
    }

    // At the end of a YouTube video with a suggestion, autoplay starts a 10-second countdown;
    // without autoplay the suggestions panel opens.
    LaunchedEffect(request.autoplayNext, isEnded, nextVideo?.id) {
        if (!isEnded || !request.isYoutube || nextVideo == null) return@LaunchedEffect
        if (request.autoplayNext) nextCountdown = 10 else showSuggestions = true
    }

    LaunchedEffect(request.url, request.epgChannelId) {
        currentProgramme = loadCurrentProgramme(request)
    }

    // Polls the playback position and reports progress
    LaunchedEffect(activePlayer) {
        while (true) {
            // Position is polled once per second, and non-live progress is reported on every tick.
            positionMs = activePlayer.currentPosition.coerceAtLeast(0L)
            durationMs = activePlayer.duration.coerceAtLeast(0L)
            bufferedMs = activePlayer.bufferedPosition.coerceAtLeast(0L)
            if (!request.isLive) {
                onProgress(positionMs, durationMs)
            }
            delay(1000L)
        }
    }

    // Near the end the overlay is forced visible, and nearEnd also blocks auto-hide above.
    LaunchedEffect(request.url, nearEnd) {
        if (nearEnd) {
            overlayVisible = true
            lastInteractionAt = System.currentTimeMillis()
        }
    }

    // Hides the overlay after a period without input
    LaunchedEffect(lastInteractionAt, overlayVisible, isPlaying, nextCountdown, hasError, anyPanelOpen, nearEnd) {
        if (!overlayVisible || !isPlaying || nearEnd || hasError || anyPanelOpen || nextCountdown != null) {
            return@LaunchedEffect
        }
        delay(5000L)
        overlayVisible = false
    }

    // When a skip segment starts during playback, the overlay hides so focus can move to the skip
    // button.
    LaunchedEffect(skip?.kind) {
        if (skip != null && !anyPanelOpen && !hasError && !pausedByUser) {
            overlayVisible = false
        }
    }

    // Focus priority: the skip button, then the YouTube controls, then the standard controls, else
    // the root. requestFocus throws when its requester is not attached to a composed node, hence
    // runCatching.
    LaunchedEffect(overlayVisible, overlay, anyPanelOpen) {
        if (anyPanelOpen) return@LaunchedEffect
        runCatching {
            when {
                overlay == PlaybackOverlayPolicy.Overlay.SKIP_SEGMENT -> skipFocus.requestFocus()
                overlayVisible && request.isYoutube -> secondaryFocus.requestFocus()
                overlayVisible -> primaryFocus.requestFocus()
                else -> rootFocus.requestFocus()
            }
        }
    }

    // Same 3-second timeout for the seek hint; a new hint restarts it.
    LaunchedEffect(osdHint) {
        if (osdHint != null) {
            delay(3000L)
            osdHint = null
        }
    }

    // An error screen exits directly. Otherwise back closes one panel at a time, then hides the
    // overlay on non-live content. On live, back exits even while the overlay shows.
    BackHandler {
        when {
            hasError -> onBack()
            showInfo -> showInfo = false
            showSuggestions -> showSuggestions = false
            showQuality -> showQuality = false
            showAudio -> showAudio = false
            showEpg -> showEpg = false
            showEpisodes -> showEpisodes = false
            overlayVisible && !request.isLive -> overlayVisible = false
            else -> onBack()
        }
    }

    val keyActions = remember(request.url) {
        PlayerKeyActions(
            request.isLive,
            request.isYoutube,
            { if (activePlayer.isPlaying) activePlayer.pause() else activePlayer.play() },
            { offsetMs: Long ->
                if (!request.isLive) {
                    // Seeks are clamped at 0 and ignored on live streams.
                    activePlayer.seekTo((activePlayer.currentPosition + offsetMs).coerceAtLeast(0L))
                }
            },
            { overlayVisible = !overlayVisible },
            {
                overlayVisible = true
                if (request.qualities.isNotEmpty()) showQuality = true
            },
            {
                overlayVisible = true
                if (request.suggestions.isNotEmpty()) showSuggestions = true
            },
            { showEpisodes = true },
            { showEpg = true },
            { showInfo = true },
            {
                nextCountdown = null
                if (request.isYoutube && nextVideo != null) onPlaySuggestion(nextVideo) else onNextEpisode(false)
            },
            onBack,
            { onToggleFavorite?.invoke() },
            { lastInteractionAt = System.currentTimeMillis() },
            positionMs,
            durationMs,
            isPlaying,
        )
    }
    val dpadHandler = remember(request.url) { DpadInputHandler(keyActions) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .focusRequester(rootFocus)
            .focusable()
            .onPreviewKeyEvent { event ->
                if (anyPanelOpen) {
                    false
                } else {
                    lastInteractionAt = System.currentTimeMillis()
                    dpadHandler.onKeyEvent(event, overlayVisible, overlay)
                }
            },
    ) {
        AndroidView(
            factory = { ctx -> PlayerView(ctx).apply { useController = false } },
            modifier = Modifier.fillMaxSize(),
            onRelease = { view ->
                if (useSharedPlayer) playerViewHost?.release(view) else view.player = null
            },
            update = { view ->
                playerViewHolder.view = view
                if (useSharedPlayer) playerViewHost?.attach(view, activePlayer) else view.player = activePlayer
            },
        )

        if (overlayVisible) {
            PlayerOverlayScrim()
        }

        if (overlayVisible && request.isYoutube) {
            val countdownSeconds = if (!nearEnd && nextCountdown == null) {
                null
            } else {
                // Remaining time is rounded up to whole seconds. Duration 600000 and position
                // 597200 give (2800 + 999) / 1000 = 3, so the label reads 1 until the last second
                // instead of 0.
                nextCountdown ?: ((durationMs - positionMs + 999L) / 1000L).toInt()
            }
            val qualityLabel = buildString {
                append(if (effectiveQuality != null) "${effectiveQuality}p" else "Autom\u00e1tica")
                if (detectedHeight > 0) {
                    append(" \u00b7 " + detectedHeight + "p")
                }
            }
            val hasInfo = request.description.isNotBlank() || request.cast.isNotEmpty()
            YoutubeControlsOverlay(
                request.title,
                request.isLive,
                isPlaying,
                positionMs,
                bufferedMs,
                durationMs,
                primaryFocus,
                secondaryFocus,
                nextVideo,
                countdownSeconds,
                qualityLabel,
                unavailableLabel,
                osdHint,
                suggestions.isNotEmpty(),
                request.isSaved,
                request.autoplayNext,
                onOpenDetails != null,
                hasInfo,
                onOpenSubtitles != null,
                onToggleFavorite != null,
                onShare != null,
                isFavorite,
                onBack,
                {
                    // The jump is measured from the anchor taken when this direction began, not
                    // from the current position, so repeated presses add up. For example, anchor
                    // 120000 with direction -1 and 3 steps seeks to 90000 ms. The result is
                    // clamped at 0, so a long backward jump near the start lands at 0.
                    if (seekStepCount > 0) {
                        activePlayer.seekTo(
                            (seekAnchorMs + seekDirection * seekStepCount * 10_000L).coerceAtLeast(0L),
                        )
                        seekStepCount = 0
                        seekDirection = 0
                    }
                },
                { direction: Int ->
                    if (!request.isLive) {
                        // A press in the other direction starts a new run: the count resets and
                        // the anchor moves to the current position. The hint shows the total
                        // offset, e.g. 3 presses back give "-30s".
                        if (seekDirection != direction) {
                            seekDirection = direction
                            seekStepCount = 0
                            seekAnchorMs = activePlayer.currentPosition
                        }
                        seekStepCount += 1
                        osdHint = "${direction * seekStepCount * 10}s"
                    }
                },
                {
                    seekStepCount = 0
                    seekDirection = 0
                    seekAnchorMs = 0L
                },
                {
                    nextCountdown = null
                    if (request.isYoutube && nextVideo != null) onPlaySuggestion(nextVideo) else onNextEpisode(false)
                },
                { showQuality = true },
                { onShowDetails?.invoke() },
                { onOpenSubtitles?.invoke() },
                { if (request.suggestions.isNotEmpty()) showSuggestions = true },
                { onOpenDetails?.invoke(request) },
                { showInfo = true },
                { onToggleFavorite?.invoke() },
                { onShare?.invoke() },
                { lastInteractionAt = System.currentTimeMillis() },
            )
        }

        if (hasError && !isEnded) {
            PlaybackErrorOverlay(
                request.isLive,
                hasLoadError,
                {
                    // Resets the state so the loading indicator shows at once: the playback state
                    // is forced to buffering and playback counts as not started.
                    hasPlayerError = false
                    hasLoadError = false
                    isEnded = false
                    hasStartedPlayback = false
                    playbackState = Player.STATE_BUFFERING
                    overlayVisible = true
                    lastInteractionAt = System.currentTimeMillis()
                    // A caller-supplied onRetry replaces the local prepare and play.
                    if (onRetry != null) {
                        onRetry()
                    } else {
                        activePlayer.prepare()
                        activePlayer.play()
                    }
                },
                onBack,
                Modifier.align(Alignment.Center),
            )
        } else if (isLoading && !isEnded) {
            PlayerLoadingIndicator(Modifier.align(Alignment.Center))
        }

        val message = toastMessage
        if (message != null) {
            Text(
                text = message,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 27.dp, end = 48.dp)
                    .width(430.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xEB07090C))
                    .border(1.dp, PlayerColors.outline, RoundedCornerShape(10.dp))
                    .padding(horizontal = 18.dp, vertical = 14.dp),
                color = PlayerColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        if (request.isYoutube && !caption.isBlank()) {
            Text(
                text = caption,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 150.dp, end = 150.dp, bottom = if (overlayVisible) 190.dp else 52.dp)
                    .background(Color(0xC707090C), RoundedCornerShape(6.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = PlayerColors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 29.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }

        if (overlayVisible && !request.isYoutube) {
            if (pausedByUser && !request.isLive) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .padding(start = 48.dp, end = 48.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    ContentLogo(request.logo)
                    Text(
                        text = request.title,
                        modifier = Modifier.width(560.dp),
                        color = PlayerColors.textPrimary,
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 44.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    if (!request.subtitle.isBlank()) {
                        Text(
                            text = request.subtitle,
                            color = PlayerColors.textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    if (!request.description.isBlank()) {
                        Text(
                            text = request.description,
                            modifier = Modifier.width(460.dp),
                            color = PlayerColors.textPrimary,
                            fontSize = 14.sp,
                            lineHeight = 19.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                    }
                    if (nextVideo != null) {
                        Text(
                            text = "A seguir",
                            modifier = Modifier.padding(top = 6.dp),
                            color = PlayerColors.textPrimary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Text(
                            text = nextVideo.title,
                            modifier = Modifier.width(460.dp),
                            color = PlayerColors.textSecondary,
                            fontSize = 13.sp,
                            lineHeight = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(48.dp, 27.dp, 48.dp, 24.dp),
                ) {
                    if (request.isLive) {
                        LiveBadge(Modifier.padding(bottom = 8.dp))
                    }
                    Text(
                        text = request.title,
                        color = PlayerColors.textPrimary,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    val programmeTitle = currentProgramme?.title
                        ?.takeIf { request.isLive && !it.isBlank() }
                    val line = if (programmeTitle != null) "Agora: ".plus(programmeTitle) else request.subtitle
                    if (!line.isBlank()) {
                        Text(
                            text = line,
                            color = PlayerColors.textSecondary,
                            fontSize = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }

            PlayerControlsOverlay(
                request,
                isPlaying,
                positionMs,
                bufferedMs,
                durationMs,
                primaryFocus,
                secondaryFocus,
                effectiveQuality,
                detectedHeight,
                isFavorite,
                { if (activePlayer.isPlaying) activePlayer.pause() else activePlayer.play() },
                { offsetMs: Long ->
                    if (!request.isLive) {
                        // Same clamp and live guard as the key-driven seek.
                        activePlayer.seekTo((activePlayer.currentPosition + offsetMs).coerceAtLeast(0L))
                    }
                },
                { onNextEpisode(isEnded || (durationMs > 0L && positionMs >= durationMs)) },
                { showEpisodes = true },
                { showEpg = true },
                { showQuality = true },
                { showAudio = true },
                { showSuggestions = true },
                { showInfo = true },
                onOpenSubtitles,
                onToggleFavorite,
                { lastInteractionAt = System.currentTimeMillis() },
            )

            if (overlay == PlaybackOverlayPolicy.Overlay.NEXT_EPISODE && nextVideo == null) {
                // Label for the following episode; it stays empty when there is none. An untitled
                // episode falls back to its number.
                val episode = request.episodes.getOrNull(request.episodeIndex + 1)
                val label = if (episode != null) {
                    val title = if (episode.title.isBlank()) "Epis\u00f3dio " + episode.episodeNum else episode.title
                    "T" + episode.season + ":E" + episode.episodeNum + " \u2014 " + title
                } else {
                    ""
                }
                NextEpisodeCountdown(
                    nextCountdown ?: 0,
                    label,
                    {
                        nextCountdown = null
                        if (request.isYoutube && nextVideo != null) onPlaySuggestion(nextVideo) else onNextEpisode(true)
                    },
                    { nextCountdown = null },
                )
            }
        }

        if (showEpisodes) {
            TvEpisodesPanel(
                request.episodes.map { it.toPanelEpisode() },
                request.episodeIndex,
                { index: Int -> index == request.episodeIndex },
                { index: Int ->
                    showEpisodes = false
                    onEpisodeSelected(index)
                },
                { showEpisodes = false },
            )
        }

        if (showEpg) {
            TvEpgPanel(
                request.title,
                request.epgChannelId,
                { channelId: String -> loadEpg(channelId) },
                { showEpg = false },
            )
        }

        if (showQuality) {
            TvQualityPanel(
                request.qualities,
                effectiveQuality,
                detectedHeight,
                toastMessage,
                isChangingQuality,
                { height: Int? ->
                    showQuality = false
                    overlayVisible = true
                    if (applyQuality != null) onQualityChange?.invoke(height) else localQuality = height
                    isChangingQuality = true
                    // Runs in the screen's scope so the apply outlives the quality panel, which is
                    // removed just above. Without applyQuality the flag clears right away.
                    coroutineScope.launch {
                        applyQuality?.invoke(request, activePlayer, height)
                        isChangingQuality = false
                        toastMessage = null
                    }
                },
                { showQuality = false },
            )
        }

        // The audio panel opens only when at least two distinct audio values exist; duplicate
        // variants collapse.
        if (showAudio && request.audioVariants.map { it.audio }.distinct().size > 1) {
            AudioTrackPanel(
                request.audioLanguage,
                { audio: String ->
                    showAudio = false
                    overlayVisible = true
                    // The current position goes with the choice so the new audio variant can
                    // resume from the same point.
                    onAudioSelected?.invoke(audio, activePlayer.currentPosition)
                },
                { showAudio = false },
            )
        }

        if (showSuggestions) {
            TvSuggestionsPanel(
                suggestions.map { SuggestionItem(it) },
                { item: SuggestionItem ->
                    showSuggestions = false
                    onPlaySuggestion(item.video)
                },
                {
                    showSuggestions = false
                    overlayVisible = true
                },
                {},
            )
        }

        if (showInfo) {
            InfoPanel(
                request.description,
                request.cast,
                loadCastPhoto,
                { text: String -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show() },
                {
                    showInfo = false
                    overlayVisible = true
                },
            )
        }

        if (showCreditsNext && !anyPanelOpen) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = 48.dp, bottom = if (overlayVisible) 112.dp else 27.dp),
                contentAlignment = Alignment.BottomEnd,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val creditsSkip = if (skip != null && skip.kind == PlaybackSegmentKind.CREDITS) skip else null
                    if (creditsSkip != null) {
                        PlayerActionButton(
                            PlaybackOverlayPolicy.segmentLabel(creditsSkip.kind),
                            false,
                            Modifier.focusRequester(skipFocus),
                        ) {
                            // Clamped to the duration so a segment ending past the end does not
                            // seek beyond it.
                            activePlayer.seekTo(creditsSkip.endMs.coerceAtMost(durationMs))
                            overlayVisible = false
                            lastInteractionAt = System.currentTimeMillis()
                        }
                    }
                    PlayerActionButton(
                        "Pr\u00f3ximo epis\u00f3dio",
                        false,
                        Modifier.focusRequester(nextEpisodeFocus),
                    ) {
                        overlayVisible = false
                        lastInteractionAt = System.currentTimeMillis()
                        onNextEpisode(false)
                    }
                }
            }
        } else if (skip != null && overlay == PlaybackOverlayPolicy.Overlay.SKIP_SEGMENT) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = 48.dp, bottom = if (overlayVisible) 112.dp else 27.dp),
                contentAlignment = Alignment.BottomEnd,
            ) {
                PlayerActionButton(
                    PlaybackOverlayPolicy.segmentLabel(skip.kind),
                    false,
                    Modifier.focusRequester(skipFocus),
                ) {
                    // Same clamp as the credits skip, so the seek never passes the known duration.
                    activePlayer.seekTo(skip.endMs.coerceAtMost(durationMs))
                    overlayVisible = false
                    lastInteractionAt = System.currentTimeMillis()
                }
            }
        }
    }

    // Initial focus for the first frame; runCatching covers requesters not yet attached.
    LaunchedEffect(Unit) {
        runCatching {
            if (request.isYoutube) secondaryFocus.requestFocus() else primaryFocus.requestFocus()
        }
    }
}
