/*
 * Exposes a number as a read-only Compose State. Its value is read from a mutable state that
 * starts at the start value. The animation runner is built from the range, the spec, the start
 * value and the target value.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class AnimatedNumberState(
    private val parent: AnimatedNumberGroup,
    private var startValue: Number,
    private var targetValue: Number,
    private val animationSpec: AnimationConfig,
    range: FloatRangeFromZero
) : State<Number> {
    private var durationMs = 0L
    private val valueState: MutableState<Number> = mutableStateOf(startValue)
    private var animationRunner: NumberAnimation = NumberAnimation(range, animationSpec, startValue, targetValue, null)
    private var isRunning = false
    private var isFinished = false

    override val value: Number
        get() = valueState.value
}
