/*
 * Keeps named edge bounds in Compose snapshot state, so reads through bounds are tracked and
 * replacing them is observed. The SampleReader queries return the stored edges directly.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class ClipBounds(
    initial: EdgeValues,
    val name: String,
) : SampleReader {
    private val boundsState = mutableStateOf(initial)

    var bounds: EdgeValues
        get() = boundsState.value
        set(value) {
            boundsState.value = value
        }

    /**
     * Scale and direction are ignored, so every edge query returns the stored value as is.
     */
    override fun left(scale: ScaleContext, direction: SideDirection): Int = bounds.left

    override fun top(scale: ScaleContext): Int = bounds.top

    override fun right(scale: ScaleContext, direction: SideDirection): Int = bounds.right

    override fun bottom(scale: ScaleContext): Int = bounds.bottom

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ClipBounds) {
            return false
        }
        // Equality compares only the current bounds, and name is not consulted.
        return bounds == other.bounds
    }

    // Identity is the name only, so the hash stays stable while the bounds change.
    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String {
        // For example, name clip with edges 0, 0, 10, 20 prints clip(left=0, top=0, right=10,
        // bottom=20).
        return "$name(left=${bounds.left}, top=${bounds.top}, right=${bounds.right}, bottom=${bounds.bottom})"
    }
}
