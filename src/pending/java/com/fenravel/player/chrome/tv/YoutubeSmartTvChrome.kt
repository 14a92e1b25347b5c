/*
 * Draws a remote-control overlay for a video player inside a BoxScope: a top row with a back
 * button and the title, a centred play/pause indicator, and a bottom column holding an optional
 * up-next card, a seek timeline with elapsed time or a live badge, and a row of round action
 * buttons. The caller owns all playback and menu state; these composables only read the flags they
 * are given and report every choice through callbacks, most of which first call onResetSeek and
 * onInteraction. Left/right moves between action buttons through a focus list built locally, up
 * sends focus to the timeline, down opens suggestions, and the timeline hands focus back to the
 * play button.
 */
package com.fenravel.player.chrome.tv

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenravel.player.chrome.LiveBadge
import com.fenravel.player.chrome.SmartTvFocusableTimeline
import com.fenravel.player.chrome.formatTime
import com.fenravel.player.theme.PlayerColors

@Suppress("FunctionName")
@Composable
fun BoxScope.YoutubeSmartTvChrome(
    title: String,
    isLive: Boolean,
    isPlaying: Boolean,
    position: Long,
    bufferedPosition: Long,
    duration: Long,
    timelineFocus: FocusRequester,
    playFocus: FocusRequester,
    suggestion: TvYoutubeSuggestion?,
    suggestionSeconds: Int?,
    quality: String,
    subtitles: String,
    subtitleLabel: String?,
    isSuggestionsReady: Boolean,
    isSuggestionsLoading: Boolean,
    autoplayOn: Boolean,
    hasAutoplay: Boolean,
    hasDescription: Boolean,
    hasChannel: Boolean,
    hasSave: Boolean,
    saved: Boolean,
    onBack: () -> Unit,
    onPlayToggle: () -> Unit,
    onSeek: (Long) -> Unit,
    onResetSeek: () -> Unit,
    onNext: () -> Unit,
    onQuality: () -> Unit,
    onSubtitles: () -> Unit,
    onChannel: () -> Unit,
    onSuggestions: () -> Unit,
    onAutoplay: () -> Unit,
    onDescription: () -> Unit,
    onSave: () -> Unit,
    onInteraction: () -> Unit,
    thumbnail: ThumbnailContent = { _, _, _ -> }
) {
    // The requesters are remembered so the same instances survive recomposition, which lets the
    // list below find a button by identity with indexOf.
    val nextFocus = remember { FocusRequester() }
    val qualityFocus = remember { FocusRequester() }
    val subtitlesFocus = remember { FocusRequester() }
    val channelFocus = remember { FocusRequester() }
    val autoplayFocus = remember { FocusRequester() }
    val descriptionFocus = remember { FocusRequester() }
    val saveFocus = remember { FocusRequester() }

    // Focus order of the action buttons, used for left/right navigation
    val actionFocusRequesters = buildList {
        add(playFocus)
        if (suggestion != null && !isLive) add(nextFocus)
        if (!isLive) add(qualityFocus)
        add(subtitlesFocus)
        if (hasChannel) add(channelFocus)
        if (hasAutoplay) add(autoplayFocus)
        if (hasDescription) add(descriptionFocus)
        if (hasSave) add(saveFocus)
    }

    // Left/right move between action buttons, up returns to the timeline, down opens the suggestions
    fun actionKeyHandler(current: FocusRequester): (KeyEvent) -> Boolean = { event ->
        var handled = false
        if (event.type == KeyEventType.KeyDown) {
            val key = event.key
            if (key == Key.DirectionLeft || key == Key.DirectionRight) {
                // If the requester is not in the list, index is -1, the event is not handled, and
                // the default navigation applies.
                val index = actionFocusRequesters.indexOf(current)
                if (index >= 0) {
                    // The target index is only capped at the top. Pressing right on the last
                    // button re-focuses that same button. Pressing left on the first button asks
                    // for index -1, and that lookup throws inside runCatching. Either way focus
                    // stays put, and the event still counts as handled.
                    val target = if (event.key == Key.DirectionLeft) index - 1 else index + 1
                    // runCatching also absorbs the exception requestFocus throws when a requester
                    // is not attached to any drawn node.
                    runCatching {
                        actionFocusRequesters[target.coerceAtMost(actionFocusRequesters.lastIndex)].requestFocus()
                    }
                    onInteraction()
                    handled = true
                }
            } else if (key == Key.DirectionUp) {
                // Any pending seek is reset before focus leaves the action row, so a half-made
                // seek is not carried to the timeline.
                onResetSeek()
                onInteraction()
                runCatching { timelineFocus.requestFocus() }
                handled = true
            } else if (key == Key.DirectionDown) {
                onResetSeek()
                onInteraction()
                // Down does not move focus itself; showing the suggestions is left to the caller
                // through onSuggestions.
                onSuggestions()
                handled = true
            }
        }
        handled
    }

    val colors = PlayerColors
    Row(
        modifier = Modifier
            .align(Alignment.TopStart)
            .fillMaxWidth()
            .padding(horizontal = 48.dp, vertical = 27.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        YoutubeChromeBackButton(onBack = onBack)
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colors.TextPrimary,
            fontSize = 26.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    // This circle is only an indicator of the play state. It has no click or focus handling;
    // toggling goes through the play action button or the timeline.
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
            imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = if (isPlaying) "Pausar" else "Reproduzir",
            modifier = Modifier.size(38.dp),
            tint = colors.TextPrimary,
        )
    }

    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(horizontal = 48.dp, vertical = 27.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The card is shown only when both a suggestion and a countdown are present; a suggestion
        // alone only enables the next button.
        if (suggestion != null && suggestionSeconds != null) {
            YoutubeNextPreviewCard(
                suggestion = suggestion,
                secondsLeft = suggestionSeconds,
                thumbnail = thumbnail,
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The arguments are passed by position, so their order must match the timeline's
            // parameter list. The lambda after onPlayToggle resets any seek and moves focus down
            // to the play button, which is the way back out of the timeline.
            SmartTvFocusableTimeline(
                position,
                bufferedPosition,
                duration,
                isLive,
                timelineFocus,
                onSeek,
                onPlayToggle,
                {
                    onResetSeek()
                    runCatching { playFocus.requestFocus() }
                },
                onInteraction,
                Modifier.weight(1f),
            )

            // The live badge replaces the position/duration text, because a live stream has no
            // fixed duration to show.
            if (isLive) {
                LiveBadge(Modifier.padding(start = 20.dp))
            } else {
                // formatTime is applied to both values, giving the form "elapsed / total".
                Text(
                    text = "${formatTime(position)} / ${formatTime(duration)}",
                    modifier = Modifier.padding(start = 20.dp),
                    color = colors.TextPrimary,
                    fontSize = 15.sp,
                )
            }
        }

        // Buttons are drawn in the same order as actionFocusRequesters, so visual left/right and
        // key navigation agree.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.Top,
        ) {
            YoutubePlayerActionButton(
                if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                if (isPlaying) "Pausar" else "Reproduzir",
                Modifier.focusRequester(playFocus),
                onKey = actionKeyHandler(playFocus),
            ) {
                onResetSeek()
                onInteraction()
                onPlayToggle()
            }

            // This full label is used for accessibility. The button shortens anything containing
            // "Próximo vídeo" to "Próximo", so both the titled and the unavailable text show the
            // same short caption.
            val nextLabel = suggestion?.title?.let { "Próximo vídeo: $it" } ?: "Próximo vídeo indisponível"
            // Unlike the other buttons, this click handler calls onInteraction and onNext but not
            // onResetSeek.
            YoutubePlayerActionButton(
                Icons.Filled.SkipNext,
                nextLabel,
                Modifier.focusRequester(nextFocus),
                enabled = suggestion != null && !isLive,
                onKey = actionKeyHandler(nextFocus),
            ) {
                onInteraction()
                onNext()
            }

            YoutubePlayerActionButton(
                Icons.Filled.Settings,
                "Qualidade: $quality",
                Modifier.focusRequester(qualityFocus),
                enabled = !isLive,
                onKey = actionKeyHandler(qualityFocus),
            ) {
                onResetSeek()
                onInteraction()
                onQuality()
            }

            YoutubePlayerActionButton(
                Icons.Filled.ClosedCaption,
                "Legendas: $subtitles",
                Modifier.focusRequester(subtitlesFocus),
                onKey = actionKeyHandler(subtitlesFocus),
            ) {
                onResetSeek()
                onInteraction()
                onSubtitles()
            }

            if (hasChannel) {
                YoutubePlayerActionButton(
                    Icons.Filled.AccountCircle,
                    "Canal",
                    Modifier.focusRequester(channelFocus),
                    onKey = actionKeyHandler(channelFocus),
                ) {
                    onResetSeek()
                    onInteraction()
                    onChannel()
                }
            }
            if (hasAutoplay) {
                // This button reuses the SkipNext icon. Only its label, built from autoplayOn,
                // tells it apart from the next button.
                YoutubePlayerActionButton(
                    Icons.Filled.SkipNext,
                    if (autoplayOn) "Autoplay: ativado" else "Autoplay: desativado",
                    Modifier.focusRequester(autoplayFocus),
                    onKey = actionKeyHandler(autoplayFocus),
                ) {
                    onResetSeek()
                    onInteraction()
                    onAutoplay()
                }
            }
            if (hasDescription) {
                YoutubePlayerActionButton(
                    Icons.Filled.Info,
                    "Descrição e comentários",
                    Modifier.focusRequester(descriptionFocus),
                    onKey = actionKeyHandler(descriptionFocus),
                ) {
                    onResetSeek()
                    onInteraction()
                    onDescription()
                }
            }
            if (hasSave) {
                YoutubePlayerActionButton(
                    if (saved) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
                    if (saved) "Salvo" else "Salvar",
                    Modifier.focusRequester(saveFocus),
                    onKey = actionKeyHandler(saveFocus),
                ) {
                    onResetSeek()
                    onInteraction()
                    onSave()
                }
            }

            // The weighted spacer takes all the leftover width, which pushes the status text to
            // the far right of the row.
            Spacer(Modifier.weight(1f))

            // At most one status text is shown. A subtitle label wins over the loading message,
            // and loading wins over the ready hint. If none of the three applies, nothing is
            // drawn.
            if (subtitleLabel != null) {
                Text(
                    text = subtitleLabel,
                    modifier = Modifier
                        .padding(top = 9.dp)
                        .background(Color(0xD107090C), RoundedCornerShape(6.dp))
                        .padding(horizontal = 12.dp, vertical = 7.dp),
                    color = colors.TextPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            } else if (isSuggestionsLoading) {
                Text(
                    text = "Buscando sugestões…",
                    modifier = Modifier.padding(top = 18.dp),
                    color = colors.TextSecondary,
                    fontSize = 13.sp,
                )
            } else if (isSuggestionsReady) {
                Text(
                    text = "↓ Sugestões",
                    modifier = Modifier.padding(top = 18.dp),
                    color = colors.TextSecondary,
                    fontSize = 13.sp,
                )
            }
        }
    }
}

/**
 * Draws one round icon button that shows a short caption only while focused. The full label is
 * used for the icon description and the click label. The caller supplies the focus requester
 * through modifier and the navigation handler through onKey.
 */
@Composable
private fun YoutubePlayerActionButton(
    icon: ImageVector,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onKey: (KeyEvent) -> Boolean,
    onClick: () -> Unit,
) {
    // Focus is tracked locally to restyle the button; it is not reported back to the caller.
    var focused by remember { mutableStateOf(false) }
    // The caption is picked by substring, and the first match wins. For example, "Legendas:
    // Português" gives "Legendas" and "Qualidade: 1080p" gives "Qualidade". Labels with no match,
    // such as "Canal" or "Salvar", are shown whole.
    val shortLabel = when {
        label.contains("Próximo vídeo") -> "Próximo"
        label.contains("Descrição") -> "Informações"
        label.contains("Qualidade") -> "Qualidade"
        label.contains("Legendas") -> "Legendas"
        label.contains("Autoplay") -> "Autoplay"
        else -> label
    }

    // Modifier order matters here. onFocusChanged and onPreviewKeyEvent come before clickable, so
    // they observe and intercept the focus node that clickable adds. The preview handler sees key
    // events before the clickable can act on them. With enabled false, clickable also stops the
    // box being focusable.
    Box(
        modifier = modifier
            .width(62.dp)
            .height(68.dp)
            .onFocusChanged { focused = it.isFocused }
            .onPreviewKeyEvent(onKey)
            .clickable(
                enabled = enabled,
                onClickLabel = label,
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .background(
                    when {
                        // Focus is checked first, so a focused button always gets the solid
                        // highlight whatever its enabled state. Disabled, unfocused buttons get a
                        // faint fill.
                        focused -> PlayerColors.TextPrimary
                        enabled -> Color.Transparent
                        else -> Color(0x12000000)
                    },
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(29.dp),
                tint = when {
                    // The icon colour flips to black on the focused highlight so it stays visible;
                    // disabled buttons use the tertiary tint.
                    focused -> PlayerColors.Black
                    enabled -> PlayerColors.TextPrimary
                    else -> PlayerColors.TextTertiary
                },
            )
        }

        // The caption sits at the bottom of the 68dp box, below the 50dp circle, so showing it on
        // focus does not shift the row's layout.
        if (focused) {
            Text(
                text = shortLabel,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color(0xD607090C), RoundedCornerShape(4.dp))
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                color = PlayerColors.TextPrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * The back button has no key handler, so it is reached and left only by default focus search. It
 * is not part of the action list.
 */
@Composable
private fun YoutubeChromeBackButton(onBack: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .size(52.dp)
            .clip(CircleShape)
            .background(if (focused) PlayerColors.TextPrimary else Color.Transparent)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClickLabel = "Voltar", role = Role.Button) { onBack() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Voltar",
            modifier = Modifier.size(30.dp),
            tint = if (focused) PlayerColors.Black else PlayerColors.TextPrimary,
        )
    }
}

/**
 * Draws the right-aligned up-next card with the suggestion's thumbnail, a countdown and the title.
 */
@Composable
private fun YoutubeNextPreviewCard(
    suggestion: TvYoutubeSuggestion,
    secondsLeft: Int,
    thumbnail: ThumbnailContent,
) {
    val colors = PlayerColors
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // A fixed 500dp width inside a full-width box aligned CenterEnd places the card at the
        // right edge of the bottom area.
        Row(
            modifier = Modifier
                .width(500.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colors.SurfaceRaised)
                .padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The thumbnail slot receives the image source, a sizing modifier and the crop scale.
            // At 144dp wide and 16:9 the image area is 81dp tall. The default slot draws nothing,
            // which leaves only the black background.
            thumbnail(
                suggestion.thumbnail,
                Modifier
                    .width(144.dp)
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colors.Black),
                ContentScale.Crop,
            )
            Column(modifier = Modifier.weight(1f)) {
                // Negative counts are shown as zero, so a countdown of -3 reads "A seguir em 0s"
                // rather than a negative number.
                Text(
                    text = "A seguir em ${if (secondsLeft < 0) 0 else secondsLeft}s",
                    color = colors.TextSecondary,
                    fontSize = 14.sp,
                )
                Text(
                    text = suggestion.title,
                    modifier = Modifier.padding(top = 6.dp),
                    color = colors.TextPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
