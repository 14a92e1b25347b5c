package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Compose's ImageVector.Builder for a 24 dp icon on a 24-unit viewport, as materialIcon makes it.
 * Java can't call the builder's constructor, its addPath or SolidColor's constructor: Dp, Color,
 * StrokeCap and StrokeJoin are inline classes.
 */
class IconBuilder(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        /**
         * addPath with a fill, a stroke, its width, and the ordinals of its cap (butt, round,
         * square) and join (miter, round, bevel). defaults is addPath's default-argument mask: 15446
         * leaves every other argument at its default.
         */
        @JvmStatic
        fun addPath(
            builder: IconBuilder, pathData: List<PathNode>, fill: Brush?, stroke: Brush?,
            strokeLineWidth: Float, strokeLineCap: Int, strokeLineJoin: Int, defaults: Int,
        ): IconBuilder {
            builder.builder.addPath(
                pathData,
                fill = fill,
                stroke = stroke,
                strokeLineWidth = strokeLineWidth,
                strokeLineCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeLineCap],
                strokeLineJoin = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[strokeLineJoin],
            )
            return builder
        }

        /** Compose's SolidColor of a packed colour. */
        @JvmStatic
        fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))
    }
}
