/*
 * Three focus-aware round controls for a TV player overlay, each keeping its own remembered
 * focused flag that an onFocusChanged modifier updates and that drives the background and icon
 * tint on recomposition. TvPlayerButton and TvPlayerPill are same-size single icons that switch to
 * a light fill with a dark icon while focused. YoutubeTvActionButton adds a selected state that
 * gates clicking, plus a short text label shown only while focused. The three top-level functions
 * at the end pass a focus event and a state holder to ComposeNodeUpdater.apply.
 */
package com.fenravel.player.chrome.tv

import unnamed.ComposeNodeUpdater
import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import unnamed.ChannelCallbackColor
import unnamed.CornerShapes
import unnamed.PlayerColors

@Composable
fun TvPlayerButton(
    icon: ImageVector,
    contentDescription: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Focus is held per call site and starts false, so a newly composed button draws unfocused
    // until the focus system reports otherwise.
    var focused by remember { mutableStateOf(false) }

    // clip runs before background so the fill is cut to the circle, and onFocusChanged sits before
    // clickable so it observes the focus target that clickable adds.
    Box(
        modifier = modifier
            .size(46.dp)
            .clip(CircleShape)
            .background(if (focused) PlayerColors.textPrimary else PlayerColors.glass12)
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(26.dp),
            tint = if (focused) PlayerColors.black else PlayerColors.textPrimary,
        )
    }
}

@Composable
fun TvPlayerPill(
    icon: ImageVector,
    contentDescription: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }

    // Unlike TvPlayerButton, the click carries the description as its action label and a Button
    // role for accessibility services.
    Box(
        modifier = modifier
            .size(46.dp)
            .clip(CornerShapes.getAllCorners(999f))
            .background(if (focused) PlayerColors.textPrimary else PlayerColors.glass12)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClickLabel = contentDescription, role = Role.Button) { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            tint = if (focused) PlayerColors.black else PlayerColors.textPrimary,
        )
    }
}

@Composable
fun YoutubeTvActionButton(
    icon: ImageVector,
    contentDescription: String,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // Checked top to bottom with the first matching prefix winning, so "Próximo vídeo: Foo"
    // becomes "Próximo". Any other text is used whole and is cut with an ellipsis on one line.
    val label = when {
        contentDescription.startsWith("Próximo vídeo") -> "Próximo"
        contentDescription.startsWith("Descrição") -> "Informações"
        contentDescription.startsWith("Qualidade") -> "Qualidade"
        contentDescription.startsWith("Legendas") -> "Legendas"
        contentDescription.startsWith("Autoplay") -> "Autoplay"
        else -> contentDescription
    }
    // Focus outranks selection: a focused item is always dark on light, otherwise selected items
    // are bright and unselected ones use the tertiary tint.
    val iconTint = when {
        focused -> PlayerColors.black
        selected -> PlayerColors.textPrimary
        else -> PlayerColors.textTertiary
    }
    val iconBackground = when {
        focused -> PlayerColors.textPrimary
        selected -> ChannelCallbackColor
        else -> Color(0x12000000)
    }

    // The 68dp height leaves an 18dp strip under the top-aligned 50dp circle for the
    // bottom-aligned label. Because enabled follows selected, clicks on an unselected item are
    // ignored.
    Box(
        modifier = modifier
            .size(62.dp, 68.dp)
            .onFocusChanged { focused = it.isFocused }
            .clickable(
                enabled = selected,
                onClickLabel = contentDescription,
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .background(iconBackground),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(29.dp),
                tint = iconTint,
            )
        }
        // The label is composed only while focused, so it comes and goes with focus without
        // changing the box's fixed size.
        if (focused) {
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color(0xD607090C), CornerShapes.getAllCorners(4f))
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                color = PlayerColors.textPrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}

/** The pill's, the button's and the YouTube action button's focus handlers as the compiled forms call them (ScreenStateLambda 10 to 12). */
fun onTvPlayerPillFocusChanged(state: MutableState<*>, event: FocusState): Any = ComposeNodeUpdater.apply(event, state)

/**
 * Like its neighbours, this passes the event first and the state second, the reverse of its own
 * parameter order, and returns whatever apply returns.
 */
fun onTvPlayerButtonFocusChanged(state: MutableState<*>, event: FocusState): Any = ComposeNodeUpdater.apply(event, state)

fun onYoutubeTvActionButtonFocusChanged(state: MutableState<*>, event: FocusState): Any = ComposeNodeUpdater.apply(event, state)
