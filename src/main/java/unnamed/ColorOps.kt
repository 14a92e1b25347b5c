package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color under its decompiled name: a boxed packed colour, as Java builds one with
 * new ColorOps(packed).
 */
class ColorOps(@JvmField val value: Long) {
    val color: Color get() = Color(value.toULong())

    companion object {
        /** The packed colour with its alpha set to [alpha] (Color.copy). */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** The packed colour of a boxed Color, as a composable lambda receives its Color argument. */
        @JvmStatic
        fun unbox(color: Any?): Long = (color as Color).value.toLong()

        @JvmStatic
        fun getAlpha(color: Long): Float = Color(color.toULong()).alpha
    }
}
