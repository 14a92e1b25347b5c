package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose's size modifiers for Java: sizes in dp as plain floats.
 */
object LayoutModifiers {
    @JvmField
    val fillMaxSize: ComposeModifier = ComposeModifier.of(Modifier.fillMaxSize())

    @JvmStatic
    fun size(modifier: Modifier, size: Float) = ComposeModifier.of(modifier.size(size.dp))

    @JvmStatic
    fun width(modifier: Modifier, width: Float) = ComposeModifier.of(modifier.width(width.dp))

    @JvmStatic
    fun height(modifier: Modifier, height: Float) = ComposeModifier.of(modifier.height(height.dp))

    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = ComposeModifier.of(
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
    )
}
