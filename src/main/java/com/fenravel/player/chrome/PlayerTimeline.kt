/*
 * Draws a seek bar and turns touches on it into seek positions. PlayerPolicy.timelineRatio gives
 * the fractions of the width used by the buffered and played tracks. Each pointer gesture reports
 * positions through PlayerPolicy.seekPosition, using the touch x and the bar width. A local
 * dragging flag, set and cleared by the gesture loop, shows the thumb only while a finger is down.
 */
package com.fenravel.player.chrome

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.fenravel.player.policies.PlayerPolicy
import unnamed.PlayerColors

/**
 * Standalone seek timeline: background track, buffered track, played track and
 * a thumb shown while dragging.
 */
@Composable
fun PlayerTimeline(
    position: Long,
    buffered: Long,
    duration: Long,
    onSeek: (Long) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = PlayerColors.brandPrimary
) {
    val pos = PlayerPolicy.timelineRatio(position, duration)
    val buf = PlayerPolicy.timelineRatio(buffered, duration)
    // Reading onSeek through updated state lets the long-lived pointer coroutine call the newest
    // callback without restarting when the caller passes a new lambda.
    val currentSeek by rememberUpdatedState(onSeek)

    var dragging by remember { mutableStateOf(false) }

    Canvas(
        modifier = modifier
            .height(32.dp)
            .pointerInput(duration.coerceAtLeast(1L)) {
                // The gesture handler restarts only when its duration key changes; zero and
                // negative durations both map to key 1, so switching between them does not restart
                // it.
                awaitEachGesture {
                    val down = awaitFirstDown()
                    // Consuming the down keeps parent gesture handlers from also reacting to this
                    // touch.
                    down.consume()
                    dragging = true
                    // A seek fires on the first touch, so a tap without movement still jumps
                    // there.
                    currentSeek(PlayerPolicy.seekPosition(down.position.x, size.width.toFloat(), duration))

                    do {
                        val event = awaitPointerEvent()
                        val next = event.changes.firstOrNull { it.id == down.id }
                        // If the tracked pointer is missing from the event, the drag ends without
                        // a further seek.
                        if (next == null) {
                            dragging = false
                            break
                        }
                        // The seek runs before the pressed check, so the release position is also
                        // reported.
                        currentSeek(PlayerPolicy.seekPosition(next.position.x, size.width.toFloat(), duration))
                        val pressed = next.pressed
                        next.consume()
                        if (!pressed) {
                            dragging = false
                            break
                        }
                    } while (true)
                }
            }
    ) {
        val trackHeight = 4.dp.toPx()
        // This is the track's top edge, which centres it vertically; at density 2, height 64px
        // minus track 8px gives 28px.
        val centerY = (size.height - trackHeight) / 2f
        val cornerRadius = trackHeight / 2f
        val corner = CornerRadius(cornerRadius, cornerRadius)

        drawRoundRect(
            color = Color(0x4DFFFFFF),
            topLeft = Offset(0f, centerY),
            size = Size(size.width, trackHeight),
            cornerRadius = corner
        )
        drawRoundRect(
            color = Color(0x73FFFFFF),
            topLeft = Offset(0f, centerY),
            size = Size(size.width * buf, trackHeight),
            cornerRadius = corner
        )
        drawRoundRect(
            color = color,
            topLeft = Offset(0f, centerY),
            size = Size(size.width * pos, trackHeight),
            cornerRadius = corner
        )
        // The thumb is centred at the end of the played track.
        if (duration > 0 && dragging) {
            drawCircle(
                color = color,
                radius = 7.dp.toPx(),
                center = Offset(size.width * pos, size.height / 2f)
            )
        }
    }
}
