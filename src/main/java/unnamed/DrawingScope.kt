package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/**
 * DrawScope's members whose JVM names Java cannot call, taking the scope first.
 */
object DrawingScope {
    @JvmStatic
    fun minDimension(scope: DrawScope) = scope.size.minDimension

    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle) =
        scope.drawPath(path, Color(color.toULong()), style = style)

    @JvmStatic
    fun width(scope: DrawScope) = scope.size.width

    @JvmField
    val black = Color.Black.value.toLong()

    /** A filled square of side size at (left, top). */
    @JvmStatic
    fun drawSquare(scope: DrawScope, color: Long, left: Float, top: Float, size: Float) =
        scope.drawRect(Color(color.toULong()), Offset(left, top), Size(size, size))
}
