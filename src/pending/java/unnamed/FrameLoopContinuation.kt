/*
 * Either animates a host's animatable toward a target or runs a frame callback every frame until
 * its scope stops. The private constructor's mode records which public constructor was used, and
 * invoke dispatches on it.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Coroutine continuations for frame loops and animations.
 */

suspend fun FrameLoopContinuation.runAnimation(host: AnimationHost, target: Float, block: AnimationBlock): Unit { val anim = host.animatable as AnimatableState
                anim.runAnimation(target, block)
            }

/**
 * The scale is read once from the context before looping, so every frame reuses it.
 */
suspend fun FrameLoopContinuation.runFrames(scope: CoroutineScope, callback: FrameTarget): Unit { val scale = FrameScale.fromContext(scope.coroutineContext)
                // The loop ends only when the scope stops being active.
                while (scope.isActive) {
                    withFrameNanos(ProgressLambda(callback, scale))
                }
            }

class FrameLoopContinuation private constructor(
    val mode: Int,
    var target: Float,
    val scope: Any?,
    val callback: Any?,
) {
    /**
     * Mode 0 keeps the host in scope and the block in callback.
     */
    constructor(host: AnimationHost, target: Float, block: AnimationBlock) : this(0, target, host, block)

    /**
     * Mode 1 keeps only the frame target; its target value is unused.
     */
    constructor(frameTarget: FrameTarget) : this(1, 0f, null, frameTarget)

    suspend operator fun invoke(receiver: CoroutineScope) {
        when (mode) {
            0 -> runAnimation(scope as AnimationHost, target, callback as AnimationBlock)
            else -> runFrames(receiver, callback as FrameTarget)
        }
    }
}
