/*
 * Draws a playback timeline for a TV remote and turns D-pad presses into seek, play-toggle and
 * navigation callbacks. The caller passes position, buffer and duration on each recomposition, and
 * the composable turns them into fractions that set the widths of stacked track layers. The only
 * state it keeps is its own focus flag, which is set by focus changes and read when drawing. When
 * focused, the track gets thicker and the scrubber dot grows and gains a ring. Live streams show a
 * single track with no buffer, progress or dot, and they ignore seek keys while still reporting
 * interaction.
 */
package com.fenravel.player.chrome

import unnamed.ComposeNodeUpdater
import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import unnamed.PlayerColors

/**
 * Key handling only works while the focusRequester passed in is the one the caller uses to move
 * focus here, because the box is the focus target. Fractions are clamped to 0..1. For example,
 * position 30000 with duration 120000 gives 0.25, a duration of 0 or less gives 0, and a position
 * past the duration gives 1.
 */
@Composable
fun SmartTvFocusableTimeline(
    position: Long,
    bufferedPosition: Long,
    duration: Long,
    isLive: Boolean,
    focusRequester: FocusRequester,
    onSeek: (direction: Int) -> Unit,
    onTogglePlay: () -> Unit,
    onMoveToActions: () -> Unit,
    onInteraction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The focus flag is remembered across recompositions and is written only by onFocusChanged.
    // Both the track height and the dot size read it.
    var isFocused by remember { mutableStateOf(false) }
    
    // Calculate progress fraction
    val progressFraction = if (duration > 0) {
        (position.toFloat() / duration.toFloat()).coerceIn(0f, 1f)
    } else 0f
    
    // Calculate buffered progress
    val bufferedFraction = if (duration > 0) {
        (bufferedPosition.toFloat() / duration.toFloat()).coerceIn(0f, 1f)
    } else 0f
    
    // Track height: grows slightly when focused
    val trackHeightDp = if (isFocused) 8 else 5
    // The track is 8dp tall when focused and 5dp otherwise.
    val trackHeight = trackHeightDp.dp
    
    // The outer box is 30dp tall so that the focused 22dp dot fits. Start alignment makes
    // partial-width tracks grow from the left edge.
    Box(
        modifier = modifier
            .height(30.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused }
            .onKeyEvent { keyEvent ->
                if (keyEvent.type == KeyEventType.KeyDown) {
                    // Returning true consumes the press, so the focus system does not also use it
                    // to move focus away.
                    when (keyEvent.key) {
                        Key.DirectionLeft -> {
                            // On a live stream the press is still consumed and reported as
                            // interaction, so focus stays on the timeline even though nothing
                            // seeks.
                            if (!isLive) {
                                onSeek(-1)
                            }
                            onInteraction()
                            true
                        }
                        Key.DirectionRight -> {
                            if (!isLive) {
                                onSeek(1)
                            }
                            onInteraction()
                            true
                        }
                        // Interaction is reported before the toggle, in the same order as the
                        // other handled keys.
                        Key.DirectionCenter, Key.Enter -> {
                            onInteraction()
                            onTogglePlay()
                            true
                        }
                        // Consumed without any action
                        Key.DirectionUp -> true
                        // Up is consumed above so focus cannot leave upward, while down hands
                        // navigation to the caller instead of the focus system.
                        Key.DirectionDown -> {
                            onInteraction()
                            onMoveToActions()
                            true
                        }
                        else -> false
                    }
                } else {
                    // Key-up and other event types are left unconsumed.
                    false
                }
            }
            .focusable(),
        contentAlignment = Alignment.CenterStart
    ) {
        // Background track
        val backColor = if (isLive) PlayerColors.live else Color(0x52FFFFFF)
        // The full-width base layer is the only layer drawn for live streams, and it then takes
        // the live colour.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(trackHeight)
                .clip(RoundedCornerShape(999.dp))
                .background(backColor)
        )
        
        // Layers are drawn in order with later ones on top, so progress covers the buffered layer
        // wherever the two overlap.
        if (!isLive) {
            // Buffered track
            Box(
                modifier = Modifier
                    .fillMaxWidth(bufferedFraction)
                    .height(trackHeight)
                    .clip(RoundedCornerShape(999.dp))
                    .background(Color(0x73FFFFFF))
            )
            
            // Progress track
            Box(
                modifier = Modifier
                    .fillMaxWidth(progressFraction)
                    .height(trackHeight)
                    .clip(RoundedCornerShape(999.dp))
                    .background(PlayerColors.live)
            )
            
            // Scrubber Dot, shifted right by half its size so it centres on the progress end
            val dotSize = if (isFocused) 22.dp else 16.dp
            // This wrapper spans the progress width, and CenterEnd places the dot at its right
            // edge, which is the end of the progress.
            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // The graphics layer offsets the dot right by half its size, 11dp when
                        // focused and 8dp otherwise, with density converting dp to pixels. Its
                        // centre then lands on the progress end for both the 22dp and the 16dp
                        // dot. The translation is only visual, so it does
                        // not change layout or the hit area.
                        translationX = dotSize.toPx() / 2f
                    }
                    .fillMaxWidth(progressFraction)
                    .height(dotSize),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The dot uses the same colour as the progress track.
                Box(
                    modifier = Modifier
                        .size(dotSize)
                        .clip(CircleShape)
                        .background(PlayerColors.live)
                        .then(
                            if (isFocused) {
                                // A focused dot gets a 4dp translucent white ring inside its
                                // circle.
                                Modifier.border(4.dp, Color(0x38FFFFFF), CircleShape)
                            } else {
                                Modifier
                            }
                        )
                )
            }
        }
    }
}

/** The timeline's focus handler as the compiled form calls it (ScreenStateLambda 8). */
fun onCheckedChange(state: MutableState<*>, event: FocusState): Any = ComposeNodeUpdater.apply(event, state)
