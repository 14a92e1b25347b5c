package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Compose's linear gradient under its decompiled name, built from Java with packed offsets
 * (x in the high 32 bits, y in the low, as float bits).
 */
class GradientBrush(private val brush: ShaderBrush) : ShaderBrush() {
    constructor(colors: List<Color>, stops: List<Float>?, start: Long, end: Long) : this(
        if (stops == null) {
            Brush.linearGradient(colors, offset(start), offset(end))
        } else {
            Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = offset(start), end = offset(end))
        } as ShaderBrush
    )

    override fun createShader(size: Size) = brush.createShader(size)

    override fun equals(other: Any?) = other is GradientBrush && other.brush == brush

    override fun hashCode() = brush.hashCode()
}

private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
