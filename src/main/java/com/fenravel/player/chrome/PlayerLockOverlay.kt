/*
 * Draws a dimmed full-screen layer over the locked player and unlocks it only after the user
 * presses and holds a small pill for four seconds. A tap anywhere on the layer calls onReveal, and
 * the caller decides through visible whether the pill is shown. A press on the pill sets the local
 * holding state. That state drives both the ring's fill animation and a keyed effect, which
 * reports the hold to the caller and may call onUnlock once the wait ends. The four-second length
 * appears in the tween, the delay, the policy call and the label, so all four must change
 * together.
 */
package com.fenravel.player.chrome

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fenravel.player.policies.PlayerPolicy
import unnamed.PlayerColors
import kotlinx.coroutines.delay

@Composable
internal fun PlayerLockOverlay(
    visible: Boolean,
    onReveal: () -> Unit,
    onHoldChanged: (Boolean) -> Unit,
    onUnlock: () -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    // True for as long as a press on the pill lasts, and false after release or cancellation; both
    // the ring animation and the unlock effect read only this value.
    var holding by remember { mutableStateOf(false) }
    // Fills from 0 to 1 over the same 4,000 ms as the unlock wait, so the ring is full when unlock
    // can fire; on release it drains back to 0 in 100 ms.
    val unlockProgress by animateFloatAsState(
        targetValue = if (holding) 1f else 0f,
        animationSpec = androidx.compose.animation.core.tween(
            durationMillis = if (holding) 4_000 else 100,
        ),
        label = "unlockProgress",
    )
    // Unlocks only if the press is still held after the full hold duration.
    LaunchedEffect(holding) {
        // Runs on every change of holding, including the first composition with false, so the
        // caller hears about releases as well as presses.
        onHoldChanged(holding)
        if (holding) {
            // Because the effect is keyed on holding, a release during this wait cancels the
            // coroutine, and the unlock check below never runs.
            delay(4_000)
            if (PlayerPolicy.canUnlock(holding, 4_000)) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onUnlock()
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x33000000))
            .pointerInput(Unit) {
                // Any tap on the dim layer asks the caller to show the pill again.
                detectTapGestures(onTap = { onReveal() })
            },
    ) {
        // The pill fades in and out over 180 ms whenever visible changes, and it sits at the
        // vertical middle of the left edge.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 18.dp),
            enter = fadeIn(animationSpec = androidx.compose.animation.core.tween(180)),
            exit = fadeOut(animationSpec = androidx.compose.animation.core.tween(180)),
        ) {
            Surface(
                modifier = Modifier
                    .semantics { setUnlockHintText(this) }
                    .pointerInput(Unit) {
                        detectTapGestures(
                            onPress = {
                                holding = true
                                tryAwaitRelease()
                                holding = false
                            },
                        )
                    },
                shape = androidx.compose.foundation.shape.RoundedCornerShape(22.dp),
                color = PlayerColors.surfaceRaised.copy(alpha = 0.9f),
                contentColor = PlayerColors.textPrimary,
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 11.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier.size(38.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Shows unlockProgress as a ring around the icon, so the user can see how
                        // much of the hold is left.
                        CircularProgressIndicator(
                            progress = { unlockProgress },
                            modifier = Modifier.fillMaxSize(),
                            color = PlayerColors.brandPrimary,
                            strokeWidth = 3.dp,
                            trackColor = Color(0x4DFFFFFF),
                        )
                        // The icon has no description of its own because the Surface's semantics
                        // already carry the full spoken hint.
                        Icon(
                            imageVector = Icons.Filled.LockOpen,
                            contentDescription = null,
                            modifier = Modifier.size(19.dp),
                            tint = PlayerColors.textPrimary,
                        )
                    }
                    Text(
                        text = "Segure 4s",
                        modifier = Modifier.padding(start = 10.dp),
                        color = PlayerColors.textPrimary,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}

/** The lock hint's description, which UiMappingLambda 20 sets too. */
fun setUnlockHintText(receiver: SemanticsPropertyReceiver) {
    // States the whole gesture for screen readers, while the visible label gives only a short form
    // of it.
    receiver.contentDescription = "Segure por quatro segundos para desbloquear"
}
