// Stand-in for androidx.tv:tv-material's Button (see TvMaterial.kt): a clickable row over Compose
// foundation that takes the colours, scale and border of its state (resting, focused, pressed,
// disabled). Like a TV button it stays focusable while disabled, and then ignores clicks; glow,
// tonal elevation and long clicks are not drawn or taken.
package androidx.tv.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@JvmName("Button")
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    // The defaults, for callers that give only some (the update screen): no growth, glow or border,
    // the round shape, and colours that turn over on focus.
    scale: ButtonScale = ButtonScale(1f, 1f),
    glow: ButtonGlow = ButtonGlow(Glow.None, Glow.None, Glow.None),
    shape: ButtonShape = ButtonDefaults.shape(),
    colors: ButtonColors,
    tonalElevation: Dp = 0.dp,
    border: ButtonBorder = ButtonBorder(Border.None, Border.None, Border.None, Border.None, Border.None),
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val interactions = interactionSource ?: remember { MutableInteractionSource() }
    val focused by interactions.collectIsFocusedAsState()
    val pressed by interactions.collectIsPressedAsState()
    val container = when {
        !enabled -> colors.disabledContainerColor
        pressed -> colors.pressedContainerColor
        focused -> colors.focusedContainerColor
        else -> colors.containerColor
    }
    val contentColor = when {
        !enabled -> colors.disabledContentColor
        pressed -> colors.pressedContentColor
        focused -> colors.focusedContentColor
        else -> colors.contentColor
    }
    val edge = when {
        !enabled -> if (focused) border.focusedDisabledBorder else border.disabledBorder
        pressed -> border.pressedBorder
        focused -> border.focusedBorder
        else -> border.border
    }
    Row(
        modifier
            .scale(if (!enabled) 1f else if (pressed) scale.pressedScale else if (focused) scale.focusedScale else 1f)
            .border(edge.border, edge.shape ?: shape.shape)
            .clip(shape.shape)
            .background(container, shape.shape)
            .semantics { if (!enabled) disabled() }
            .clickable(interactions, null, role = Role.Button) { if (enabled) onClick() }
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) { content() }
    }
}
