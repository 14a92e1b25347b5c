package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import com.fenravel.player.model.IntroSegmentsResponse
import com.fenravel.tv.data.model.Programme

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
fun readDurationState(state: MutableState<Long>): Long = state.value
fun readFocusedState(state: MutableState<Boolean>): Boolean = state.value
fun writeFocusedState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

fun seekPlayerBy(
    request: PlayRequest,
    exoPlayer: Player,
    duration: MutableState<Long>,
    deltaMs: Long
) {
    // Live streams are never seeked, so nothing happens here for them.
    if (request.isLive) return
    val safeDuration = readDurationState(duration)
    // An unknown duration leaves the upper bound open.
    val target = (exoPlayer.currentPosition + deltaMs).coerceIn(0L, if (safeDuration > 0L) safeDuration else Long.MAX_VALUE)
    // With a duration of 60000 ms, a position of 55000 plus 10000 lands on 60000, and 5000 minus
    // 10000 lands on 0.
    exoPlayer.seekTo(target)
}

@Composable
fun PlayerShade() {
    // Darkens the top and bottom edges and leaves the band from 26% to 62% of the height clear.
    val brush = Brush.verticalGradient(
        0f to Color(0xCC000000),
        0.26f to Color.Transparent,
        0.62f to Color.Transparent,
        1f to Color(0xE6000000)
    )
    Box(Modifier.fillMaxSize().background(brush))
}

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
    // Focus makes the bar and thumb larger and fully opaque.
    var focused by remember { mutableStateOf(false) }
    // Fraction of the track that has been played, e.g. 30000 of 120000 ms gives 0.25. A duration
    // of zero or less gives 0, and a position past the duration is held at 1.
    val progress = if (durationMs > 0L) (positionMs.toFloat() / durationMs.toFloat()).coerceIn(0f, 1f) else 0f
    val bufferProgress = if (durationMs > 0L) (bufferedPositionMs.toFloat() / durationMs.toFloat()).coerceIn(0f, 1f) else 0f
    val activeHeight = if (focused) 8.dp else 5.dp
    val thumbSize = if (focused) 22.dp else 16.dp

    // The focus requester must come before focusable() so that it targets this node, and the key
    // handler sits above it so it sees keys before any default focus handling.
    Box(
        modifier = modifier
            .height(30.dp)
            .focusRequester(timelineFocusRequester)
            .onFocusChanged { focused = it.isFocused }
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                // Only key-down events get here. Returning true consumes the key, so the arrows
                // never move focus off the timeline, even on live where left and right do nothing.
                // Up and down both open the channels.
                when (event.key) {
                    Key.DirectionUp -> { onManualUserActivity(); onRequestChannels(); true }
                    Key.Settings, Key.Notifications -> { onManualUserActivity(); onRequestSettings(); true }
                    Key.DirectionDown -> { onManualUserActivity(); onRequestChannels(); true }
                    Key.DirectionLeft -> { onManualUserActivity(); if (!isLive) onSeek(false); true }
                    Key.DirectionRight -> { onManualUserActivity(); if (!isLive) onSeek(true); true }
                    else -> false
                }
            }
            .focusable(),
        contentAlignment = Alignment.CenterStart
    ) {
        // Full-width track drawn first, underneath the other bars.
        Box(
            Modifier
                .fillMaxWidth()
                .height(activeHeight)
                .clip(RoundedCornerShape(999.dp))
                .background(if (isLive) PlayerLiveColor else Color(0x52FFFFFF))
        )
        // Live shows only the solid track, with no buffer, progress or thumb.
        if (!isLive) {
            Box(
                Modifier
                    .fillMaxWidth(bufferProgress)
                    .height(activeHeight)
                    .clip(RoundedCornerShape(999.dp))
                    .background(Color(0x73FFFFFF))
            )
            // Drawn after the buffer bar so the played part covers the buffered part, since later
            // Box children stack on top.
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
