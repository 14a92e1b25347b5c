package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

object BackgroundModifiers {
    @JvmStatic
    fun background(modifier: Modifier, brush: Brush) = ComposeModifier.of(modifier.background(brush))
}
