/*
 * Compose's background modifier for Java callers; each result is wrapped again as a
 * ComposeModifier through ComposeModifier.of.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object BackgroundModifiers {
    /**
     * Brush fill with no shape argument, so Compose's default rectangle is used.
     */
    @JvmStatic
    fun background(modifier: Modifier, brush: Brush) = ComposeModifier.of(modifier.background(brush))

    /** A packed colour filling shape. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape) = ComposeModifier.of(modifier.background(Color(color.toULong()), shape))
}
