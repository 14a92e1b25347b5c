package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color under its decompiled name: a boxed packed colour, as Java builds one with
 * new ColorOps(packed).
 */
class ColorOps(@JvmField val value: Long) {
    val color: Color get() = Color(value.toULong())
}
