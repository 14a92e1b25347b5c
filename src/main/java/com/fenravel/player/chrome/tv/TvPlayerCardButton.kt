/*
 * Renders a rounded, clickable text card whose fill and label colour depend on the focus, enabled
 * and live flags. Focus is held in local state that onFocusChanged updates, so each focus change
 * recomposes the card and recolours it.
 */
package com.fenravel.player.chrome.tv

import unnamed.ComposeNodeUpdater
import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.PlayerColors


@Composable
fun TvPlayerCardButton(
  label: String,
  isLive: Boolean,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  onClick: () -> Unit
) {
  // Focus is remembered inside this composable and never reported back, so callers cannot read it.
  var focused by remember { mutableStateOf(false) }
  var cardModifier = modifier.clip(RoundedCornerShape(6.dp))
  // Focus wins over every other flag, so a focused card that is disabled or live still gets the
  // textPrimary fill. Disabled wins over live.
  val container = when {
    focused -> PlayerColors.textPrimary
    !enabled -> PlayerColors.glass12.copy(alpha = 0.45f)
    isLive -> PlayerColors.live
    else -> PlayerColors.glass12
  }

  // The background comes after the clip so the fill is rounded. The padding comes last so the
  // filled and clickable area includes it.
  cardModifier = cardModifier
    .background(container)
    .onFocusChanged { state -> focused = state.isFocused }
    .clickable(enabled = enabled) { onClick() }
    .padding(horizontal = 18.dp, vertical = 10.dp)

  Box(modifier = cardModifier, contentAlignment = Alignment.Center) {
    // The label colour follows the fill: black on the focused fill, tertiary when disabled.
    Text(
      text = label,
      color = if (focused) PlayerColors.black else if (enabled) PlayerColors.textPrimary else PlayerColors.textTertiary,
      fontSize = 14.sp,
      fontWeight = FontWeight.SemiBold
    )
  }
}

/** The card button's focus handler as the compiled form calls it (ScreenStateLambda 13). */
fun updateToggleState(state: MutableState<*>, event: FocusState): Any = ComposeNodeUpdater.apply(event, state)
