package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush

object ContinuationOwner {
    /**
     * Compose's vertical gradient, top to bottom, through colour stops given as CategoryChip
     * pairs of a Float position and a ColorOps colour.
     */
    @JvmStatic
    fun gradientBrush(colorStops: Array<CategoryChip>) = GradientBrush(
        Brush.verticalGradient(*Array(colorStops.size) { (colorStops[it].first as Float) to (colorStops[it].second as ColorOps).color }) as ShaderBrush
    )
}
