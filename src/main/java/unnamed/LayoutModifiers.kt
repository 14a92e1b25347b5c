/*
 * Each function chains one Compose modifier onto the Modifier it is given and wraps the result
 * with ComposeModifier.of, so Java callers can keep chaining from what it returns. The fillMaxSize
 * field is built once, starting from the empty Modifier. paddingValues is the exception: it
 * returns PaddingValues for a lazy list's contentPadding rather than a modifier. A defaulted
 * padding argument becomes 0 dp, while a defaulted heightIn bound becomes Dp.Unspecified.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Compose's size and padding modifiers for Java: sizes in dp as plain floats. Where a call
 * leaves some arguments at their defaults, defaults has bit i set for argument i, as in the
 * compiled default-argument calls.
 */
object LayoutModifiers {
    @JvmField
    val fillMaxSize: ComposeModifier = ComposeModifier.of(Modifier.fillMaxSize())

    @JvmField
    val baseModifier: ComposeModifier = ModifierCompanion

    /**
     * fraction is the share of the parent's width to take: 1f fills it, 0.5f takes half.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float) = ComposeModifier.of(modifier.fillMaxWidth(fraction))

    @JvmStatic
    fun fillMaxHeight(modifier: Modifier, fraction: Float) = ComposeModifier.of(modifier.fillMaxHeight(fraction))

    /**
     * An unspecified bound leaves that side open. For example, defaults 1 with max 300f caps the
     * height at 300 dp with no minimum.
     */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int) =
        ComposeModifier.of(modifier.heightIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp))

    @JvmStatic
    fun paddingHv(modifier: Modifier, horizontal: Float, vertical: Float) =
        ComposeModifier.of(modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp))

    /**
     * Both arguments pass through despite the name. For example, defaults 2 gives horizontal
     * padding only, with vertical set to 0 dp.
     */
    @JvmStatic
    fun paddingHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        paddingHv(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    /**
     * The mask bits are 1 for start, 2 for top, 4 for end and 8 for bottom. For example, defaults
     * 10 (2 + 8) keeps start and end and zeroes top and bottom.
     */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int) = ComposeModifier.of(
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
    )

    /** Padding inside a lazy list, as PaddingValues(horizontal, vertical). */
    @JvmStatic
    fun paddingValues(horizontal: Float, vertical: Float, defaults: Int) =
        PaddingValues(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

    /**
     * Sets width and height to the same dp value, so the result is a square.
     */
    @JvmStatic
    fun size(modifier: Modifier, size: Float) = ComposeModifier.of(modifier.size(size.dp))

    @JvmStatic
    fun width(modifier: Modifier, width: Float) = ComposeModifier.of(modifier.width(width.dp))

    @JvmStatic
    fun height(modifier: Modifier, height: Float) = ComposeModifier.of(modifier.height(height.dp))
}
