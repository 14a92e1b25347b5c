/*
 * Wraps an AnimationState with Compose state for the current value, the target and a running flag.
 * animateTo and snapTo each run their work inside MutationLock.mutate, and both finish through
 * endAnimation, which clears velocity and frame time. Bounds are picked by the velocity vector's
 * runtime type and used to clamp snapped values.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class AnimatableState<T, V : MotionVector>(
    initialValue: T,
    val converter: ValueConverter<T, V>,
    val visibilityThreshold: Any? = null
) {
    val animationState = AnimationState(converter, initialValue)

    val isRunningState = mutableStateOf(false)

    val targetValueState = mutableStateOf(initialValue)

    val mutatorMutex =
        MutationLock()

    init {
        // Spring configured with the visibility threshold; the instance is not kept
        SpringConfig(visibilityThreshold)
    }

    /**
     * Chosen by the vector's dimension: one-, two- and three-component float vectors get their own
     * DelayHelper bounds, and any other vector gets the fallback.
     */
    val defaultLowerBound: MotionVector =
        when (animationState.velocityVector) {
            is FloatVector -> DelayHelper.floatLowerBound
            is FloatVector2 -> DelayHelper.vector2LowerBound
            is FloatVector3 -> DelayHelper.vector3LowerBound
            else -> DelayHelper.fallbackLowerBound
        }
    val defaultUpperBound: MotionVector =
        when (animationState.velocityVector) {
            is FloatVector -> DelayHelper.floatUpperBound
            is FloatVector2 -> DelayHelper.vector2UpperBound
            is FloatVector3 -> DelayHelper.vector3UpperBound
            else -> DelayHelper.fallbackUpperBound
        }

    val lowerBound = defaultLowerBound
    val upperBound = defaultUpperBound

    val value: T get() = animationState.valueState.value

    /**
     * Clamps only when a bound differs from its default, component by component; for example, 1.5
     * with bounds 0..1 becomes 1, and the original value is returned when nothing was out of
     * range.
     */
    private fun clampToBounds(newValue: T): T {
        if (lowerBound != defaultLowerBound || upperBound != defaultUpperBound) {
            val valueVector = converter.toVector(newValue)
            var clamped = false
            for (i in 0 until valueVector.size()) {
                if (valueVector.get(i) < lowerBound.get(i) || valueVector.get(i) > upperBound.get(i)) {
                    valueVector.update(valueVector.get(i).coerceIn(lowerBound.get(i), upperBound.get(i)), i)
                    clamped = true
                }
            }
            if (clamped) {
                return converter.fromVector(valueVector)
            }
        }
        return newValue
    }

    private fun endAnimation() {
        animationState.velocityVector.reset()
        // Long.MIN_VALUE marks that no frame time has been recorded, so the next animateTo reads
        // this as its startTime.
        animationState.lastFrameTimeNanos = Long.MIN_VALUE
        isRunningState.value = false
    }

    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationBlock,
        block: ((AnimatableState<T, V>) -> Unit)? = null
    ): Any? {
        val initialVelocity = converter.fromVector(animationState.velocityVector)
        val animation = TargetAnimation(
            animationSpec,
            converter,
            value,
            targetValue,
            converter.toVector(initialVelocity)
        )
        val startTime = animationState.lastFrameTimeNanos
        return mutatorMutex.mutate {
            targetValueState.value = targetValue
            isRunningState.value = true
            try {
                animation.play(animationState, startTime, initialVelocity, block)
            } finally {
                // Runs whether play returns, throws or is cancelled, so the running flag never
                // stays true after the block ends.
                endAnimation()
            }
        }
    }

    suspend fun snapTo(targetValue: T) {
        mutatorMutex.mutate {
            // The animation is ended before the value is written, then the value and the target
            // are set to the same clamped value so the two agree.
            endAnimation()
            val clampedValue = clampToBounds(targetValue)
            animationState.valueState.value = clampedValue
            targetValueState.value = clampedValue
        }
    }
}
