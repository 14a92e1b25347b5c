package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Compose's clickable for Java: the click runs onClick while enabled. */
object ClickableModifiers {
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) = ComposeModifier.of(modifier.clickable(enabled = enabled, onClick = onClick))
}
