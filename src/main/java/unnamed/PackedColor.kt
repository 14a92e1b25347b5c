package unnamed

import androidx.compose.ui.graphics.Color

/** Boxes a packed colour long, as Java code holds colours, into Compose's [Color]. */
object PackedColor {
    /** Declared nullable so the JVM method returns the boxed [Color] rather than its long. */
    @JvmStatic
    @JvmName("box")
    fun box(value: Long): Color? = Color(value.toULong())
}
