/*
 * Lets Java draw the spinner without Compose's inline value classes: each primitive becomes a
 * Color, Dp or StrokeCap before the call.
 */
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/** Material 3's indeterminate CircularProgressIndicator for Java: packed colours, width in dp. */
object CircularIndicator {
    @JvmStatic
    @Composable
    fun spinner(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int) {
        // strokeCap 0 gives Butt; any other value, such as 1 or 2, gives Round.
        CircularProgressIndicator(modifier, Color(color.toULong()), strokeWidth.dp, Color(trackColor.toULong()), if (strokeCap == 0) StrokeCap.Butt else StrokeCap.Round)
    }
}
