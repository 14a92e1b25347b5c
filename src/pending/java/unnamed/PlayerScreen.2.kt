package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Round player action button: the icon sits in a circle whose colours follow focus,
// enabled and active state; a short label is shown while the button is focused.
@Composable
fun YoutubePlayerActionButton(
    icon: ImageVector,
    label: String,
    modifier: Modifier,
    enabled: Boolean = true,
    active: Boolean = false,
    keyHandler: (KeyEvent) -> Boolean,
    onClick: () -> Unit
) {
    var focused by remember { mutableStateOf(false) }
    // Focus is checked first, so a focused button takes the focused tint even when it is disabled
    // or active; active only counts when enabled.
    val iconTint = when {
        focused -> PlaylistBackgroundColor.focusedIcon
        active && enabled -> PlaylistBackgroundColor.activeIcon
        enabled -> PlaylistBackgroundColor.highlight
        else -> PlaylistBackgroundColor.disabledIcon
    }
    // Uses the same precedence as the tint, so icon and circle always change state together.
    val containerBackground = when {
        focused -> PlaylistBackgroundColor.highlight
        active && enabled -> PlaylistBackgroundColor.activeContainer
        enabled -> PlayerColors.enabledContainer
        else -> Color(0x12000000)
    }
    // Long action labels are shortened to a single word for the focus caption
    val displayLabel = when {
        // First match wins, so the order matters for a label containing several keys; a label with
        // none is shown unchanged.
        label.contains("Próximo vídeo") -> "Próximo"
        label.contains("Descrição") -> "Informações"
        label.contains("Qualidade") -> "Qualidade"
        label.contains("Legendas") -> "Legendas"
        label.contains("Autoplay") -> "Autoplay"
        else -> label
    }
    // The key handler sees keys before the clickable does and consumes them by returning true;
    // focus also counts when held by a child.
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
            // Accessibility keeps the full label; only the caption uses the short form.
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(29.dp),
                tint = iconTint
            )
        }
        // The caption sits at the bottom of the 50dp box, over the lower edge of the circle, and
        // is cut to one line with an ellipsis.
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
