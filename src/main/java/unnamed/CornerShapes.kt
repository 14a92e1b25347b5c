package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Compose's rounded corner shapes for Java, radii in dp.
 */
object CornerShapes {
    /** The same radius at all four corners. */
    @JvmStatic
    fun getAllCorners(radius: Float) = RoundedCornerShape(radius.dp)
}
