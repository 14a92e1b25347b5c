/*
 * Draws one settings row that reacts to focus, with the title filling the left and "Ativado" or
 * "Desativado" at the right. OK only calls onChange, so the shown state changes only when the
 * caller passes a new enabled.
 */
@file:JvmName("SettingsContent")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One setting of the account screen: its title and whether it is on. OK asks to change it
 * (onChange); the caller decides what that takes.
 */
@Composable
fun settingsItem(title: String, enabled: Boolean, modifier: Modifier, onChange: () -> Unit) {
    // Starts false and is set only by onFocusChanged, so the row draws unfocused until focus
    // reaches it.
    var focused by remember { mutableStateOf(false) }
    // clip comes before background so the highlight keeps the rounded corners, and onFocusChanged
    // sits before clickable so it sees the focus that clickable takes.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(if (focused) HighlightColor else Color.Transparent)
            .border(if (focused) 3.dp else 0.dp, if (focused) FocusColor else Color.Transparent, RoundedCornerShape(10.dp))
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onChange)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width left over, which pushes the state word to the
        // right edge.
        Text(title, Modifier.weight(1f), color = FocusColor, fontSize = 16.sp)
        Text(if (enabled) "Ativado" else "Desativado", color = if (enabled) AccentColor else MutedColor, fontSize = 15.sp)
    }
}
