package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenravel.player.chrome.formatTime
import com.fenravel.tv.data.model.YoutubeVideo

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
    onSeek: (Long) -> Unit,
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
) {
    // Each requester is remembered so the same object backs both the button's focusRequester
    // modifier and its entry in chromeFocusTargets across recompositions.
    val nextFocusForChrome = remember { FocusRequester() }
    val qualityFocusForChrome = remember { FocusRequester() }
    val subtitlesFocusForChrome = remember { FocusRequester() }
    val channelFocusForChrome = remember { FocusRequester() }
    val autoplayFocusForChrome = remember { FocusRequester() }
    val descriptionFocusForChrome = remember { FocusRequester() }
    val saveFocusForChrome = remember { FocusRequester() }
    val shareFocusForChrome = remember { FocusRequester() }

    // Focus order of the action buttons that are currently shown.
    val chromeFocusTargets = buildList {
        // Every condition here must match the condition that shows or enables the matching button
        // below, since each button's key handler receives this list. Next and quality are always
        // drawn but are left out while disabled (no next video, or live), so focus order skips
        // them.
        add(playPauseFocus)
        if (nextVideo != null && !isLive) add(nextFocusForChrome)
        if (!isLive) add(qualityFocusForChrome)
        add(subtitlesFocusForChrome)
        if (channelVisible) add(channelFocusForChrome)
        if (autoplayVisible) add(autoplayFocusForChrome)
        if (descriptionVisible) add(descriptionFocusForChrome)
        if (saveVisible) add(saveFocusForChrome)
        if (shareVisible) add(shareFocusForChrome)
    }

    // Top bar: back button plus a one-line title that takes the remaining width and ends in an
    // ellipsis.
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

    // Centered play state indicator. The color is ARGB, so the leading byte keeps the disc
    // translucent over the video. The icon is half the disc's 76dp size.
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
        // The preview card needs both the video and its index; if either is null, no card is
        // shown.
        if (nextVideo != null && nextVideoIndex != null) {
            YoutubeNextPreviewCard(nextVideo, nextVideoIndex)
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The timeline fills the row's free width so the time or live badge keeps its natural
            // size at the end.
            SmartTvFocusableTimeline(
                position,
                buffered,
                duration,
                isLive,
                timelineFocus,
                onSeek,
                onPlayPause,
                {
                    // From the timeline, controls are revealed and focus moves down to the
                    // play/pause button in the action row.
                    onRevealControls()
                    playPauseFocus.requestFocus()
                },
                onControlsKeyHandled,
                Modifier.weight(1f),
            )
            // Live streams show a badge instead of position/duration, since a live stream has no
            // fixed end time.
            if (isLive) {
                LiveBadge(modifier = Modifier.padding(start = 20.dp))
            } else {
                Text(
                    text = "${formatTime(position)} / ${formatTime(duration)}",
                    modifier = Modifier.padding(start = 20.dp),
                    color = PlaylistBackgroundColor.primaryText(),
                    fontSize = 15.sp,
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Play/pause is always present and always first in chromeFocusTargets. It is always
            // drawn as selected.
            YoutubePlayerActionButton(
                icon = if (isPlaying) PlayerIcons.pause else PlayerIcons.play,
                label = if (isPlaying) "Pausar" else "Reproduzir",
                modifier = Modifier.focusRequester(playPauseFocus),
                selected = true,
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
            // Always drawn so the row layout stays stable. With no next video, the label says it
            // is unavailable and the button is disabled. Unlike the other actions, its click does
            // not call onRevealControls.
            YoutubePlayerActionButton(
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
            // Always drawn but disabled for live streams, matching its omission from
            // chromeFocusTargets when isLive.
            YoutubePlayerActionButton(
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
            // Subtitles has no visibility flag and is always in the focus order.
            YoutubePlayerActionButton(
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
            // The buttons from here on appear only when their visibility flag is set. Each flag is
            // the same one checked when building chromeFocusTargets.
            if (channelVisible) {
                YoutubePlayerActionButton(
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
                YoutubePlayerActionButton(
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
                YoutubePlayerActionButton(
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
            // The icon and label reflect isSaved. The click only calls onSave, so the caller
            // decides whether it saves or unsaves.
            if (saveVisible) {
                YoutubePlayerActionButton(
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
                YoutubePlayerActionButton(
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
            // The weighted spacer pushes the hint text to the far end of the action row.
            Spacer(modifier = Modifier.weight(1f))
            // Only one hint shows. Precedence is timelineHint, then loading, then the suggestions
            // prompt. Nothing shows when none apply.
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
