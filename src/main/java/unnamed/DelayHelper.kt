package unnamed

import androidx.compose.animation.core.Animatable

object DelayHelper {
    /**
     * Compose's Animatable for a float starting at initialValue.
     */
    @JvmStatic
    fun mutableFloatState(initialValue: Float) = Animatable(initialValue)
}
