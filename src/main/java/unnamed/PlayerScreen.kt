/*
 * Builds a TV video player screen in Jetpack Compose over a Media3 Player. PlayerScreen creates,
 * borrows or shares the player, mirrors its callbacks and a one-second position poll into
 * remembered Compose state, and from that state picks the overlay, panels, spinner, failure card
 * and skip buttons to draw. Key presses pass through the root Box's preview handler, where the
 * screen lock, the caller's channel keys and the playback key handler are tried in turn.
 * LaunchedEffects run the timers for hiding controls, retries, countdowns, the unlock hold and
 * focus. YouTube-mode requests get YoutubeSmartTvChrome, its round buttons and YoutubeInfoPanel;
 * other requests get the catalogue controls and panels. The helpers at the end read and write
 * MutableState, clamp relative seeks and draw the shade and a focusable progress bar.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import com.fenravel.player.chrome.LiveBadgeKt
import com.fenravel.player.chrome.BufferingStatusKt
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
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
import coil3.compose.AsyncImage
import com.fenravel.player.chrome.FormatTimeKt.formatTime
import com.fenravel.player.chrome.tv.TvPlayerCardButton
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
import com.fenravel.player.policies.PlayerBackAction
import com.fenravel.player.policies.PlayerPolicy
import com.fenravel.player.theme.PlayerChromeConstants
import com.fenravel.player.chrome.PlayerLockOverlay
import com.fenravel.player.panels.PlayerQueueItem
import com.fenravel.player.panels.SuggestionVideo
import com.fenravel.player.panels.WatchedEpisodeChecker
import com.fenravel.tv.data.model.AudioVariant
import com.fenravel.tv.data.model.Episode
import com.fenravel.tv.data.model.Programme
import com.fenravel.tv.data.model.YoutubeComment
import com.fenravel.tv.data.model.YoutubeVideo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BackArrowIcon
import unnamed.DarkBackground
import unnamed.ScrimColor
import unnamed.SurfaceColor
import unnamed.TextPrimary
import unnamed.TextSecondary

private val urlRegex = Regex("(?i)\\b(?:https?://|www\\.)[^\\s<>()]+")

/**
 * Round back button for the YouTube chrome's top bar; clickable makes it a focus target, and its
 * only action is onBack.
 */
@Composable
internal fun YoutubeChromeBackButton(onBack: () -> Unit) {
    // Focus flips both colours: the circle fills with TextPrimary and the arrow turns
    // DarkBackground; unfocused, the circle is clear and the arrow is TextPrimary.
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .size(52.dp)
            .clip(CircleShape)
            .background(if (focused) TextPrimary else Color.Transparent)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClickLabel = "Voltar", role = Role.Button) { onBack() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = BackArrowIcon,
            contentDescription = "Voltar",
            modifier = Modifier.size(30.dp),
            tint = if (focused) DarkBackground else TextPrimary
        )
    }
}

/**
 * Side sheet for a YouTube video: the description, up to 20 links found in it, comments with
 * replies on demand and related videos, all in one scrolling LazyColumn over a full-screen scrim.
 * Choosing a related video calls onSelect with its index in related and then onDismiss, so the
 * sheet closes after a choice.
 */
@Composable
internal fun YoutubeInfoPanel(
    text: String,
    related: List<YoutubeVideo>,
    onSelect: (Int, YoutubeVideo) -> Unit,
    onOpenLink: (String) -> Unit,
    onDismiss: () -> Unit,
    comments: List<YoutubeComment> = emptyList(),
    onLoadReplies: suspend (String) -> List<YoutubeComment> = { emptyList() },
) {
    // Back closes only this sheet: the most recently added enabled BackHandler receives back
    // first, and this one is composed inside PlayerScreen after the screen's own handler.
    BackHandler { onDismiss() }
    // Shared by the description Text and the two content lambdas below; the LaunchedEffect at the
    // end puts the first focus here.
    val focusRequester = remember { FocusRequester() }
    // At most 20 distinct links found in the description
    val links = remember(text) {
        // findAll scans lazily, distinct keeps the first occurrence of each match in text order,
        // and take(20) stops after twenty; remember(text) reruns the scan only when the
        // description changes.
        urlRegex.findAll(text)
            .map { it.value }
            .distinct()
            .take(20)
            .toList()
    }
    // The scrim covers the player; CenterEnd puts the 560 dp column against the right edge at full
    // height.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScrimColor),
        contentAlignment = Alignment.CenterEnd
    ) {
        Column(
            modifier = Modifier
                .width(560.dp)
                .fillMaxSize()
                .background(SurfaceColor)
                .padding(horizontal = 26.dp, vertical = 27.dp)
        ) {
            Text(
                text = "Sobre o vídeo",
                modifier = Modifier.padding(bottom = 14.dp),
                color = TextPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )

            // Items in order: the description block, one clickable row per link, an item built
            // from a content lambda, the comment cards, the related titles, and a last item built
            // from another content lambda.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                item {
                    Text("Descrição", color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    // The description Text is itself focusable, giving the D-pad a first stop at
                    // the top of the list for the focus effect below.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .focusRequester(focusRequester)
                            .focusable(),
                        color = TextSecondary
                    )
                }
                // Each link is a plain clickable Text; PlayerScreen's onOpenLink shows the link in
                // a short Toast.
                items(links) { link ->
                    Text(
                        text = link,
                        modifier = Modifier.clickable { onOpenLink(link) },
                        color = TextPrimary
                    )
                }
                // The comments, each with its replies on demand (YoutubeTvCommentCard).
                item(content = body(263430307, ComposeContentLambda2(comments, links, focusRequester, 4)))
                // One card per comment; onLoadReplies is a suspend function that takes a String
                // and returns a list of replies, and its default returns an empty list.
                items(comments) { comment -> YoutubeTvCommentCard(comment, onLoadReplies) }
                // index is the position in related; onSelect runs before onDismiss, so the caller
                // gets the video while the sheet is still up, then the sheet closes.
                itemsIndexed(related) { index, video ->
                    Text(
                        text = video.title,
                        modifier = Modifier.clickable {
                            onSelect(index, video)
                            onDismiss()
                        },
                        color = TextPrimary
                    )
                }
                item(content = body(-1002401002, ScreenContentLambda3(links, related, focusRequester, BackAction { onDismiss() }, 1)))
            }
        }
    }
    LaunchedEffect(Unit) {
        // The list composes its first item when it is laid out, which may come a few frames later.
        repeat(20) {
            // Up to 20 tries 50 ms apart, about one second in all; runCatching absorbs the
            // exception requestFocus throws while the Text is not yet attached, and the first
            // success ends the effect. If every try fails, focus stays where it was.
            if (runCatching { focusRequester.requestFocus() }.isSuccess) return@LaunchedEffect
            delay(50L)
        }
    }
}

/**
 * Right-aligned 500 dp card announcing the next video with its thumbnail, a seconds countdown and
 * a title clipped to two lines.
 */
@Composable
internal fun YoutubeNextPreviewCard(
    next: YoutubeVideo,
    autoPlayRemaining: Int
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Row(
            modifier = Modifier
                .width(500.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(SurfaceColor)
                .padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = next.thumbnail,
                contentDescription = null,
                imageLoader = AppContainer.current(),
                modifier = Modifier
                    .width(144.dp)
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(DarkBackground),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the text column all the width left after the 144 dp thumbnail and
            // the 16 dp gap.
            Column(modifier = Modifier.weight(1f)) {
                // autoPlayRemaining is clamped at zero for display, so -2 reads "A seguir em 0s".
                Text(
                    text = "A seguir em ${autoPlayRemaining.coerceAtLeast(0)}s",
                    color = TextSecondary,
                    fontSize = 14.sp
                )
                Text(
                    text = next.title,
                    modifier = Modifier.padding(top = 6.dp),
                    color = TextPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

// Round player action button: the icon sits in a circle whose colours follow focus,
// enabled and active state; a short label is shown while the button is focused.
@Composable
fun YoutubeTvPlayerCardButton(
    icon: ImageVector,
    label: String,
    modifier: Modifier,
    enabled: Boolean = true,
    active: Boolean = false,
    keyHandler: (KeyEvent) -> Boolean,
    onClick: () -> Unit
) {
    // Set by onFocusChanged below; it drives the tint, the container colour and whether the
    // caption shows.
    var focused by remember { mutableStateOf(false) }
    // Branches are tried in order, so focus wins over active, and active counts only while
    // enabled; a focused button takes focusedIcon whatever else holds.
    val iconTint = when {
        focused -> PlaylistBackgroundColor.focusedIcon
        active && enabled -> PlaylistBackgroundColor.activeIcon
        enabled -> PlaylistBackgroundColor.highlight
        else -> PlaylistBackgroundColor.disabledIcon
    }
    // Same order as the tint; a button that is disabled, unfocused and not active gets a fixed
    // colour literal instead of a palette entry.
    val containerBackground = when {
        focused -> PlaylistBackgroundColor.highlight
        active && enabled -> PlaylistBackgroundColor.activeContainer
        enabled -> PlayerColors.enabledContainer
        else -> Color(0x12000000)
    }
    // Long action labels are shortened to a single word for the focus caption
    val displayLabel = when {
        // contains checks run top to bottom and the first hit wins, so "Próximo vídeo: Abertura"
        // shows "Próximo", "Descrição e comentários" shows "Informações" and "Qualidade: 720p"
        // shows "Qualidade"; a label matching none, such as "Canal", is shown whole.
        label.contains("Próximo vídeo") -> "Próximo"
        label.contains("Descrição") -> "Informações"
        label.contains("Qualidade") -> "Qualidade"
        label.contains("Legendas") -> "Legendas"
        label.contains("Autoplay") -> "Autoplay"
        else -> label
    }
    // The 62 × 50 dp outer box is the focus and click target; onFocusChanged also counts hasFocus,
    // so a focused descendant keeps the caption. keyHandler is a preview handler, so it sees each
    // key before clickable does, and returning true keeps that key from reaching the click. A
    // disabled button is drawn but does not respond to clicks.
    Box(
        modifier = modifier
            .width(62.dp)
            .height(50.dp)
            .onFocusChanged { focused = it.isFocused || it.hasFocus }
            .onPreviewKeyEvent(keyHandler)
            .clickable(enabled = enabled, onClickLabel = label, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .background(containerBackground),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(29.dp),
                tint = iconTint
            )
        }
        // The caption is drawn inside the same box at its bottom edge, on one line without
        // wrapping, so it overlaps the lower part of the circle instead of adding height.
        if (focused) {
            Text(
                text = displayLabel,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentSize()
                    .background(Color(0xD607090C), RoundedCornerShape(4.dp))
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                color = PlaylistBackgroundColor.highlight,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}

/**
 * Full YouTube control layer drawn into the screen's Box: a top bar with back and title, a play or
 * pause glyph in the centre, and at the bottom the next-video card, the seek bar with the time or
 * a live badge, a row of round action buttons and a right-aligned hint. Each button gets a
 * FocusRequester and a key handler built by newRecoveryState from chromeFocusTargets, the
 * timeline's requester and its own requester. Most buttons call onRevealControls, then
 * onControlsKeyHandled, then their own action; the next button skips onRevealControls.
 */
@Composable
fun BoxScope.YoutubeSmartTvChrome(
    title: String,
    isLive: Boolean,
    isPlaying: Boolean,
    position: Long,
    buffered: Long,
    duration: Long,
    timelineFocus: FocusRequester,
    playPauseFocus: FocusRequester,
    nextVideo: YoutubeVideo?,
    nextVideoIndex: Int?,
    quality: String,
    subtitles: String,
    timelineHint: String?,
    hasSuggestions: Boolean,
    isLoadingSuggestions: Boolean,
    autoplayEnabled: Boolean,
    autoplayVisible: Boolean,
    descriptionVisible: Boolean,
    channelVisible: Boolean,
    saveVisible: Boolean,
    shareVisible: Boolean,
    isSaved: Boolean,
    onBack: () -> Unit,
    onPlayPause: () -> Unit,
    onSeek: (Int) -> Unit,
    onRevealControls: () -> Unit,
    onNext: () -> Unit,
    onQuality: () -> Unit,
    onSubtitles: () -> Unit,
    onChannel: () -> Unit,
    onNavigateDown: () -> Unit,
    onAutoplay: () -> Unit,
    onDescription: () -> Unit,
    onSave: () -> Unit,
    onShare: () -> Unit,
    onControlsKeyHandled: () -> Unit,
    shareFocus: FocusRequester,
) {
    // Requesters for the optional buttons are remembered, so they keep pointing at the same nodes
    // across recompositions; share takes the caller's requester, so PlayerScreen can send focus
    // back to it after its dialog.
    val nextFocusForChrome = remember { FocusRequester() }
    val qualityFocusForChrome = remember { FocusRequester() }
    val subtitlesFocusForChrome = remember { FocusRequester() }
    val channelFocusForChrome = remember { FocusRequester() }
    val autoplayFocusForChrome = remember { FocusRequester() }
    val descriptionFocusForChrome = remember { FocusRequester() }
    val saveFocusForChrome = remember { FocusRequester() }
    val shareFocusForChrome = shareFocus

    // Focus order of the action buttons that are currently shown.
    val chromeFocusTargets = buildList {
        add(playPauseFocus)
        // The list follows the row's order and leaves out buttons that are hidden or disabled:
        // next needs a video and a non-live stream, quality a non-live stream. A live stream with
        // only share visible gives [playPause, subtitles, share].
        if (nextVideo != null && !isLive) add(nextFocusForChrome)
        if (!isLive) add(qualityFocusForChrome)
        add(subtitlesFocusForChrome)
        if (channelVisible) add(channelFocusForChrome)
        if (autoplayVisible) add(autoplayFocusForChrome)
        if (descriptionVisible) add(descriptionFocusForChrome)
        if (saveVisible) add(saveFocusForChrome)
        if (shareVisible) add(shareFocusForChrome)
    }

    // Top bar: the back button, then the title, which takes the remaining width and is cut to one
    // line with an ellipsis.
    Row(
        modifier = Modifier
            .align(Alignment.TopStart)
            .chromeBar()
            .fillMaxWidth()
            .padding(horizontal = 48.dp, vertical = 27.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        YoutubeChromeBackButton(onBack = onBack)
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = PlaylistBackgroundColor.primaryText(),
            fontSize = 26.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    // The centre circle only reflects isPlaying; it has no click or focus modifier, so play and
    // pause go through the button row.
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .size(76.dp)
            .clip(CircleShape)
            .background(Color(0x940C0C0C))
            .border(1.dp, Color(0xDBFFFFFF), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = if (isPlaying) PlayerIcons.pause else PlayerIcons.play,
            contentDescription = if (isPlaying) "Pausar" else "Reproduzir",
            modifier = Modifier.size(38.dp),
            tint = PlaylistBackgroundColor.primaryText(),
        )
    }

    Column(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .chromeBar()
            .fillMaxWidth()
            .padding(horizontal = 48.dp, vertical = 27.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The card shows only when a next video exists and nextVideoIndex is non-null.
        // PlayerScreen passes its countdown seconds in nextVideoIndex, and that value is null
        // until the video is near its end or a countdown runs; the card shows the number as its
        // remaining seconds.
        if (nextVideo != null && nextVideoIndex != null) {
            YoutubeNextPreviewCard(nextVideo, nextVideoIndex)
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The timeline gets the remaining width through weight(1f) and owns timelineFocus,
            // which every button's key handler also receives.
            com.fenravel.player.chrome.SmartTvFocusableTimeline(
                position,
                buffered,
                duration,
                isLive,
                timelineFocus,
                onSeek,
                onPlayPause,
                ActionWrapper(BackAction { onRevealControls() }, playPauseFocus, 1) as () -> Unit,
                onControlsKeyHandled,
                Modifier.weight(1f),
            )
            if (isLive) {
                // Live streams show the live badge in place of the time; key("live") gives this
                // call a group of its own in the composition, as the tuning status in PlayerScreen
                // does.
                key("live") { LiveBadgeKt.LiveBadge(ComposeModifier.of(Modifier.padding(start = 20.dp)), currentComposer, 0, 0) }
            } else {
                // Position and duration, both in milliseconds, go through formatTime.
                Text(
                    text = "${formatTime(position)} / ${formatTime(duration)}",
                    modifier = Modifier.padding(start = 20.dp),
                    color = PlaylistBackgroundColor.primaryText(),
                    fontSize = 15.sp,
                )
            }
        }

        // The action buttons run left to right in the same order as chromeFocusTargets.
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The only button marked active, so unfocused it uses the active colours; its
            // requester is playPauseFocus, which PlayerScreen fills with secondaryFocus and
            // requests first in YouTube mode.
            YoutubeTvPlayerCardButton(
                icon = if (isPlaying) PlayerIcons.pause else PlayerIcons.play,
                label = if (isPlaying) "Pausar" else "Reproduzir",
                modifier = Modifier.focusRequester(playPauseFocus),
                active = true,
                keyHandler = newRecoveryState(
                    chromeFocusTargets, onControlsKeyHandled, onRevealControls, onNavigateDown,
                    timelineFocus, playPauseFocus,
                ),
                onClick = {
                    onRevealControls()
                    onControlsKeyHandled()
                    onPlayPause()
                },
            )
            // Always composed but disabled without a next video or on a live stream; its label
            // carries the next title, which the caption shortens to "Próximo". Unlike the other
            // buttons it does not call onRevealControls before its action.
            YoutubeTvPlayerCardButton(
                icon = PlayerIcons.next,
                label = nextVideo?.title?.let { "Próximo vídeo: $it" } ?: "Próximo vídeo indisponível",
                modifier = Modifier.focusRequester(nextFocusForChrome),
                enabled = nextVideo != null && !isLive,
                keyHandler = newRecoveryState(
                    chromeFocusTargets, onControlsKeyHandled, onRevealControls, onNavigateDown,
                    timelineFocus, nextFocusForChrome,
                ),
                onClick = {
                    onControlsKeyHandled()
                    onNext()
                },
            )
            // Disabled on live streams; the label carries the quality text, e.g. "Qualidade:
            // Automática · 1080p".
            YoutubeTvPlayerCardButton(
                icon = qualityIcon,
                label = "Qualidade: $quality",
                modifier = Modifier.focusRequester(qualityFocusForChrome),
                enabled = !isLive,
                keyHandler = newRecoveryState(
                    chromeFocusTargets, onControlsKeyHandled, onRevealControls, onNavigateDown,
                    timelineFocus, qualityFocusForChrome,
                ),
                onClick = {
                    onRevealControls()
                    onControlsKeyHandled()
                    onQuality()
                },
            )
            // Always enabled; the label appends whatever subtitles text the caller passes.
            YoutubeTvPlayerCardButton(
                icon = subtitlesIcon,
                label = "Legendas: $subtitles",
                modifier = Modifier.focusRequester(subtitlesFocusForChrome),
                keyHandler = newRecoveryState(
                    chromeFocusTargets, onControlsKeyHandled, onRevealControls, onNavigateDown,
                    timelineFocus, subtitlesFocusForChrome,
                ),
                onClick = {
                    onRevealControls()
                    onControlsKeyHandled()
                    onSubtitles()
                },
            )
            // Each optional button below appears only when its visibility flag is set, matching
            // the entries added to chromeFocusTargets.
            if (channelVisible) {
                YoutubeTvPlayerCardButton(
                    icon = PlayerIcons.channel,
                    label = "Canal",
                    modifier = Modifier.focusRequester(channelFocusForChrome),
                    keyHandler = newRecoveryState(
                        chromeFocusTargets, onControlsKeyHandled, onRevealControls, onNavigateDown,
                        timelineFocus, channelFocusForChrome,
                    ),
                    onClick = {
                        onRevealControls()
                        onControlsKeyHandled()
                        onChannel()
                    },
                )
            }
            if (autoplayVisible) {
                // Shares the next icon; the label reports autoplayEnabled, and the caption
                // shortens it to "Autoplay".
                YoutubeTvPlayerCardButton(
                    icon = PlayerIcons.next,
                    label = if (autoplayEnabled) "Autoplay: ativado" else "Autoplay: desativado",
                    modifier = Modifier.focusRequester(autoplayFocusForChrome),
                    keyHandler = newRecoveryState(
                        chromeFocusTargets, onControlsKeyHandled, onRevealControls, onNavigateDown,
                        timelineFocus, autoplayFocusForChrome,
                    ),
                    onClick = {
                        onRevealControls()
                        onControlsKeyHandled()
                        onAutoplay()
                    },
                )
            }
            if (descriptionVisible) {
                // The caption shortens "Descrição e comentários" to "Informações".
                YoutubeTvPlayerCardButton(
                    icon = descriptionIcon,
                    label = "Descrição e comentários",
                    modifier = Modifier.focusRequester(descriptionFocusForChrome),
                    keyHandler = newRecoveryState(
                        chromeFocusTargets, onControlsKeyHandled, onRevealControls, onNavigateDown,
                        timelineFocus, descriptionFocusForChrome,
                    ),
                    onClick = {
                        onRevealControls()
                        onControlsKeyHandled()
                        onDescription()
                    },
                )
            }
            // Icon and label follow isSaved: savedIcon and "Salvo" when set, saveIcon and "Salvar"
            // otherwise.
            if (saveVisible) {
                YoutubeTvPlayerCardButton(
                    icon = if (isSaved) savedIcon else saveIcon,
                    label = if (isSaved) "Salvo" else "Salvar",
                    modifier = Modifier.focusRequester(saveFocusForChrome),
                    keyHandler = newRecoveryState(
                        chromeFocusTargets, onControlsKeyHandled, onRevealControls, onNavigateDown,
                        timelineFocus, saveFocusForChrome,
                    ),
                    onClick = {
                        onRevealControls()
                        onControlsKeyHandled()
                        onSave()
                    },
                )
            }
            if (shareVisible) {
                // Uses the caller's shareFocus through shareFocusForChrome.
                YoutubeTvPlayerCardButton(
                    icon = shareIcon,
                    label = "Compartilhar",
                    modifier = Modifier.focusRequester(shareFocusForChrome),
                    keyHandler = newRecoveryState(
                        chromeFocusTargets, onControlsKeyHandled, onRevealControls, onNavigateDown,
                        timelineFocus, shareFocusForChrome,
                    ),
                    onClick = {
                        onRevealControls()
                        onControlsKeyHandled()
                        onShare()
                    },
                )
            }
            // The weighted Spacer pushes the hint text to the right end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // One hint at most, by priority: the seek hint, else the loading note, else the arrow
            // pointing down to the suggestions; with none of them the row ends at the Spacer.
            if (timelineHint != null) {
                Text(
                    text = timelineHint,
                    modifier = Modifier
                        .padding(top = 9.dp)
                        .background(Color(0xD107090C), RoundedCornerShape(6.dp))
                        .padding(horizontal = 12.dp, vertical = 7.dp),
                    color = PlaylistBackgroundColor.primaryText(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            } else if (isLoadingSuggestions) {
                Text(
                    text = "Buscando sugestões…",
                    modifier = Modifier.padding(top = 18.dp),
                    color = PlaylistBackgroundColor.secondaryText(),
                    fontSize = 13.sp,
                )
            } else if (hasSuggestions) {
                Text(
                    text = "↓ Sugestões",
                    modifier = Modifier.padding(top = 18.dp),
                    color = PlaylistBackgroundColor.secondaryText(),
                    fontSize = 13.sp,
                )
            }
        }
    }
}

/**
 * Full-screen player for one PlayRequest. The player is picked once per URL: the caller's player,
 * one from playerFactory for a live stream bound through playerViewHost, or a new ExoPlayer that
 * this screen prepares and later releases. Player callbacks, a one-second poll and loader effects
 * fill remembered state; effects keyed on that state hide the controls, retry a stall or an error
 * once, count down to the next item and move focus. For non-live streams, progress goes out
 * through onProgress every second and again on dispose.
 */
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
    playerViewHost: PlayerViewBinder? = null,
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
    loadReplies: suspend (String) -> List<YoutubeComment> = { emptyList() },
    // Live: now and next from the guide, the channel keys, the channel panel and the watchdog's
    // live recovery (PlaybackScreen hands them in for a channel).
    loadNowAndNext: (suspend (String) -> Pair<Programme?, Programme?>)? = null,
    onChannelKey: ((KeyEvent) -> Boolean)? = null,
    channelPanel: (@Composable (onDismiss: () -> Unit) -> Unit)? = null,
    canRecoverLive: (() -> Boolean)? = null,
    onBack: () -> Unit,
) {
    val suggestions = request.suggestions
    val context = LocalContext.current
    // Scope for the quality change's applyQuality call; it is cancelled when the screen leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Live channels reuse a shared player when the host provides one
    val useSharedPlayer = player == null && request.isLive && playerFactory != null && playerViewHost != null
    // Keyed on the URL and the caller's player, so a new URL builds or fetches a new player, and
    // the DisposableEffect keyed on the old one disposes it. A caller's player is used as given; a
    // shared one comes from playerFactory; otherwise an ExoPlayer is built, given the media item
    // at startPositionMs, set to play when ready and prepared.
    val activePlayer: Player = remember(request.url, player) {
        if (player == null) {
            if (useSharedPlayer) {
                // The !! holds here because useSharedPlayer is true only when playerFactory is
                // non-null.
                playerFactory!!(request.url)
            } else {
                val isLive = request.isLive
                val userAgent = request.userAgent
                // A blank user agent on the request falls back to a fixed default string.
                val exoPlayer = PlayerFactory.createPlayer(context, if (userAgent.isBlank()) "IPTVSmartersPlayer" else userAgent, isLive)
                // source turns the URL, the container extension and the live flag into the URL to
                // play and an optional MIME type.
                val source = PlaybackMedia.INSTANCE.source(request.url, request.containerExtension, request.isLive)
                val builder = MediaItem.Builder().setUri(source.url)
                val mimeType = source.mimeType
                // Without a MIME type the media item carries only the URI, and the player infers
                // the format from it.
                if (mimeType != null) {
                    builder.setMimeType(mimeType)
                }
                // The start position goes in with the item, so playback begins there without a
                // separate seek; playWhenReady is set before prepare, so playback starts as soon
                // as enough is buffered.
                exoPlayer.setMediaItem(builder.build(), request.startPositionMs)
                exoPlayer.playWhenReady = true
                exoPlayer.prepare()
                exoPlayer
            }
        } else {
            player
        }
    }
    // One holder per player instance; the AndroidView update block stores the current PlayerView
    // in it.
    val playerViewHolder = remember(activePlayer) { PlayerViewHolder() }
    // Key for the per-item state below: resumeKey when set, else "live:" plus streamId for a live
    // stream, else the URL. A live request with a blank resumeKey and streamId 42 gives "live:42".
    val progressKey = request.resumeKey.ifBlank {
        if (request.isLive) "live:" + request.streamId else request.url
    }

    // The screen's own quality choice, used only when the caller passes no applyQuality; it resets
    // to automatic (null) when progressKey changes.
    var localQuality by remember(progressKey) { mutableStateOf<Int?>(null) }
    // With applyQuality the caller owns the selection and passes it back in selectedQuality;
    // otherwise localQuality rules.
    val effectiveQuality = if (applyQuality != null) selectedQuality else localQuality
    // Height of the playing video from onVideoSizeChanged, 0 until the first size arrives; the
    // quality label adds it only when it is positive.
    var detectedHeight by remember(request.url) { mutableIntStateOf(0) }
    var isChangingQuality by remember(progressKey) { mutableStateOf(false) }
    var toastMessage by remember(progressKey) { mutableStateOf<String?>(null) }
    var showInfo by remember(request.url) { mutableStateOf(false) }
    // Step-seek state: how many 10 s steps are pending, their direction and the position they
    // count from.
    var seekStepCount by remember(request.url) { mutableIntStateOf(0) }
    var seekDirection by remember(request.url) { mutableIntStateOf(0) }
    var seekAnchorMs by remember(request.url) { mutableStateOf(0L) }
    // Kept as a state object so AcceleratedSeekHandler can write the hint; osdHint reads and
    // writes the same state.
    val osdHintState = remember(request.url) { mutableStateOf<String?>(null) }
    var osdHint by osdHintState
    // The YouTube seek's streak (AcceleratedSeekHandler): the last direction, when, and how many.
    val seekLastDirection = remember(request.url) { mutableIntStateOf(0) }
    val seekLastAt = remember(request.url) { mutableStateOf(0L) }
    val seekStreak = remember(request.url) { mutableIntStateOf(0) }

    // Registers a size listener and, when the caller does not apply quality itself, caps the track
    // selection's maximum video height at effectiveQuality; null becomes Int.MAX_VALUE, which
    // lifts the cap. Keyed on the quality, so picking 720 reruns it with
    // setMaxVideoSize(Int.MAX_VALUE, 720), allowing tracks up to 720 pixels high at any width.
    DisposableEffect(activePlayer, effectiveQuality, request.url) {
        val listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                detectedHeight = videoSize.height
            }
        }
        activePlayer.addListener(listener)
        if (applyQuality == null) {
            activePlayer.trackSelectionParameters = activePlayer.trackSelectionParameters
                .buildUpon()
                .setMaxVideoSize(Int.MAX_VALUE, effectiveQuality ?: Int.MAX_VALUE)
                .build()
        }
        onDispose { activePlayer.removeListener(listener) }
    }

    // With applyQuality set, hands the request, the player and the quality to the caller each time
    // the player, the quality or the URL changes; the first run covers the starting quality.
    LaunchedEffect(activePlayer, effectiveQuality, request.url) {
        applyQuality?.invoke(request, activePlayer, effectiveQuality)
    }

    // Clears a toast after 3 s; a new message re-keys the effect and restarts the wait.
    LaunchedEffect(toastMessage) {
        if (toastMessage != null) {
            delay(3000L)
            toastMessage = null
        }
    }

    // Seeded from the player's current values, since a caller's or shared player may already be
    // playing when the screen appears; each of these resets when the URL changes.
    var isPlaying by remember(request.url) { mutableStateOf(activePlayer.isPlaying) }
    var pausedByUser by remember(request.url) { mutableStateOf(!activePlayer.playWhenReady) }
    val playbackStateState = remember(request.url) { mutableStateOf(activePlayer.playbackState) }
    var playbackState by playbackStateState
    // Counts as started if the player already plays or reports READY.
    val hasStartedPlaybackState = remember(request.url) {
        mutableStateOf(activePlayer.isPlaying || activePlayer.playbackState == Player.STATE_READY)
    }
    var hasStartedPlayback by hasStartedPlaybackState
    var hasPlayerError by remember(request.url) { mutableStateOf(activePlayer.playerError != null) }
    // Also reset when streamKey changes under the same URL.
    var isRecovering by remember(request.url, request.streamKey) { mutableStateOf(false) }
    var retriedOnce by remember(request.url) { mutableStateOf(false) }
    var stallDetected by remember(request.url) { mutableStateOf(false) }
    // Load-failure flag, set by the stall timer or the error watcher once their one retry is
    // spent; kept as a state object so the watchdog can share it.
    val hasLoadErrorState = remember(request.url) { mutableStateOf(false) }
    var hasLoadError by hasLoadErrorState
    // Bumped by the stall retry; as a key of both the stall timer and the watchdog effect, each
    // bump restarts both.
    val retryCountState = remember(request.url) { mutableStateOf(0) }
    var retryCount by retryCountState
    var isEnded by remember(request.url) { mutableStateOf(activePlayer.playbackState == Player.STATE_ENDED) }
    // Position, duration and buffered position are clamped at 0 because Media3 reports an unknown
    // duration as C.TIME_UNSET, a negative value.
    var positionMs by remember(request.url) { mutableStateOf(activePlayer.currentPosition.coerceAtLeast(0L)) }
    val durationState = remember(request.url) { mutableStateOf(activePlayer.duration.coerceAtLeast(0L)) }
    var durationMs by durationState
    var bufferedMs by remember(request.url) { mutableStateOf(activePlayer.bufferedPosition.coerceAtLeast(0L)) }
    // The controls start visible for each URL.
    val overlayVisibleState = remember(request.url) { mutableStateOf(true) }
    var overlayVisible by overlayVisibleState
    // Panel flags are not keyed, so an open panel stays open across a URL change.
    var showEpisodes by remember { mutableStateOf(false) }
    var showEpg by remember { mutableStateOf(false) }
    var showQuality by remember { mutableStateOf(false) }
    var showAudio by remember { mutableStateOf(false) }
    var showSuggestions by remember { mutableStateOf(false) }
    var showChannels by remember { mutableStateOf(false) }
    // Any open panel or external overlay stops the hide timer and the focus effect and lets keys
    // pass on to the panel.
    val anyPanelOpen = showEpisodes || showEpg || showQuality || showAudio || showSuggestions || showInfo ||
        isExternalOverlayVisible || showChannels
    // Activity clock: every write re-keys the hide effect and restarts its 5 s wait.
    val lastInteractionState = remember { mutableStateOf(System.currentTimeMillis()) }
    var lastInteractionAt by lastInteractionState
    // Seconds left before moving on to the next episode or video; null means no countdown is
    // running.
    var nextCountdown by remember(request.url) { mutableStateOf<Int?>(null) }
    var introSegments by remember(request.url) { mutableStateOf(IntroSegmentsResponse()) }
    var currentProgramme by remember(request.url) { mutableStateOf<Programme?>(null) }

    // hasError joins player errors not yet retried with load failures from the stall timer, the
    // error watcher or the watchdog.
    val hasError = hasPlayerError || hasLoadError
    // PlaybackUiPolicy decides loading from the player state, whether playback has started and the
    // error flag.
    val isLoading = PlaybackUiPolicy.INSTANCE.isLoading(playbackState, hasStartedPlayback, hasError)
    // rootFocus sits on the full-screen Box and takes keys while no control holds focus;
    // primaryFocus goes to the seek bar in YouTube mode and to CatalogSmartTvControls otherwise;
    // secondaryFocus is the YouTube play/pause button's; skipFocus is the skip button's.
    val rootFocus = remember { FocusRequester() }
    val primaryFocus = remember { FocusRequester() }
    val secondaryFocus = remember { FocusRequester() }
    val skipFocus = remember { FocusRequester() }
    val nextEpisodeFocus = remember { FocusRequester() }
    // "Compartilhar" (the caller's share dialog, an overlay) takes focus back as the dialog closes.
    val shareFocus = remember { FocusRequester() }
    // Set by the share action and read once by the focus effect, which clears it in the same pass.
    var shareOpened by remember { mutableStateOf(false) }

    // No skipping on live streams; for others skipAt picks a segment from the position and
    // duration, or gives null.
    val skip = if (request.isLive) null else introSegments.skipAt(positionMs, durationMs)
    val overlay = PlaybackOverlayPolicy.INSTANCE.overlay(skip?.kind, nextCountdown != null, anyPanelOpen)
    // True only for an item with a next episode while its credits segment is current; it brings up
    // the credits buttons further down.
    val showCreditsNext = request.hasNextEpisode && skip?.kind == PlaybackSegmentKind.CREDITS
    // The first suggestion is taken as the next video.
    val nextVideo = suggestions.firstOrNull()
    val nearEnd = nextVideo != null && isWithinEndWindow(durationMs, positionMs, request.isLive)
    // canAutoplayVideo covers non-live YouTube with a next video; autoAdvance holds for any
    // request with a next episode, or for YouTube when shouldAutoplayNext agrees.
    val canAutoplayVideo = request.isYoutube && !request.isLive && nextVideo != null
    val autoAdvance = request.hasNextEpisode ||
        (request.isYoutube && shouldAutoplayNext(request.isLive, nextVideo != null, request.autoplayNext))

    // A null result keeps the empty default segments.
    LaunchedEffect(request.url) {
        loadIntroSegments(request)?.let { introSegments = it }
    }

    // Mirrors the player's state into the screen and saves progress when leaving
    // Keyed on the URL too: a player that stays (YouTube's) writes into the new URL's states.
    DisposableEffect(activePlayer, autoAdvance, canAutoplayVideo, request.url) {
        val listener = object : Player.Listener {
            // Starting to play marks the stream as started and clears any load failure.
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
                if (playing) {
                    hasStartedPlayback = true
                    hasLoadError = false
                }
            }

            // Any pause, by key or otherwise, shows the controls and restarts the activity clock;
            // pausedByUser simply mirrors !playWhenReady.
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                pausedByUser = !playWhenReady
                if (!playWhenReady) {
                    overlayVisible = true
                    lastInteractionAt = System.currentTimeMillis()
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                playbackState = state
                // READY ends a recovery, a stall and a shown player error; the stall timer and the
                // error watcher both read these flags.
                if (state == Player.STATE_READY) {
                    hasStartedPlayback = true
                    isRecovering = false
                    stallDetected = false
                    // A stream that plays again after an error (a live channel its owner recovered)
                    // no longer shows the issue card.
                    hasPlayerError = false
                }
                isEnded = state == Player.STATE_ENDED
                // The end of the stream calls onPlaybackEnded only for auto-advancing items that
                // canAutoplayVideo does not cover; a YouTube video's end is handled by the effect
                // keyed on isEnded.
                if (state == Player.STATE_ENDED && autoAdvance && !canAutoplayVideo) {
                    onPlaybackEnded?.invoke()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // Only raises the flag; the snapshotFlow watcher below decides between one retry
                // and failure.
                hasPlayerError = true
            }
        }
        activePlayer.addListener(listener)
        // Runs when a key changes or the screen leaves: the listener is removed first, non-live
        // progress is then saved from the player's last position, and a player this screen built
        // is released last.
        onDispose {
            activePlayer.removeListener(listener)
            if (!request.isLive) {
                onProgress(activePlayer.currentPosition.coerceAtLeast(0L), activePlayer.duration.coerceAtLeast(0L))
            }
            // Neither a caller's player nor the shared one is released here.
            if (player == null && !useSharedPlayer) {
                activePlayer.release()
            }
        }
    }

    // Retries once when loading stalls, then reports the failure
    LaunchedEffect(isLoading, request.url, isRecovering, retryCount) {
        // Runs only while loading with no error and no recovery; each key change cancels the wait
        // and starts a fresh 15 s.
        if (!isLoading || hasError || isRecovering) return@LaunchedEffect
        delay(15_000L)
        // A stream that had started and then stalls is marked as stalled whichever branch follows.
        if (hasStartedPlayback) {
            stallDetected = true
        }
        // One retry, then failure: the first timeout sets retriedOnce, bumps retryCount (which
        // re-keys this effect for a fresh 15 s) and calls prepare(); if loading still holds at the
        // next timeout, hasLoadError is set, the controls show and onPlaybackFailed runs.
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
        // snapshotFlow emits hasPlayerError when it changes, starting with its current value. A
        // first error clears the flag, marks recovery and calls prepare() and play(); a later one
        // sets hasLoadError. retriedOnce is shared with the stall timer, so only one retry is
        // spent across both paths.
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
        // Each run waits 1 s and writes seconds - 1, which re-keys and relaunches the effect; from
        // 10 it reaches 0 after ten seconds, then clears itself and plays the next suggestion in
        // YouTube mode or calls onNextEpisode(true). Setting nextCountdown to null anywhere stops
        // it.
        val seconds = nextCountdown ?: return@LaunchedEffect
        if (seconds <= 0) {
            nextCountdown = null
            if (request.isYoutube && nextVideo != null) onPlaySuggestion(nextVideo) else onNextEpisode(true)
        } else {
            delay(1000L)
            nextCountdown = seconds - 1
        }
    }

    LaunchedEffect(request.autoplayNext, isEnded, nextVideo?.id) {
        // Once a YouTube video with a next suggestion has ended, autoplay starts a 10 s countdown;
        // without autoplay the suggestions panel opens.
        if (!isEnded || !request.isYoutube || nextVideo == null) return@LaunchedEffect
        if (request.autoplayNext) nextCountdown = 10 else showSuggestions = true
    }

    LaunchedEffect(request.url, request.epgChannelId) {
        // Reloads the current programme when the URL or the guide channel changes; with
        // loadNowAndNext set, the effect below also writes it.
        currentProgramme = loadCurrentProgramme(request)
    }
    // A channel's current programme, fetched again every 30 s (MediaLoadCoroutine 9), and the next.
    val currentProgrammeState = remember(request.url) { mutableStateOf<Programme?>(null) }
    var nextProgramme by remember(request.url) { mutableStateOf<Programme?>(null) }
    // These two effects are composed only while loadNowAndNext is non-null.
    if (loadNowAndNext != null) {
        LaunchedEffect(request.url, request.epgChannelId, block = MediaLoadCoroutine(request, loadNowAndNext, currentProgrammeState, null, 9) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(currentProgrammeState.value) {
            currentProgramme = currentProgrammeState.value
            // The next programme comes from a fresh loadNowAndNext call on the guide channel id,
            // and only when a current programme exists; otherwise it is null. Keyed on the current
            // value, so this reruns each time the current programme changes.
            nextProgramme = request.epgChannelId?.takeIf { currentProgramme != null }?.let { loadNowAndNext(it).second }
        }
    }

    // Polls the playback position and reports progress
    LaunchedEffect(activePlayer, request.url) {
        // Loops once a second until the player or URL changes or the screen leaves, any of which
        // cancels the effect.
        while (true) {
            positionMs = activePlayer.currentPosition.coerceAtLeast(0L)
            durationMs = activePlayer.duration.coerceAtLeast(0L)
            bufferedMs = activePlayer.bufferedPosition.coerceAtLeast(0L)
            if (!request.isLive) {
                // Non-live progress goes out every second as well as on dispose.
                onProgress(positionMs, durationMs)
            }
            delay(1000L)
        }
    }

    LaunchedEffect(request.url, nearEnd) {
        // Entering the end window shows the controls; leaving it does not hide them here, the hide
        // timer does that once nearEnd is false.
        if (nearEnd) {
            overlayVisible = true
            lastInteractionAt = System.currentTimeMillis()
        }
    }

    // Hides the overlay after a period without input
    LaunchedEffect(lastInteractionAt, overlayVisible, isPlaying, nextCountdown, hasError, anyPanelOpen, nearEnd) {
        // Stays shown while paused or in any of these states; a change in any key reruns this
        // check.
        if (!overlayVisible || !isPlaying || nearEnd || hasError || anyPanelOpen || nextCountdown != null) {
            return@LaunchedEffect
        }
        // Five quiet seconds, then hide: a key press at t = 0 that writes lastInteractionAt hides
        // the controls at about 5 s, and another press at 3 s pushes that to about 8 s.
        delay(5000L)
        overlayVisible = false
    }

    LaunchedEffect(skip?.kind) {
        // When a segment starts or changes kind, the controls hide and leave the skip button,
        // except while a panel, an error or a user pause is on. Keyed on the kind only, so it
        // fires once per change, not on every position tick.
        if (skip != null && !anyPanelOpen && !hasError && !pausedByUser) {
            overlayVisible = false
        }
    }

    // Focus priority: the skip button, then the YouTube controls, then the standard controls, else
    // the root; an open panel or the failure card (on its retry) keeps its own. requestFocus
    // throws when its requester is not attached to a composed node, hence runCatching.
    LaunchedEffect(overlayVisible, overlay, anyPanelOpen, hasError) {
        if (anyPanelOpen || hasError) return@LaunchedEffect
        // After the share dialog the YouTube focus goes back to the share button in place of
        // play/pause; the flag is cleared at once, so only this pass uses it.
        val youtubeFocus = if (shareOpened) shareFocus else secondaryFocus
        shareOpened = false
        runCatching {
            when {
                // The branches are tried in order, so the skip button wins even when the YouTube
                // controls show.
                overlay == PlaybackOverlayPolicy.Overlay.SKIP_SEGMENT -> skipFocus.requestFocus()
                overlayVisible && request.isYoutube -> youtubeFocus.requestFocus()
                overlayVisible -> primaryFocus.requestFocus()
                else -> rootFocus.requestFocus()
            }
        }
    }

    // An episode with another after it counts down to it at its end, once no segment is on
    // (PlayerPolicy.NEXT_EPISODE_COUNTDOWN_S).
    val episodeEnding = request.hasNextEpisode && !request.isYoutube && skip == null &&
        (isEnded || isWithinEndWindow(durationMs, positionMs, request.isLive))
    LaunchedEffect(request.url, episodeEnding) {
        // Starts the countdown only when none is running, so a countdown already under way keeps
        // its count; the controls are shown with it.
        if (episodeEnding && nextCountdown == null) {
            nextCountdown = PlayerPolicy.NEXT_EPISODE_COUNTDOWN_S
            overlayVisible = true
        }
    }

    // A stream that has not started after 12 s goes through the startup watchdog's recovery.
    val watchdogFlags = remember(request.url) { List(4) { mutableStateOf(false) } }
    // Keyed on retryCount too, so each stall retry starts a new watch; the lambda gives the
    // watchdog prepare() on this screen's player.
    LaunchedEffect(request.url, retryCount) {
        PlaybackStartupWatchdog(
            true, pausedByUser, request, canRecoverLive, playbackStateState, hasStartedPlaybackState, activePlayer,
            { activePlayer.prepare() },
            watchdogFlags[0], watchdogFlags[1], overlayVisibleState, watchdogFlags[2], watchdogFlags[3],
            retryCountState, hasLoadErrorState, lastInteractionState,
        ).watch()
    }

    // The screen lock (PlayerLockOverlay): while locked every key is held back; back shows how to
    // unlock, and holding OK for PlayerPolicy.UNLOCK_HOLD_MS unlocks.
    var locked by remember { mutableStateOf(false) }
    // lockAffordance shows the unlock hint; unlockHolding is true while OK is down; lockKeyCount
    // counts keys so each one restarts the hint's timer.
    var lockAffordance by remember { mutableStateOf(false) }
    var unlockHolding by remember { mutableStateOf(false) }
    var lockKeyCount by remember { mutableIntStateOf(0) }
    // The wait runs while OK stays down; releasing it sets unlockHolding false, which re-keys and
    // cancels the wait before it can unlock.
    LaunchedEffect(unlockHolding) {
        if (unlockHolding) {
            delay(PlayerPolicy.UNLOCK_HOLD_MS)
            if (PlayerPolicy.canUnlock(unlockHolding, PlayerPolicy.UNLOCK_HOLD_MS)) locked = false
        }
    }
    // Hides the hint LockedAffordanceMs after the last key, but not while OK is held.
    LaunchedEffect(lockAffordance, unlockHolding, lockKeyCount) {
        if (lockAffordance && !unlockHolding) {
            delay(PlayerChromeConstants.LockedAffordanceMs)
            lockAffordance = false
        }
    }
    // Returns true for every key, so nothing passes on while the screen is locked.
    val lockKeys = { event: KeyEvent ->
        lockKeyCount++
        when {
            event.key == Key.DirectionCenter || event.key == Key.Enter -> {
                // The down press starts the hold and the release ends it; both show the hint.
                unlockHolding = event.type == KeyEventType.KeyDown
                lockAffordance = true
            }
            // Back shows the hint when the policy's answer for a locked screen asks for it.
            event.key == Key.Back -> if (PlayerPolicy.backAction(true, false, false) == PlayerBackAction.SHOW_LOCK_AFFORDANCE) lockAffordance = true
            // Any other key shows the hint on its down press.
            event.type == KeyEventType.KeyDown -> lockAffordance = true
        }
        true
    }

    // The seek hint clears itself after 3 s; a new hint restarts the wait.
    LaunchedEffect(osdHint) {
        if (osdHint != null) {
            delay(3000L)
            osdHint = null
        }
    }

    // Order matters: an error leaves at once; otherwise the first open panel in this list closes,
    // one per press; otherwise shown controls on a non-live stream hide; otherwise the screen
    // leaves. On a live channel with the controls shown, back leaves straight away.
    BackHandler {
        when {
            hasError -> onBack()
            showInfo -> showInfo = false
            showSuggestions -> showSuggestions = false
            showQuality -> showQuality = false
            showAudio -> showAudio = false
            showEpg -> showEpg = false
            showChannels -> showChannels = false
            showEpisodes -> showEpisodes = false
            overlayVisible && !request.isLive -> overlayVisible = false
            else -> onBack()
        }
    }

    // Rebuilt as the request, next video or duration change (the YouTube seek reads the duration);
    // position and playing aren't read through it, so the seek streak outlives the position ticks.
    val keyActions = remember(request, nextVideo, durationMs) {
        // Arguments to PlayerInputImpl are positional; the lambdas read state when they run, while
        // positionMs, durationMs and isPlaying go in as values from the last rebuild.
        PlayerInputImpl(
            request.isLive,
            request.isYoutube,
            { if (activePlayer.isPlaying) activePlayer.pause() else activePlayer.play() },
            { offsetMs: Long ->
                if (!request.isLive) {
                    // Relative seek clamped at 0; live streams ignore it.
                    activePlayer.seekTo((activePlayer.currentPosition + offsetMs).coerceAtLeast(0L))
                }
            },
            // showControls: shown, not toggled (a pause has shown them already through the listener).
            { overlayVisible = true },
            {
                overlayVisible = true
                // The quality panel opens only if the request lists qualities; the controls show
                // either way.
                if (request.qualities.isNotEmpty()) showQuality = true
            },
            {
                overlayVisible = true
                // Same rule for suggestions: the controls show, the panel only if there is
                // something to list.
                if (request.suggestions.isNotEmpty()) showSuggestions = true
            },
            { showEpisodes = true },
            { showEpg = true },
            { showInfo = true },
            {
                // Cancels any countdown first, then plays the next suggestion in YouTube mode or
                // asks for the next episode with false.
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
    // Rebuilt with keyActions, so it holds the current actions.
    val dpadHandler = remember(keyActions) { DpadInputHandler(keyActions) }
    // The key the player took on its press (OK with the controls hidden): its release is the
    // player's too, not a click on the button that took focus as the controls showed.
    var takenKey by remember { mutableStateOf<Key?>(null) }

    // Full-screen black focus root; its preview handler sees keys before its focused children do.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .focusRequester(rootFocus)
            .focusable()
            .onPreviewKeyEvent { event ->
                if (locked) {
                    // While locked, lockKeys consumes every key.
                    lockKeys(event)
                } else if (anyPanelOpen || hasError) {
                    // With a panel or the issue card up, keys go on to them untouched.
                    false
                } else if (onChannelKey?.invoke(event) == true) {
                    true
                } else if (event.type == KeyEventType.KeyUp && event.key == takenKey) {
                    takenKey = null
                    true
                } else {
                    // Every other key counts as activity; when PlaybackKeyHandler takes a key on
                    // its down press, that key is remembered in takenKey.
                    lastInteractionAt = System.currentTimeMillis()
                    (PlaybackKeyHandler(anyPanelOpen, overlay, dpadHandler, overlayVisibleState, lastInteractionState).invoke(event) as Boolean)
                        .also { if (it && event.type == KeyEventType.KeyDown) takenKey = event.key }
                }
            },
    ) {
        // The view's factory and its non-shared release go through UiMappingLambda instances,
        // while a shared player's view is attached and released through playerViewHost. update
        // runs after the factory and again on recompositions that change what it reads; it stores
        // the view in playerViewHolder and binds the player, directly or through the host.
        AndroidView(
            factory = UiMappingLambda(11) as (android.content.Context) -> PlayerView,
            modifier = Modifier.fillMaxSize(),
            onRelease = { view ->
                if (useSharedPlayer) playerViewHost?.release(view) else UiMappingLambda(12).invoke(view)
            },
            update = { view ->
                playerViewHolder.view = view
                if (useSharedPlayer) playerViewHost?.attach(view, activePlayer) else view.player = activePlayer
            },
        )

        if (overlayVisible) {
            // Gradient shade behind the controls while they show.
            PlayerShade()
        }

        if (overlayVisible && request.isYoutube) {
            // null unless the video is near its end or a countdown runs; then the countdown value,
            // or else the seconds left rounded up. A duration of 600 000 ms at position 594 200 ms
            // gives (5 800 + 999) / 1000 = 6.
            val countdownSeconds = if (!nearEnd && nextCountdown == null) {
                null
            } else {
                nextCountdown ?: ((durationMs - positionMs + 999L) / 1000L).toInt()
            }
            // Chosen quality or "Automática", plus the detected height when known: a 720 cap on a
            // 720-pixel stream reads "720p · 720p", and automatic on a 1080-pixel stream reads
            // "Automática · 1080p".
            val qualityLabel = buildString {
                append(if (effectiveQuality != null) "${effectiveQuality}p" else "Autom\u00e1tica")
                if (detectedHeight > 0) {
                    append(" \u00b7 " + detectedHeight + "p")
                }
            }
            // A description or a cast counts as info.
            val hasInfo = request.description.isNotBlank() || request.cast.isNotEmpty()
            // Arguments are positional, so each value maps to the YoutubeSmartTvChrome parameter
            // in the same place; primaryFocus goes in as the timeline's requester and
            // secondaryFocus as the play/pause button's.
            YoutubeSmartTvChrome(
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
                    // With steps pending, the press seeks to the anchor plus direction × steps ×
                    // 10 s, clamped at 0, and clears the steps: anchor 60 000 ms, direction -1 and
                    // 3 steps gives 30 000 ms. With no steps pending it toggles play and pause in
                    // YouTube mode.
                    if (seekStepCount > 0) {
                        activePlayer.seekTo(
                            (seekAnchorMs + seekDirection * seekStepCount * 10_000L).coerceAtLeast(0L),
                        )
                        seekStepCount = 0
                        seekDirection = 0
                    } else if (request.isYoutube) {
                        if (activePlayer.isPlaying) activePlayer.pause() else activePlayer.play()
                    }
                },
                { direction: Int ->
                    if (request.isYoutube) {
                        AcceleratedSeekHandler(request, durationState, seekLastDirection, seekLastAt, seekStreak, activePlayer, osdHintState).invoke(direction)
                    } else if (!request.isLive) {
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
                    // Clears the step seek: count, direction and anchor.
                    seekStepCount = 0
                    seekDirection = 0
                    seekAnchorMs = 0L
                },
                {
                    // Cancels any countdown and moves on at once, the same path as the next action
                    // in keyActions.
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
                { shareOpened = true; onShare?.invoke() },
                { lastInteractionAt = System.currentTimeMillis() },
                shareFocus,
            )
        }

        // The issue card shows only while the item has not ended; its actions are retry and back.
        if (hasError && !isEnded) {
            PlaybackIssueCard(
                request.isLive,
                hasLoadError,
                {
                    // Retry clears every error and end flag, marks playback as not started and
                    // puts playbackState back to BUFFERING; the caller's onRetry is used when
                    // given, else a plain prepare() and play().
                    hasPlayerError = false
                    hasLoadError = false
                    isEnded = false
                    hasStartedPlayback = false
                    playbackState = Player.STATE_BUFFERING
                    overlayVisible = true
                    lastInteractionAt = System.currentTimeMillis()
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
        } else if (isLoading && !isEnded && request.isLive) {
            // A channel tuning: "Sintonizando canal…". The compiler gives a branch with no Kotlin
            // composable call no group of its own, so key gives the Java one its group: without
            // it the controls after it would be built anew, losing focus, once the channel plays.
            key("tuning") { BufferingStatusKt.BufferingStatus(true, ComposeModifier.of(Modifier.align(Alignment.Center)), currentComposer, 0, 0) }
        } else if (isLoading && !isEnded) {
            // Non-live loading shows the plain spinner.
            BufferingSpinner(Modifier.align(Alignment.Center))
        }

        // Copied to a local so the null check can smart-cast; a delegated var cannot be
        // smart-cast.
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

        // Captions sit 190 dp up while the controls show and 52 dp up otherwise.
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
            // A paused non-live item gets the large title card above the controls; otherwise a
            // compact header is drawn at the top.
            if (pausedByUser && !request.isLive) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        // Above the controls, which take the bottom (CatalogSmartTvControls).
                        .padding(start = 48.dp, end = 48.dp, bottom = 150.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Logo, title, the subtitle and description when not blank, then "A seguir"
                    // with the next suggestion's title when there is one.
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
                        LiveBadgeKt.LiveBadge(ComposeModifier.of(Modifier.padding(bottom = 8.dp)), currentComposer, 0, 0)
                    }
                    Text(
                        text = request.title,
                        color = PlayerColors.textPrimary,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // On a live stream with a non-blank programme title the line reads "Agora: "
                    // plus that title, e.g. "Agora: Jornal"; otherwise it is the subtitle, and
                    // nothing is drawn when that is blank.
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
                    if (request.isLive) {
                        // Progress of the current programme, with the next one when the guide
                        // supplied it.
                        LiveProgrammeProgress(currentProgramme, nextProgramme)
                    }
                }
            }

            // Catalogue controls for non-YouTube items, positional like the chrome call. The next
            // action passes true when the item has ended or the position has reached a known
            // duration, e.g. 600 000 of 600 000 ms.
            CatalogSmartTvControls(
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
                {
                    // Locking hides the controls and shows the unlock hint at once; from here on
                    // keys go to lockKeys. The action after it opens the caller's channel panel
                    // when given, else the guide.
                    locked = true
                    lockAffordance = true
                    overlayVisible = false
                },
                { if (channelPanel != null) showChannels = true else showEpg = true },
            )

            // The next-episode card shows when the policy picks it and no suggestion stands in for
            // the next item.
            if (overlay == PlaybackOverlayPolicy.Overlay.NEXT_EPISODE && nextVideo == null) {
                // getOrNull gives null past the last episode, and the label is then empty. An
                // episode in season 2, number 5, with a blank title reads "T2:E5 — Episódio 5".
                val episode = request.episodes.getOrNull(request.episodeIndex + 1)
                val label = if (episode != null) {
                    val title = if (episode.title.isBlank()) "Epis\u00f3dio " + episode.episodeNum else episode.title
                    "T" + episode.season + ":E" + episode.episodeNum + " \u2014 " + title
                } else {
                    ""
                }
                // A missing countdown shows as 0; confirming cancels the countdown and moves on
                // with true, while dismissing only cancels it.
                NextEpisodeCard(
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

        // The episode panel marks watched episodes by id against watchedEpisodeKeys; choosing one
        // closes the panel before onEpisodeSelected runs.
        if (showEpisodes) {
            TvEpisodesPanel(
                request.episodes.map { it.toPanelEpisode() },
                request.episodeIndex,
                WatchedEpisodeChecker { item -> item.id in request.watchedEpisodeKeys },
                { index: Int ->
                    showEpisodes = false
                    onEpisodeSelected(index)
                },
                { showEpisodes = false },
            )
        }

        // The caller's channel panel gets a dismiss lambda that closes it.
        if (showChannels) {
            channelPanel?.invoke { showChannels = false }
        }

        // The guide panel loads programmes for a channel id through loadEpg and maps each one to
        // its own programme type.
        if (showEpg) {
            TvEpgPanel(
                request.title,
                request.epgChannelId,
                { channelId: String -> loadEpg(channelId).map { it.toEpgProgramme() } },
                { showEpg = false },
            )
        }

        // Picking a height closes the panel, shows the controls and stores the choice with the
        // caller or locally; isChangingQuality stays true until the launched applyQuality returns,
        // which also clears any toast. Without applyQuality it clears at once, and the new local
        // choice reruns the track-cap effect.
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
                    coroutineScope.launch {
                        applyQuality?.invoke(request, activePlayer, height)
                        isChangingQuality = false
                        toastMessage = null
                    }
                },
                { showQuality = false },
            )
        }

        // Shown only when the variants carry more than one distinct audio value; two variants that
        // are both "por" leave the panel closed even with showAudio set.
        if (showAudio && (request.audioVariants as List<AudioVariant>).map { it.audio }.distinct().size > 1) {
            AudioTrackPanel(
                request.audioLanguage,
                { audio: String ->
                    showAudio = false
                    overlayVisible = true
                    // The current position goes with the choice, so the caller can resume from
                    // there.
                    onAudioSelected?.invoke(audio, activePlayer.currentPosition)
                },
                { showAudio = false },
            )
        }

        // Choosing closes the panel and plays the suggestion whose id matches; dismissing closes
        // it and shows the controls.
        if (showSuggestions) {
            TvSuggestionsPanel(
                suggestions.map { SuggestionItem(it) },
                { id: String ->
                    showSuggestions = false
                    onPlaySuggestion(suggestions.first { it.id == id })
                },
                {
                    showSuggestions = false
                    overlayVisible = true
                },
                { _, _, _ -> },
            )
        }

        // YouTube items get the side sheet with comments and related videos, with links shown as
        // Toasts; other items get InfoPanel with the cast and loadCastPhoto.
        if (showInfo && request.isYoutube) {
            YoutubeInfoPanel(
                request.description,
                suggestions,
                { _, video -> onPlaySuggestion(video) },
                { link -> Toast.makeText(context, link, Toast.LENGTH_SHORT).show() },
                {
                    showInfo = false
                    overlayVisible = true
                },
                request.youtubeComments as List<YoutubeComment>,
                loadReplies,
            )
        } else if (showInfo) {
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

        // During the credits of an item with a next episode, the credits skip button, when that
        // segment is current, sits beside "Próximo episódio"; both sit higher while the controls
        // show.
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
                        TvPlayerCardButton(
                            PlaybackOverlayPolicy.INSTANCE.segmentLabel(creditsSkip.kind),
                            false,
                            Modifier.focusRequester(skipFocus),
                        ) {
                            // Seeks to the segment end capped at the known duration, then hides
                            // the controls and restarts the activity clock.
                            activePlayer.seekTo(creditsSkip.endMs.coerceAtMost(durationMs))
                            overlayVisible = false
                            lastInteractionAt = System.currentTimeMillis()
                        }
                    }
                    TvPlayerCardButton(
                        "Pr\u00f3ximo epis\u00f3dio",
                        false,
                        Modifier.focusRequester(nextEpisodeFocus),
                    ) {
                        overlayVisible = false
                        lastInteractionAt = System.currentTimeMillis()
                        // A manual move on, so onNextEpisode gets false.
                        onNextEpisode(false)
                    }
                }
            }
        } else if (skip != null && overlay == PlaybackOverlayPolicy.Overlay.SKIP_SEGMENT) {
            // Any other segment gets only its skip button, and only when the policy picked the
            // skip overlay.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = 48.dp, bottom = if (overlayVisible) 112.dp else 27.dp),
                contentAlignment = Alignment.BottomEnd,
            ) {
                TvPlayerCardButton(
                    PlaybackOverlayPolicy.INSTANCE.segmentLabel(skip.kind),
                    false,
                    Modifier.focusRequester(skipFocus),
                ) {
                    activePlayer.seekTo(skip.endMs.coerceAtMost(durationMs))
                    overlayVisible = false
                    lastInteractionAt = System.currentTimeMillis()
                }
            }
        }

        if (locked) {
            // Lock overlay: a press shows the hint, a held press shows it too, and its unlock
            // callback clears locked.
            PlayerLockOverlay(lockAffordance, { lockAffordance = true }, { holding -> if (holding) lockAffordance = true }, { locked = false })
        }
    }

    // Initial focus once the screen first composes: the YouTube play/pause button or the
    // catalogue's primary control; a failure is ignored, and the focus effect above tries again as
    // its keys change.
    LaunchedEffect(Unit) {
        runCatching {
            if (request.isYoutube) secondaryFocus.requestFocus() else primaryFocus.requestFocus()
        }
    }
}

// State accessors shared by the player screen composables.
fun writeOverlayState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun writeLoadingState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun readPositionState(state: MutableState<Long>): Long = state.value
fun writePositionState(value: Long, state: MutableState<Long>) { state.value = value }
fun readRestartToken(state: MutableState<Int?>): Int? = state.value
fun readIntroSegments(state: MutableState<IntroSegmentsResponse?>): IntroSegmentsResponse? = state.value
fun readCurrentProgramme(state: MutableState<Programme?>): Programme? = state.value
fun readSelectedIndexState(state: MutableState<Int?>): Int? = state.value
fun readVisibleState(state: MutableState<Boolean>): Boolean = state.value
fun writeVisibleState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun readPausedState(state: MutableState<Boolean>): Boolean = state.value
fun readBufferedPositionState(state: MutableState<Long>): Long = state.value
/**
 * Read by seekPlayerBy for its upper bound.
 */
fun readDurationState(state: MutableState<Long>): Long = state.value
fun readFocusedState(state: MutableState<Boolean>): Boolean = state.value
fun writeFocusedState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun writeFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * Relative seek with clamping: live streams are left alone, and the target is held between 0 and
 * the known duration. At 595 000 of 600 000 ms, +10 000 lands on 600 000; at 3 000 ms, -10 000
 * lands on 0; with a duration of 0 a forward seek has no upper bound.
 */
fun seekPlayerBy(
    request: PlayRequest,
    exoPlayer: Player,
    duration: MutableState<Long>,
    deltaMs: Long
) {
    if (request.isLive) return
    val safeDuration = readDurationState(duration)
    // An unknown duration leaves the upper bound open.
    val target = (exoPlayer.currentPosition + deltaMs).coerceIn(0L, if (safeDuration > 0L) safeDuration else Long.MAX_VALUE)
    exoPlayer.seekTo(target)
}

/**
 * Vertical gradient, dark at the top, clear from 26 % to 62 % of the height, and darker again at
 * the bottom, behind the top and bottom control bars.
 */
@Composable
fun PlayerShade() {
    val brush = Brush.verticalGradient(
        0f to Color(0xCC000000),
        0.26f to Color.Transparent,
        0.62f to Color.Transparent,
        1f to Color(0xE6000000)
    )
    Box(Modifier.fillMaxSize().background(brush))
}

/**
 * Focusable seek bar drawn as stacked boxes: the track, then the buffered part, the played part
 * and the thumb, the last three only for non-live streams. Its key handler reacts to key-down
 * only: up and down both call onRequestChannels, Settings and the notification key call
 * onRequestSettings, and left and right seek backward and forward unless live. Each of these
 * records activity first and consumes the key, live or not.
 */
@Composable
fun SmartTvFocusableTimeline(
    positionMs: Long,
    bufferedPositionMs: Long,
    durationMs: Long,
    isLive: Boolean,
    timelineFocusRequester: FocusRequester,
    onSeek: (forward: Boolean) -> Unit,
    onManualUserActivity: () -> Unit,
    onRequestChannels: () -> Unit,
    onRequestSettings: () -> Unit,
    modifier: Modifier
) {
    var focused by remember { mutableStateOf(false) }
    // Fractions of the duration clamped to 0..1; 30 000 ms of 120 000 ms gives 0.25, and an
    // unknown duration of 0 gives 0.
    val progress = if (durationMs > 0L) (positionMs.toFloat() / durationMs.toFloat()).coerceIn(0f, 1f) else 0f
    val bufferProgress = if (durationMs > 0L) (bufferedPositionMs.toFloat() / durationMs.toFloat()).coerceIn(0f, 1f) else 0f
    // Focus thickens the bar from 5 to 8 dp and enlarges the thumb from 16 to 22 dp.
    val activeHeight = if (focused) 8.dp else 5.dp
    val thumbSize = if (focused) 22.dp else 16.dp

    Box(
        modifier = modifier
            .height(30.dp)
            .focusRequester(timelineFocusRequester)
            .onFocusChanged { focused = it.isFocused }
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                when (event.key) {
                    Key.DirectionUp -> { onManualUserActivity(); onRequestChannels(); true }
                    Key.Settings, Key(android.view.KeyEvent.KEYCODE_NOTIFICATION) -> { onManualUserActivity(); onRequestSettings(); true }
                    Key.DirectionDown -> { onManualUserActivity(); onRequestChannels(); true }
                    Key.DirectionLeft -> { onManualUserActivity(); if (!isLive) onSeek(false); true }
                    Key.DirectionRight -> { onManualUserActivity(); if (!isLive) onSeek(true); true }
                    else -> false
                }
            }
            .focusable(),
        contentAlignment = Alignment.CenterStart
    ) {
        // Full-width track; a live stream shows only this, in the live colour.
        Box(
            Modifier
                .fillMaxWidth()
                .height(activeHeight)
                .clip(RoundedCornerShape(999.dp))
                .background(if (isLive) PlayerLiveColor else Color(0x52FFFFFF))
        )
        if (!isLive) {
            // The buffered box is drawn before the played box, so the played part covers it
            // wherever both reach.
            Box(
                Modifier
                    .fillMaxWidth(bufferProgress)
                    .height(activeHeight)
                    .clip(RoundedCornerShape(999.dp))
                    .background(Color(0x73FFFFFF))
            )
            Box(
                Modifier
                    .fillMaxWidth(progress)
                    .height(activeHeight)
                    .clip(RoundedCornerShape(999.dp))
                    .background(PlayerAccentColor)
            )
            // The thumb sits at the end of a box as wide as the played part.
            Box(
                Modifier
                    .graphicsLayer { alpha = if (focused) 1f else 0.9f }
                    .fillMaxWidth(progress)
                    .height(thumbSize),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Thumb circle at the end of the played width, with a faint ring while focused.
                Box(
                    Modifier
                        .size(thumbSize)
                        .clip(CircleShape)
                        .background(PlayerAccentColor)
                        .then(if (focused) Modifier.border(4.dp, Color(0x38FFFFFF), CircleShape) else Modifier)
                )
            }
        }
    }
}
