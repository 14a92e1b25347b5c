// Stand-in for androidx.tv:tv-material, which no registry here serves: the few members the app calls.
// Text hands on to Compose material3; the button's styles are plain holders that Button (Button.kt)
// reads.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = androidx.compose.material3.Text(text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight)

/** A button's container and content colours in each of its states. */
class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val pressedContainerColor: Color,
    val pressedContentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)

/** A button's shape. */
class ButtonShape(val shape: Shape)

/** How much a button grows when focused and when pressed. */
class ButtonScale(val focusedScale: Float, val pressedScale: Float)

/** A glow around a button; the stand-in draws none. */
class Glow private constructor() {
    companion object {
        @JvmField
        val None = Glow()
    }
}

class ButtonGlow(val glow: Glow, val focusedGlow: Glow, val pressedGlow: Glow)

/** A border: its stroke and, when not null, a shape of its own instead of the button's. */
class Border(val border: BorderStroke, val shape: Shape?) {
    companion object {
        @JvmField
        val None = Border(BorderStroke(0.dp, Color.Transparent), null)
    }
}

/** A button's border in each of its states. */
class ButtonBorder(
    val border: Border,
    val focusedBorder: Border,
    val pressedBorder: Border,
    val disabledBorder: Border,
    val focusedDisabledBorder: Border,
)

/** The theme's colours that the app reads: the border colour. */
class ColorScheme(@get:JvmName("getBorder") val border: Color)

val LocalColorScheme = staticCompositionLocalOf { ColorScheme(border = Color(0xFF938F99)) }

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current
}

object ButtonDefaults {
    val ContainerShape: Shape = CircleShape

    @JvmOverloads
    fun shape(shape: Shape = ContainerShape) = ButtonShape(shape)

    /**
     * Focused colours default to the resting ones turned over, pressed ones to the focused ones,
     * disabled ones to the resting ones.
     */
    @Composable
    @ReadOnlyComposable
    @JvmName("colors")
    fun colors(
        containerColor: Color,
        contentColor: Color,
        focusedContainerColor: Color = contentColor,
        focusedContentColor: Color = containerColor,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = containerColor,
        disabledContentColor: Color = contentColor,
    ) = ButtonColors(
        containerColor, contentColor, focusedContainerColor, focusedContentColor,
        pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor,
    )
}
