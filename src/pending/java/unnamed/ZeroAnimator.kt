package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(animationBlock: AnimationBlock) {
    val mutex = animationBlock.vectorize(VectorConverters.floatConverter)

    var isAnimating: Boolean = false
    var value: Float = 0f
    var velocity: FloatVector = zeroValue
    var startTime: Long = Long.MIN_VALUE

    companion object {
        /**
         * A FloatVector with a single dimension set to 0. Used as the velocity
         * value when initializing or resetting the animation state.
         */
        @JvmField
        val zeroValue = FloatVector(0f)
    }

    /**
     * Animates the internal value to zero, one frame at a time.
     *
     * Calling this while an animation is already running is reported as an
     * error. Each frame eases the value toward zero and passes it to [onFrame];
     * [onComplete] runs after every frame. With a frame-rate scale of zero only
     * one frame is run.
     *
     * If the remaining value is still non-zero afterwards, a final frame sets it
     * exactly to zero and [onComplete] runs once more.
     *
     * The animation state (isAnimating, velocity, startTime) is always reset in
     * the `finally` block, even if the coroutine is cancelled.
     */
    suspend fun animateToZero(
        onFrame: ChannelCallback,
        onComplete: BackAction
    ) {
        if (isAnimating) {
            ComposeAssert.stateError(
                "animateToZero called while previous animation is running"
            )
            return
        }
        // Without a motion scale in the context the scale is 1, so each frame's step is 0.15 / 60
        // = 0.0025 of the remaining value.
        val frameRate =
            coroutineContext[ComposeAlignmentHolder.motionScaleKey]?.scale() ?: 1f
        // This is set only after the busy check, so a rejected call leaves the running animation's
        // flag alone.
        isAnimating = true
        try {
            while (!(abs(value) < 0.01f)) {
                // Each frame keeps value * (1 - 0.15 * scale / 60). At scale 1 a value of 1.0
                // becomes 0.9975. frameTime is not used, so the step size is the same however long
                // the frame took.
                withFrameNanos { frameTime ->
                    val loopDeltaTime =
                        frameRate / 60f
                    // Eases the value toward zero
                    value +=
                        (0f - value) * (0.15f * loopDeltaTime)
                    onFrame(value)
                }
                onComplete()
                // A scale of zero makes every step zero, so without this break the value would
                // never shrink and the loop would never end.
                if (frameRate == 0f) {
                    break
                }
            }
            // This is also true after the zero-scale break, where the value jumps straight to 0.
            if (0f - value != 0f) {
                withFrameNanos { frameTime ->
                    value = 0f
                    onFrame(value)
                }
                onComplete()
            }
        } finally {
            // State reset
            velocity = zeroValue
            startTime = Long.MIN_VALUE
            isAnimating = false
        }
    }
}
