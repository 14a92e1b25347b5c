package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// A class (NameIndexPair extends it) whose members Java calls as statics.
open class DelayHelper {
    companion object {
        /**
         * Compose's Animatable for a float starting at initialValue.
         */
        @JvmStatic
        fun mutableFloatState(initialValue: Float) = Animatable(initialValue)

        /**
         * Compose's border: width in dp, a packed colour, following shape.
         */
        @JvmStatic
        fun border(modifier: Modifier, width: Float, color: Long, shape: Shape) = ComposeModifier.of(modifier.border(width.dp, Color(color.toULong()), shape))

        /**
         * Compose's BorderStroke: width in dp, a packed colour.
         */
        @JvmStatic
        fun borderStroke(width: Float, color: Long) = BorderStroke(width.dp, Color(color.toULong()))
    }
}
